/*
 * Builds a lookup table, indexed by PermissionType ordinal, that a switch over PermissionType uses
 * to pick its case. Ten constants get the case numbers 1 to 10 in the order they are assigned
 * below.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

// Maps PermissionType ordinals to the case indices of a switch over PermissionType
final class PermissionTypeSwitchMap2 {
    /**
     * The array is sized from values() when the class loads, so every ordinal has a slot. Slots
     * not assigned below stay 0, which matches no case label, so the switch falls to its default
     * branch.
     */
    static final int[] $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType = new int[PermissionType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the PermissionType loaded at
        // runtime throws NoSuchFieldError that skips only that entry while the rest of the table
        // is still filled.
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.LBSSERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.SELFSTARTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.BACKGROUNDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.ADDRESSBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.MICROPHONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.SHORTCUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.SHINFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.CAMERA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[PermissionType.LBS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
