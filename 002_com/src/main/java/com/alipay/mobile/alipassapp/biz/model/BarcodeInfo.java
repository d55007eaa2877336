/*
 * Plain holder for one barcode's type, text values and optional rendered bitmap, with a flag
 * marking whether its type is one of those drawn as a QR code.
 */
package com.alipay.mobile.alipassapp.biz.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

public final class BarcodeInfo {
	public String codeType;
	public String value;
	public String content;
	public String title;
	public String subtitle;
	public Bitmap qrBitmap;

	public boolean enabled = true;
    public boolean isDynamic;
    public boolean isQrCode;


    public BarcodeInfo() {
    }

    /**
     * Only the last type is matched ignoring case, and a null codeType leaves isQrCode false.
     */
    public BarcodeInfo(String codeType) {
        this.codeType = codeType;
        // code types that are shown as QR codes
        isQrCode = TextUtils.equals("qrcode", codeType)
                || TextUtils.equals("mdqrcode", codeType)
                || TextUtils.equals("dqrcode", codeType)
                || TextUtils.equals("passdqrcode", codeType)
                || "offlinersaqrcode".equalsIgnoreCase(codeType);
    }
}
