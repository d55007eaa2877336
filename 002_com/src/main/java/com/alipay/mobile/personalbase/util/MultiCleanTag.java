/*
 * Builds the string IDs used to tag chat, audio, timeline, icon and home-image data for the
 * signed-in user. The ID fields are public static and mutable: they start without a user id, and
 * setCurrentUserId rewrites all ten to embed the user id. generateId and generateAudioId should
 * therefore run after setCurrentUserId to get user-specific IDs. setCurrentUserId also schedules
 * an IconCacheRegistrar on a background executor.
 */
package com.alipay.mobile.personalbase.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class MultiCleanTag {
    public static String ID_PERSONAL_PREFIX = "social_chat_1_";// 单对单聊天
    public static String ID_GROUP_PREFIX = "social_chat_2_";// 会话群
    public static String ID_DISCUSSION_PREFIX = "social_chat_3_";// 讨论组
    public static String ID_PRIVATE_PREFIX = "social_chat_5_";
    public static String ID_TIMELINE = "social_timeline_";// 时间轴
    public static String ID_ICON = "social_icon_";// 头像

    public static String ID_OTHERS = "others";
    public static String ID_AUDIO_PERSONAL_PREFIX = "social_audio_1_";// 单对单聊天语音
    public static String ID_AUDIO_GROUP_PREFIX = "social_audio_2_";// 群聊天语音
    public static String ID_HOME_IMAGE = "social_home_image";// 首页图片

    /**
     * Maps chatType "1", "2", "3" or "5" to its prefix; any other value, null included, leaves the
     * prefix empty and returns targetId unchanged.
     */
    public static String generateId(String chatType, String targetId) {
        String prefix = "";
        if (TextUtils.equals(chatType, "1")) {
            prefix = ID_PERSONAL_PREFIX;
        } else if (TextUtils.equals(chatType, "2")) {
            prefix = ID_GROUP_PREFIX;
        } else if (TextUtils.equals(chatType, "3")) {
            prefix = ID_DISCUSSION_PREFIX;
        } else if (TextUtils.equals(chatType, "5")) {
            prefix = ID_PRIVATE_PREFIX;
        }
        // Example: after setCurrentUserId("u"), chatType "2" and targetId "g" give
        // "social_chat_2_u_g".
        return prefix + targetId;
    }

    public static String generateAudioId(String chatType, String targetId) {
        String prefix = "";
        if (TextUtils.equals(chatType, "1")) {
            prefix = ID_AUDIO_PERSONAL_PREFIX;
        } else {
            prefix = ID_AUDIO_GROUP_PREFIX;
        }
        return prefix + targetId;
    }

    /**
     * Chat and audio prefixes end with "_" so a target id can be appended, while the timeline,
     * icon, others and home-image IDs end with the user id itself.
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

        TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The registrar runs on the NORMAL executor, so this method returns without waiting for
        // it.
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new IconCacheRegistrar());
    }
}
