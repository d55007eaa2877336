/*
 * Holds string keys that name search categories and indexes; it keeps no state, and its
 * constructor has no observable effect. Several pairs share one value: for example APPLICATION and
 * INDEX_PUBLIC_APPLICATION are both "app", and PUBLIC_SERVICE and INDEX_PUBLIC_PLATFORM are both
 * "publicplatform", so comparing against either gives the same result.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public class GlobalSearchContext {
    public static final String APPLICATION = "app";
    public static final String CHAT_GROUP = "group";
    public static final String CHAT_MESSAGE = "chatmsg";
    public static final String CONTACTS = "contact";
    public static final String COUPON = "coupon";
    /**
     * Unlike every other key here, this value ends in an underscore.
     */
    public static final String FRIEND_INDEX = "contact_friend_";
    public static final String INDEX_MESSAGEBOX = "message_box";
    public static final String INDEX_PUBLIC_APPLICATION = "app";
    public static final String INDEX_PUBLIC_CONTACTS = "contact";
    public static final String INDEX_PUBLIC_COUPON = "coupon";
    public static final String INDEX_PUBLIC_PLATFORM = "publicplatform";
    public static final String MEMBERCARD = "membercard";
    public static final String MESSAGEBOX = "message_box";
    public static final String PUBLIC_SERVICE = "publicplatform";
    public static final String RECENTLY_USED = "recent";

    public GlobalSearchContext() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
