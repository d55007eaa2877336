package com.alipay.mobile.h5container.api;

/**
 * Hears the end of an image upload: gets the id the uploaded image is stored under.
 */
public interface H5ImageUploadListener {

    void onSuccess(String multimediaId);
}
