package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;

/**
 * Works on a loaded bitmap before it is shown and cached (rounds it, blurs it, cuts a thumbnail).
 */
public interface ImageWorkerPlugin {

    /** Names the plugin's work, so that its output is cached apart from the plain image. */
    String getPluginKey();

    Bitmap process(APMultimediaTaskModel task, Bitmap bitmap);
}
