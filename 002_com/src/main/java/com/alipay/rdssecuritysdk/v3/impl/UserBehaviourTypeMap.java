/*
 * Gives some UserBehaviourBuilder$UserBehaviourType constants, looked up by ordinal, a case number
 * from 1 to 5 for switching on them. Constants not listed keep the default 0.
 */
package com.alipay.rdssecuritysdk.v3.impl;

/**
 * Maps user behaviour types to the case indexes used when switching on them.
 */
final class UserBehaviourTypeMap {
    /**
     * The array is sized to the enum's value count, so every ordinal is a valid index. For
     * example, if TYPE_CLICK had ordinal 3, slot 3 would hold 4.
     */
    static final int[] $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType = new int[UserBehaviourBuilder$UserBehaviourType.values().length];

    static {
        // Each assignment has its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError skips only that entry and the rest still load.
        try {
            $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType[UserBehaviourBuilder$UserBehaviourType.TYPE_PAGE_ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType[UserBehaviourBuilder$UserBehaviourType.TYPE_EDITTEXT_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType[UserBehaviourBuilder$UserBehaviourType.TYPE_SCREEN_TOUCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType[UserBehaviourBuilder$UserBehaviourType.TYPE_CLICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alipay$rdssecuritysdk$v3$impl$UserBehaviourBuilder$UserBehaviourType[UserBehaviourBuilder$UserBehaviourType.TYPE_FOUCS_CHANGES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
