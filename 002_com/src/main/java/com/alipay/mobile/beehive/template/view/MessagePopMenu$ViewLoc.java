package com.alipay.mobile.beehive.template.view;

/**
 * Anchor rectangle in screen pixels. x and y are the top-left corner, as getLocationOnScreen gives
 * them.
 */
public class MessagePopMenu$ViewLoc {
    public int x;
    public int y;
    public int width;
    public int height;
}
