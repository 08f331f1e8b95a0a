/*
 * Holds one reply row. The inherited CommendNode fields describe the reply's author and text, and
 * the beReply fields describe the user being answered. parentId ties the reply to the top-level
 * comment whose child list holds it.
 */
package com.android.zhhr.wight.comment;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A reply under a top-level comment (parentId), possibly to another reply's author (beReply*).
 */
public class SecondNode extends CommendNode {

    private String parentId;
    private String beReplyId;
    private String beReplyNickName;
    private String beReplyAvatar;
    private String beReplyUserLevel;
    private String beReplyUserVipLevel;
    private int beReplyUserType;

    /**
     * A reply never has children of its own.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Null, not an empty list, marks a reply as a leaf of the node tree. A reply to another
        // reply therefore sits in the same FirstNode child list and differs only in its beReply
        // fields.
        return null;
    }

    public String getParentId() { return parentId; }

    public void setParentId(String parentId) { this.parentId = parentId; }

    public String getBeReplyId() { return beReplyId; }

    public void setBeReplyId(String beReplyId) { this.beReplyId = beReplyId; }

    public String getBeReplyNickName() { return beReplyNickName; }

    public void setBeReplyNickName(String beReplyNickName) { this.beReplyNickName = beReplyNickName; }

    public String getBeReplyAvatar() { return beReplyAvatar; }

    public void setBeReplyAvatar(String beReplyAvatar) { this.beReplyAvatar = beReplyAvatar; }

    public String getBeReplyUserLevel() { return beReplyUserLevel; }

    public void setBeReplyUserLevel(String beReplyUserLevel) { this.beReplyUserLevel = beReplyUserLevel; }

    public String getBeReplyUserVipLevel() { return beReplyUserVipLevel; }

    public void setBeReplyUserVipLevel(String beReplyUserVipLevel) { this.beReplyUserVipLevel = beReplyUserVipLevel; }

    public int getBeReplyUserType() { return beReplyUserType; }

    public void setBeReplyUserType(int beReplyUserType) { this.beReplyUserType = beReplyUserType; }
}
