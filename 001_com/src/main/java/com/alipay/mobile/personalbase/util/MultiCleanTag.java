/*
 * Holds the tag strings that group cached media for cleanup, as mutable static fields. The fields
 * start with user-free defaults. setCurrentUserId rewrites them all to include the user id and
 * then schedules IconCacheRegistrar, so code that reads a field before that call sees the default.
 * generateId and generateAudioId build ids by prepending the current prefix for a business type.
 */
package com.alipay.mobile.personalbase.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class MultiCleanTag {
    public static String ID_PERSONAL_PREFIX = "social_chat_1_";
    public static String ID_GROUP_PREFIX = "social_chat_2_";
    public static String ID_DISCUSSION_PREFIX = "social_chat_3_";
    public static String ID_PRIVATE_PREFIX = "social_chat_5_";
    public static String ID_TIMELINE = "social_timeline_";
    public static String ID_ICON = "social_icon_";
    public static String ID_OTHERS = "others";
    public static String ID_AUDIO_PERSONAL_PREFIX = "social_audio_1_";
    public static String ID_AUDIO_GROUP_PREFIX = "social_audio_2_";
    public static String ID_HOME_IMAGE = "social_home_image";
    
    /**
     * Types "1", "2", "3" and "5" pick a prefix; any other value, null included, leaves the prefix
     * empty so the id is returned unchanged. For example, after setCurrentUserId("u1"),
     * generateId("2", "g9") gives "social_chat_2_u1_g9".
     */
    public static String generateId(String bizType, String id) {
        String prefix = "";
        if (TextUtils.equals(bizType, "1")) {
            prefix = ID_PERSONAL_PREFIX;
        } else if (TextUtils.equals(bizType, "2")) {
            prefix = ID_GROUP_PREFIX;
        } else if (TextUtils.equals(bizType, "3")) {
            prefix = ID_DISCUSSION_PREFIX;
        } else if (TextUtils.equals(bizType, "5")) {
            prefix = ID_PRIVATE_PREFIX;
        }
        return prefix + id;
    }
    
    @Deprecated
    public static String generateAudioId(String bizType, String id) {
        String prefix = "";
        // Only "1" selects the personal audio prefix; every other value, null included, gets the
        // group prefix.
        if (TextUtils.equals(bizType, "1")) {
            prefix = ID_AUDIO_PERSONAL_PREFIX;
        } else {
            prefix = ID_AUDIO_GROUP_PREFIX;
        }
        return prefix + id;
    }
    
    /**
     * Prefix fields end in "_" so an id can follow. ID_OTHERS changes from "others" to a
     * "social_others_" form.
     */
    public static void setCurrentUserId(String userId) {
        ID_PERSONAL_PREFIX = "social_chat_1_" + userId + "_";
        ID_GROUP_PREFIX = "social_chat_2_" + userId + "_";
        ID_DISCUSSION_PREFIX = "social_chat_3_" + userId + "_";
        ID_PRIVATE_PREFIX = "social_chat_5_" + userId + "_";
        ID_TIMELINE = "social_timeline_" + userId;
        ID_ICON = "social_icon_" + userId;
        ID_OTHERS = "social_others_" + userId;
        ID_AUDIO_PERSONAL_PREFIX = "social_audio_1_" + userId + "_";
        ID_AUDIO_GROUP_PREFIX = "social_audio_2_" + userId + "_";
        ID_HOME_IMAGE = "social_home_image_" + userId;
        
        // 注册icon缓存区
        
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        TaskScheduleService taskScheduler = (TaskScheduleService) agent.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        
        // Registration runs on the NORMAL executor, so it can finish after this method returns.
        taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new IconCacheRegistrar());
    }
}
