package com.alipay.mobile.base.loading;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.mobile.framework.loading.LoadingView;

/**
 * The app's default loading view: a spinning progress bar in the middle.
 */
public class DefaultLoadingView extends LoadingView {
    public DefaultLoadingView(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
