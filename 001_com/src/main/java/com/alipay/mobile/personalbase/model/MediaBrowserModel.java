/*
 * Serializable payload for the image or video preview page: the media list, the index that was
 * clicked, the feed's server and client IDs, the media type, where the click came from and the
 * user's ids and type. The FROM constants are the values meant for from, and the MEDIA_TYPE
 * constants the values meant for mediaType. Nothing here checks that clickedIndex lies within
 * mediaInfoList, that the list is non-null, or that from and mediaType hold one of the constants.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

/**
 * 图片或者视频预览页面
 */
public class MediaBrowserModel implements Serializable {
    /**
     * 媒体列表url 信息
     */
    public List<MediaBrowserMediaInfo> mediaInfoList;
    /**
     * 当前点击哪个位置
     */
    public int                         clickedIndex;
    /**
     * 当前媒体信息的Feed ID
     */
    public String                      serverId;
    /**
     * 当前媒体信息的Feed Client ID
     */
    public String                      clientId;
    /**
     * 是单个视频预览还是图片列表预览（video，image）
     */
    public String                      mediaType;
    /**
     * 是从哪里点击进来的
     */
    public String                      from;
    /**
     * userId
     */
    public String                      userId;
    /**
     * loginId
     */
    public String                      loginId;
    /**
     * 用户type
     */
    public String                      userType;
    /**
     * 从卡片点击查看大图 Click Id
     */
    public static final String         MEDIA_BROWSER_FROM_CARD      = "card";
    /**
     * 从聊天点击查看大图 Click Id
     */
    public static final String         MEDIA_BROWSER_FROM_CHAT      = "chat";
    /**
     * 从其他地方查看大图 ( Click Id )
     */
    public static final String         MEDIA_BROWSER_FROM_OTHER     = "other";
    /**
     * 从已发布内容点击图片查看大图( Click Id )
     */
    public static final String         MEDIA_BROWSER_FROM_PUBLISHED = "published";

    /**
     * 媒体类型为视频
     */
    public static final String         MEDIA_TYPE_VIDEO             = "video";
    /**
     * 媒体类型为图片
     */
    public static final String         MEDIA_TYPE_IMAGE             = "image";

    public MediaBrowserModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
