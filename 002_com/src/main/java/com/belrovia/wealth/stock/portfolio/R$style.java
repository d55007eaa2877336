package com.belrovia.wealth.stock.portfolio;

/**
 * Single style ID; AnimPopup keeps its capitalised name exactly as written.
 */
public final class R$style {
    public static final int AnimPopup = 638124032;
}
