/*
 * Plain data holder for one follow message: a command (the constants name follow, unfollow,
 * modifyFollowInfo and recommendFollowInfo), plus public id, user id, data payload and timestamp.
 */
package com.alipay.mobile.publicplatform.relation.model;

public class FollowMessageModel {
    public static final String COMMAND_FOLLOW = "follow";
    public static final String COMMAND_MODIFYFOLLOWINFO = "modifyFollowInfo";
    public static final String COMMAND_RECOMMEND = "recommendFollowInfo";
    public static final String COMMAND_UNFOLLOW = "unfollow";
    public String command;
    public String data;
    public String publicId;
    public long timestamp;
    public String userId;
}
