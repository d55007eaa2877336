package com.alipay.mobile.egg.view;

/**
 * The direction an egg effect's pictures travel across the screen.
 */
public enum AnimationType {
    TopToBottom,
    BottomToTop,
    LeftToRight,
    RightToLeft
}
