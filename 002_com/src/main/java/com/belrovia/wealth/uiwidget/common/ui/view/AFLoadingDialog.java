/*
 * Shows a centered status dialog that either spins a progress view or shows a fixed icon for an
 * outcome, with an optional line of text. The constructor inflates the layout, caches the three
 * views and switches the spinner to its night look. setDrawableType then picks which of the
 * spinner and the icon is visible, and setShowText controls the label. Touching outside the dialog
 * does not close it.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovia.wealth.stockcommon.R;

/**
 * loading dialog
 */
public class AFLoadingDialog extends Dialog {

    /**
     * 系统错误
     */
    public static final int LOADING_SYSTEM_ERROR = 1;
    /**
     * 没网
     */
    public static final int LOADING_NETWORK_UNAVAILABLE = 2;
    /**
     * 网络不稳定 加载慢
     */
    public static final int LOADING_NETWORK_WEAK = 3;
    /**
     * 成功
     */
    public static final int LOADING_SUCCESS = 4;

    /**
     * 接口回传错误信息
     */
    public static final int LOADING_FAIL = 5;
    /**
     * 通用警告
     */
    public static final int LOADING_ALERT = 6;

    /**
     * 加载进度
     */
    public static final int LOADING_PROGRESS = 7;

    /**
     * After setDrawableType, exactly one of this icon and the spinner is visible.
     */
    private ImageView loadingImage;
    private TextView loadingTextView;
    private AFRotateLoadingView progressBar;

    public AFLoadingDialog(Context context) {
        super(context, R.style.loading_dialog_style);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.af_loading_dialog);
        loadingTextView = (TextView) findViewById(R.id.af_loading_new_text);
        progressBar = (AFRotateLoadingView) findViewById(R.id.af_loading_new_progressbar);
        // The spinner is switched to its night appearance once, here.
        progressBar.toggleToNight();
        loadingImage = (ImageView) findViewById(R.id.af_loading_new_img);
        setCanceledOnTouchOutside(false);
    }

    /**
     * LOADING_PROGRESS shows the spinner and hides the icon, and every other value shows the icon.
     * Network unavailable, weak network and system error share one picture. An unlisted value such
     * as 0 shows the icon with whatever background it already had.
     */
    public void setDrawableType(int type) {
        if (type == AFLoadingDialog.LOADING_PROGRESS) {
            progressBar.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            switch (type) {
                case LOADING_NETWORK_UNAVAILABLE:
                case LOADING_NETWORK_WEAK:
                case LOADING_SYSTEM_ERROR:
                    loadingImage.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.af_loading_cry));
                    break;
                case LOADING_ALERT:
                    loadingImage.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.af_loading_alert));
                    break;
                case LOADING_FAIL:
                    loadingImage.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.af_loading_error));
                    break;
                case LOADING_SUCCESS:
                    loadingImage.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.af_loading_ok));
                    break;
            }
        }
    }

    /**
     * Null or empty text hides the label entirely, so no blank line is left; otherwise the label
     * is shown with the text.
     */
    public void setShowText(String text) {
        if (TextUtils.isEmpty(text)) {
            loadingTextView.setVisibility(View.GONE);
        } else {
            loadingTextView.setVisibility(View.VISIBLE);
            loadingTextView.setText(text);
        }
    }
}
