/*
 * Holder for the scan bar settings that ScanConfigParser fills: which buttons show, the tip text
 * and colour, and the my-QR-code entry.
 */
package com.alipay.phone.scancode.pageconfig;

public final class ScanBarConfig {

    /** 按钮 */
    public boolean showTorch;
    public boolean showAlbum;
    public boolean showMore;

    public String tipText; // 文本提示，没有就取默认的
    public int tipColor; // 文本提示颜色
    public String myQrCodeText;
    public int myQrCodeColor;

    /* default false*/
    public boolean scanEnabled;

    /** 我的二维码 */
    public String myQrCodeScheme;
}
