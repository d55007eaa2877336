package com.belrovia.wealth.portfolio;

/**
 * The style id uses type byte 0x09. 638124032 is 0x26090000, the only entry.
 */
public final class R$style {
    public static final int AnimPopup = 638124032;
}
