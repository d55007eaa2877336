/*
 * Carries the beautified Bitmap from processBeauty to saveResponse in an Object field. The success
 * flag starts false, is set true once a bitmap is produced, and is cleared if closing the output
 * fails.
 */
package com.alipay.android.multimediaext.filter;

import com.alipay.android.hackbyte.ClassVerifier;

class ImageBeautyFilter$ResponseHolder {

    final ImageBeautyFilter filter;
    public boolean success;
    public Object response;

    private ImageBeautyFilter$ResponseHolder(ImageBeautyFilter filter)
    {
        this.filter = filter;
        success = false;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // package-level entry point used by ImageBeautyFilter
    ImageBeautyFilter$ResponseHolder(ImageBeautyFilter filter, byte marker)
    {
        this(filter);
    }

}
