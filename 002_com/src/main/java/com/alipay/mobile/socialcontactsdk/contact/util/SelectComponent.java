/*
 * Constants for callers: the key string select_people_plugin and its two flag values, 1 and 2.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

public class SelectComponent {
    public static final String KEY_PLUGIN_FLAG = "select_people_plugin";
    public static final int FLAG_IMPORT_FROM_GROUP = 1;
    public static final int FLAG_SELECT_GROUP_MEMBER = 2;

}
