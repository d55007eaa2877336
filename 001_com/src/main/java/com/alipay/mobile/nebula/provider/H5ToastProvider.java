package com.alipay.mobile.nebula.provider;

import android.content.Context;

/**
 * Shows toasts for the H5 container: a plain one with text, or one whose image the type names
 * ("success", "fail", "exception").
 */
public interface H5ToastProvider {

    void makeToast(Context context, String text, int duration);

    void showToastWithSuper(Context context, String type, CharSequence message, int duration);
}
