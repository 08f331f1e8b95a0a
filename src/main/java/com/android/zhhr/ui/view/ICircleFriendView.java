/*
 * Declares the callbacks a circle-friend screen uses to receive update lists, comment detail,
 * topics, type titles, comic lists and list titles. Results of submitting a post or a zan arrive
 * as a success flag with a message. It also has a hook to show an empty state.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.bean.CircleTopicBean;

import java.util.ArrayList;
import java.util.List;

public interface ICircleFriendView<T> extends ILoadDataView<T> {
    void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> updates);

    void fillCircleListDetailData(ComicCommentListApi.CommentBean commentBean);

    /**
     * A failed submit can still pass a message for the view to show.
     */
    void fillCircleSubmitCircleData(boolean success, String message);

    void fillCircleTopicListData(ArrayList<CircleTopicBean> topics);

    void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list);

    void fillCircleZan(boolean success, String message);

    void fillComicListData(List<CircleFriendListBean.ListBean> list);

    void fillListTitle(List<CircleFriendTitleBean.ListBean> list);

    /**
     * Lets the view switch to its empty layout when there is nothing to list.
     */
    void showEmptyView();
}
