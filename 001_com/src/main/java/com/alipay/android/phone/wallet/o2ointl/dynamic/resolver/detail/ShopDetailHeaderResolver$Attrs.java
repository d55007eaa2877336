/*
 * Gathers as constants the business-data keys that the header holder and its click listeners read
 * as string literals. These are the rating score, image list, total and shown image counts, video
 * link and album link.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import com.alipay.android.hackbyte.ClassVerifier;

public class ShopDetailHeaderResolver$Attrs {
    public static final String score = "score";
    public static final String images = "images";
    public static final String totalImageCount = "totalImageCount";
    public static final String showImageCount = "showImageCount";
    public static final String videoUrl = "videoUrl";
    public static final String imagesUrl = "imagesUrl";

    public ShopDetailHeaderResolver$Attrs() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
