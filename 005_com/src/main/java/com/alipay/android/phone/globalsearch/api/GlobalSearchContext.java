/*
 * Holds the string identifiers used for search types and index names. Several INDEX_ constants
 * share their value with a type constant; for example, CONTACTS and INDEX_PUBLIC_CONTACTS are both
 * "contact". Code comparing these strings therefore cannot tell a type from the matching index.
 */
package com.alipay.android.phone.globalsearch.api;

public class GlobalSearchContext {

	public static final String CHAT_MESSAGE = "chatmsg";
    public static final String CONTACTS = "contact";
    public static final String FRIEND_INDEX = "contact_friend_";
    public static final String CHAT_GROUP = "group";
    public static final String COUPON = "coupon";
	public static final String MESSAGEBOX = "message_box";
	public static final String APPLICATION = "app";
	public static final String PUBLIC_SERVICE = "publicplatform";
	public static final String MEMBERCARD = "membercard";

	// for indexType dbIndex
	public static final String INDEX_PUBLIC_CONTACTS = "contact";
	public static final String INDEX_PUBLIC_COUPON = "coupon";
	public static final String INDEX_MESSAGEBOX = "message_box";
	public static final String INDEX_PUBLIC_APPLICATION = "app";
	public static final String INDEX_PUBLIC_PLATFORM = "publicplatform"; 
}
