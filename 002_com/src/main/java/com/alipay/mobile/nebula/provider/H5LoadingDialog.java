package com.alipay.mobile.nebula.provider;

import android.app.Activity;

/**
 * The loading dialog the container shows over an activity while a page opens.
 */
public interface H5LoadingDialog {
    void hide();

    void showLoading(Activity activity, String url);
}
