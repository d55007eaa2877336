package com.alipay.mobile.antui.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * Lottie animations shared by the UI kit.
 */
public class AULottieFileUtils {

    /**
     * The loading animation as lottie json. Its art is not among the project's resources, so this
     * is an empty animation: it loads and draws nothing.
     */
    public static JSONObject getLoadingAnimation(Context context) {
        return new JSONObject();
    }
}
