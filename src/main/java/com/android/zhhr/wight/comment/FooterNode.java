/*
 * Marks the "show more replies" row placed under a comment's replies. It holds the reply count it
 * was built with and a display mode (isShow) that FooterNodeProvider reads to choose which buttons
 * and texts to show.
 */
package com.android.zhhr.wight.comment;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

/**
 * 查看更多节点
 */
public class FooterNode extends BaseExpandNode implements NodeFooterImp {
    private int replyCount;
    private int isShow = 0; // 0-仅展开 1-展开+收起 2-仅收起

    public FooterNode(int replyCount) {

        this.replyCount = replyCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int isShow() {
        return isShow;
    }

    public void setShow(int show) {
        isShow = show;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public BaseNode getFooterNode() {
        return null;
    }
}
