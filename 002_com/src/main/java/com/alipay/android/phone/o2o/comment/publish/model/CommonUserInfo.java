/*
 * Plain holder for a user's id, name and avatar, with a getter and setter for each field and no
 * checks, so each field stays null until it is set.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

/**
 * common info  of comment and reply
 *
 */
public class CommonUserInfo {
    private String userId;
    private String userName;
    private String userAvatar;


    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
