package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute IDs. Their numeric order does not follow the names. R$styleable builds its arrays from
 * these constants in its own order, so reordering the fields here leaves those arrays unchanged.
 */
public final class R$attr {
    public static final int cyclePage = 1526792202;
    public static final int cycleTime = 1526792192;
    public static final int endTextSize = 1526792215;
    public static final int endTip = 1526792207;
    public static final int heightRatio = 1526792200;
    public static final int isShowStroke = 1526792193;
    public static final int leftNotStartTip = 1526792203;
    public static final int leftStartTip = 1526792205;
    public static final int loopInterval = 1526792201;
    public static final int marginSize = 1526792199;
    public static final int rightNotStartTip = 1526792204;
    public static final int rightStartTip = 1526792206;
    public static final int roundRadius = 1526792196;
    public static final int splitTextColor = 1526792210;
    public static final int strokeBackgroundColor = 1526792195;
    public static final int strokeBackgroundWidth = 1526792194;
    public static final int timeBackground = 1526792211;
    public static final int timeTextColor = 1526792209;
    public static final int timeTextSize = 1526792212;
    public static final int timeTextWidth = 1526792213;
    public static final int tipTextColor = 1526792208;
    public static final int tipTextSize = 1526792214;
    public static final int type = 1526792197;
    public static final int widthRatio = 1526792198;

    /**
     * Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
     * ClassVerifier in the class.
     */
    public R$attr() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
