/*
 * Shows the outcome of an operation as a status icon above up to three text lines, all inflated
 * from a layout. Every constructor runs init, which inflates the layout and caches the four child
 * views. After that, setResult picks the icon and title colour from the status and shows or hides
 * each text line by whether it has text.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.model.ResultStatus;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Title:        ResultView.java
 * Description:  显示操作结果
 */
public class ResultView extends APFrameLayout {

    /**
     * Set once by init; all four fields are non-null only if the inflated layout contains views
     * with the matching ids.
     */
    private APImageView resultImage;

    private APTextView titleView;

    private APTextView subtitleView;

    private APTextView descriptionView;

    public ResultView(Context context) {
        super(context);
        init(context);
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is attached to this view (attachToRoot true), so its children become this view's
     * children and the findViewById calls below can find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_result, this, true);
        resultImage = (APImageView) findViewById(R.id.result_image);
        titleView = (APTextView) findViewById(R.id.title);
        subtitleView = (APTextView) findViewById(R.id.subtitle);
        descriptionView = (APTextView) findViewById(R.id.description);
    }

    /**
     * The status is compared against seven constants by identity; a null or unmatched status skips
     * the whole chain, so the icon and title colour keep whatever an earlier call set while the
     * text lines still update. For example, STATUS_FAIL selects the close icon and the fail title
     * colour, and passing an empty subtitle with it hides the subtitle line. Colours are read with
     * the single-argument Resources.getColor, which resolves against the application theme rather
     * than a passed one.
     */
    public void setResult(ResultStatus status, String title, String subtitle, String description) {
        if (status == ResultStatus.STATUS_ALIPAY) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_alipay);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_alipay));
        } else if (status == ResultStatus.STATUS_SUCCESS) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_ok);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_success));
        } else if (status == ResultStatus.STATUS_FAIL) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_close);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_fail));
        } else if (status == ResultStatus.STATUS_WAITING) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_wait);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_waiting));
        } else if (status == ResultStatus.STATUS_HELP) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.info_help_large);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_help));
        } else if (status == ResultStatus.STATUS_WARN) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.info_warn_large);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_warn));
        } else if (status == ResultStatus.STATUS_PROMPT) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_notice);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_prompt));
        }
        // Null or empty text hides the line with GONE, so it takes no space; text sets it VISIBLE
        // again, so a line hidden by one call shows text passed by a later call.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }
}
