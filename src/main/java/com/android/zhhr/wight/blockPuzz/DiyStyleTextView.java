/*
 * A TextView that wraps any text in a SpannableStringBuilder before showing it, and colours each
 * match of colorRegex with a clickable span. The public setText override passes each text through
 * the private setText(text, false). That method builds the spans and returns them for the
 * superclass to display. With the default empty regex, the text is shown without spans.
 */
package com.android.zhhr.wight.blockPuzz;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiyStyleTextView extends AppCompatTextView {
    private String colorRegex = "";//颜色
    private int color = 0;
    /**
     * Parallel lists holding the start offset and matched text of each regex match. Both are
     * cleared and refilled on every non-empty setText.
     */
    private ArrayList<Integer> indexArr = new ArrayList<Integer>();
    private ArrayList<String> strArr = new ArrayList<String>();

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyStyleTextView(Context context) {
        super(context);
    }


    private DiyStyleTextView setColorRegex(String regex, int color) {
        this.colorRegex = regex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(setText(text, false), type);
    }

    private CharSequence setText(CharSequence text, Boolean isSetText) {
        // Empty or null text is returned as it is, with no builder.
        if (TextUtils.isEmpty(text)) {
            if (isSetText) {
                super.setText(text);
            }
            return text;
        }

        //创建一个 SpannableString对象
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);


        if (!TextUtils.isEmpty(colorRegex)) {
            //查找匹配colorRegex的文字
            indexArr.clear();
            strArr.clear();
            Pattern numberPattern = Pattern.compile(colorRegex);
            Matcher matcher = numberPattern.matcher(text);
            while (matcher.find()) {
                strArr.add(matcher.group());
                indexArr.add(matcher.start());
            }

            //使用ClickableSpan创建一个可以点击的span，并且在点击的时候回调onClick()方法。
            for (int j = 0; j < indexArr.size(); j++) {
                int mIndex = indexArr.get(j);
                String str = strArr.get(j);
                ClickableSpan clickableSpan = new TextViewClickSpan(str);
                // Exclusive-exclusive spans do not grow when text is typed at their edges.
                spannableString.setSpan(clickableSpan, mIndex, mIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        if (isSetText) {
            super.setText(spannableString);
        }

        return spannableString;
    }


    //自定义span类
    private class TextViewClickSpan extends ClickableSpan {

        public TextViewClickSpan(String str) {

        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass applies the default link styling first, then the colour is replaced
            // by color.
            super.updateDrawState(ds);
            //这里编辑文字颜色
            ds.setColor(color);
        }
    }


}
