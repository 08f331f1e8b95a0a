package com.android.zhhr.wight.comment;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * What a comment (FirstNode) and a reply (SecondNode) both show: the author, the text, the time
 * and the like state.
 */
public abstract class CommendNode extends BaseNode {

    private String id;
    private String userId;
    private String userNickName;
    private String userAvatar;
    private String avatarFrameUrl;
    private String content;
    private String time;
    private String ownerId;
    private String userLevel;
    private String userVipLevel;
    private int userType;
    private int likeCount;
    private Boolean isLike;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    /**
     * True for a comment shown before the server gave it an id (still under review: the id is
     * missing or a "0"/"-1" placeholder); it cannot be replied to yet.
     */
    public boolean isFakeData() {
        return id == null || id.isEmpty() || "0".equals(id) || "-1".equals(id);
    }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserNickName() { return userNickName; }

    public void setUserNickName(String userNickName) { this.userNickName = userNickName; }

    public String getUserAvatar() { return userAvatar; }

    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }

    public String getAvatarFrameUrl() { return avatarFrameUrl; }

    public void setAvatarFrameUrl(String avatarFrameUrl) { this.avatarFrameUrl = avatarFrameUrl; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    /** Id of the owner of the commented work or post; the author label shows when it is the commenter. */
    public String getOwnerId() { return ownerId; }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

    public String getUserLevel() { return userLevel; }

    public void setUserLevel(String userLevel) { this.userLevel = userLevel; }

    public String getUserVipLevel() { return userVipLevel; }

    public void setUserVipLevel(String userVipLevel) { this.userVipLevel = userVipLevel; }

    /** 1 marks an official account. */
    public int getUserType() { return userType; }

    public void setUserType(int userType) { this.userType = userType; }

    public int getLikeCount() { return likeCount; }

    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }

    /** Null when unknown, which counts as not liked. */
    public Boolean getIsLike() { return isLike; }

    public void setIsLike(Boolean isLike) { this.isLike = isLike; }
}
