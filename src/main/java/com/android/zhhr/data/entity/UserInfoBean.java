/*
 * Holds a user-info reply: the status code, the message and a user with id, name and picture. The
 * fields are read-only and filled reflectively.
 */
package com.android.zhhr.data.entity;

public class UserInfoBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Null if the reply has none, so check it before reading the id, name or picture.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String id;
        private String name;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
