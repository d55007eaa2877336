package com.alipay.android.phone.mobilecommon.multimedia.material;

/**
 * A material (an effect drawn over the camera preview): its type (1 for a material that follows a
 * detected face, 0 for a plain one) and the folder its files were unpacked to (null when it is not
 * on the device).
 */
public class APMaterialInfo {
    public int type;
    public String materialPath;
}
