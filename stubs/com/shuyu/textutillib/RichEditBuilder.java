// Stand-in for com.shuyu.textutillib.RichEditBuilder: configures a RichEditText (shared topic and
// user lists, span colours, '@'/'#' listener).
package com.shuyu.textutillib;

import android.graphics.Color;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;

public class RichEditBuilder {
    private RichEditText editText;
    private List<TopicModel> topicModels;
    private List<UserModel> userModels;
    private String colorAtUser = "#0000FF", colorTopic = "#0000FF";
    private OnEditTextUtilJumpListener listener;

    public RichEditBuilder setEditText(RichEditText editText) { this.editText = editText; return this; }

    public RichEditBuilder setTopicModels(List<TopicModel> topicModels) { this.topicModels = topicModels; return this; }

    public RichEditBuilder setUserModels(List<UserModel> userModels) { this.userModels = userModels; return this; }

    public RichEditBuilder setColorAtUser(String color) { this.colorAtUser = color; return this; }

    public RichEditBuilder setColorTopic(String color) { this.colorTopic = color; return this; }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener l) { this.listener = l; return this; }

    public RichEditText builder() {
        editText.setup(topicModels, userModels, Color.parseColor(colorAtUser), Color.parseColor(colorTopic), listener);
        return editText;
    }
}
