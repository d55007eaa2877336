/*
 * Serializable request for a media browser: media type and item list, clicked index, user and
 * message ids, and where the request came from.
 */
package com.alipay.mobile.personalbase.model;

import java.io.Serializable;
import java.util.List;

public class MediaBrowserModel implements Serializable {
    public static final String MEDIA_TYPE_IMAGE = "image";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public String from;
    public String mediaType;
    /**
     * Raw List, so element types are not checked at compile time.
     */
    public List mediaInfoList;
    /**
     * Nothing here checks this value against the size of mediaInfoList.
     */
    public int clickedIndex;
    public String userId;
    public String userType;
    public String serverId;
    public String clientId;
    public String loginId;

    /**
     * Values expected in the from field.
     */
    public static final String MEDIA_BROWSER_FROM_CARD = "card";
    public static final String MEDIA_BROWSER_FROM_CHAT = "chat";
    public static final String MEDIA_BROWSER_FROM_OTHER = "other";
    public static final String MEDIA_BROWSER_FROM_PUBLISHED = "published";
}
