/*
 * Twenty-two int constants with consecutive values that rise in the alphabetical order of their
 * names. There is one confirm id, one goto_setting id, and a content_ and a title_ id for each of
 * ten topics. As compile-time constants they are inlined into callers, so changing a value means
 * recompiling every user.
 */
package com.alipay.android.phone.mobilesdk.permission.res;

// String resource ids used by the permission guide.
public final class PermissionIds {
    public static final int confirm = 520224768;
    /**
     * Each content_ id sits 11 below the title_ id of the same topic, e.g. 520224769 and 520224780
     * for addressbook.
     */
    public static final int content_addressbook = 520224769;
    public static final int content_backgrounder = 520224770;
    public static final int content_camera = 520224771;
    public static final int content_lbs = 520224772;
    public static final int content_lbsservice = 520224773;
    public static final int content_microphone = 520224774;
    public static final int content_notification = 520224775;
    public static final int content_selfstarting = 520224776;
    public static final int content_shinfo = 520224777;
    public static final int content_shortcut = 520224778;
    public static final int goto_setting = 520224779;
    public static final int title_addressbook = 520224780;
    public static final int title_backgrounder = 520224781;
    public static final int title_camera = 520224782;
    public static final int title_lbs = 520224783;
    public static final int title_lbsservice = 520224784;
    public static final int title_microphone = 520224785;
    public static final int title_notification = 520224786;
    public static final int title_selfstarting = 520224787;
    public static final int title_shinfo = 520224788;
    public static final int title_shortcut = 520224789;
}
