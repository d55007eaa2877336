/*
 * Carries one dynamic code update to the main-thread handler as a Message's obj. It holds either a
 * generated code with its rendered bitmap and alt text, or a bare failure marker whose flags the
 * caller sets after using the two-argument constructor.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

import android.graphics.Bitmap;

public final class DynamicCodeMessage {
    public String altText;
    public Bitmap bitmap;
    public String codeType;
    public String generatedCode;
    public boolean isFailedAndNoMoreRetry;
    public boolean isRefreshing;
    public Object tag;
    public String updatingText;

    /**
     * Used for failure notices, so altText, generatedCode and bitmap stay null.
     */
    public DynamicCodeMessage(Object tag, String code) {
        this.tag = tag;
        this.codeType = code;
    }

    public DynamicCodeMessage(Object tag, String altText, String generatedText, Bitmap bmp, String codeType) {
        this.codeType = codeType;
        this.tag = tag;
        this.altText = altText;
        this.generatedCode = generatedText;
        this.bitmap = bmp;
    }

    private static String safeToString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString();
    }

    /**
     * A null tag or bitmap prints as "null", and codeType is left out of the output.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("tag:").append(safeToString(this.tag)).append(",altText:").append(this.altText).append(",generatedDynamicCode:").append(this.generatedCode).append(",bmp:").append(safeToString(this.bitmap)).append(",updatingTxt:").append(this.updatingText).append(",isFailedAndNoMoreRetry:").append(this.isFailedAndNoMoreRetry).append(",isRefreshing:").append(this.isRefreshing);
        return sb.toString();
    }
}
