package com.android.zhhr.wight.comment;

import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicReplyListApi;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level comment. Its children are the loaded replies (SecondNode) followed by one
 * FooterNode while it has replies; the footer is created with the children list, when the
 * adapter first asks for it. A FirstNode without an id is the blank row trailing each page.
 * addCount and reduce count replies added and deleted here since replyCount came from the server.
 */
public class FirstNode extends CommendNode {

    private int replyCount;
    private List<ComicReplyListApi.ReplyBean> reply;
    private int childNextPage = 1;
    private int addCount;
    private int reduce;
    private int isYearVip;
    private List<ComicBean> lists;
    private List<BaseNode> childNode;

    @Override
    public List<BaseNode> getChildNode() {
        if (childNode == null) {
            childNode = new ArrayList<>();
            if (replyCount > 0) {
                childNode.add(new FooterNode(replyCount));
            }
        }
        return childNode;
    }

    public int getReplyCount() { return replyCount; }

    public void setReplyCount(int replyCount) { this.replyCount = replyCount; }

    /** The replies the comment arrived with. */
    public List<ComicReplyListApi.ReplyBean> getReply() { return reply; }

    public void setReply(List<ComicReplyListApi.ReplyBean> reply) { this.reply = reply; }

    /** Next page of replies to fetch (1 before any was fetched). */
    public int getChildNextPage() { return childNextPage; }

    public void setChildNextPage(int childNextPage) { this.childNextPage = childNextPage; }

    public int getAddCount() { return addCount; }

    public void setAddCount(int addCount) { this.addCount = addCount; }

    public void setAddCountOne() { addCount++; }

    public int getReduce() { return reduce; }

    public void setReduce(int reduce) { this.reduce = reduce; }

    public void setReduceOne() { reduce++; }

    public int getIsYearVip() { return isYearVip; }

    public void setIsYearVip(int isYearVip) { this.isYearVip = isYearVip; }

    /** Comics shared with the comment (null or empty when none). */
    public List<ComicBean> getLists() { return lists; }
}
