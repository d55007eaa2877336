package com.alipay.mobile.framework.loading;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The view shown while an app is being loaded.
 */
public class LoadingView extends FrameLayout {

    /**
     * Makes the loading view of an app.
     */
    public interface Factory {
        LoadingView createLoadingView(String appId, String biz, Bundle extras);
    }

    public LoadingView(Context context) {
        super(context);
    }
}
