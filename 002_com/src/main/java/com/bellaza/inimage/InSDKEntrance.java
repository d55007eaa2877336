package com.bellaza.inimage;

/**
 * The paster editor's settings toward the app's multimedia services.
 */
public final class InSDKEntrance {

    /** Business type under which the editor loads thumbnails and downloads pasters. */
    public static String getDownloadBiz() {
        return "inimage_paster";
    }
}
