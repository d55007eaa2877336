/*
 * Displays a result screen from the common_result layout: an icon and title color chosen by
 * ResultStatus, plus title, subtitle and description text views. Callers fill it through
 * setResult, after init, run by every constructor, has bound the four child views.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.model.ResultStatus;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * The view to show result.
 *
 */
public class ResultView extends APFrameLayout {
    /**
     * Bound once in init and rewritten by each setResult call.
     */
    private APImageView resultImage;
    private APTextView titleView;
    private APTextView subtitleView;
    private APTextView descriptionView;

    /**
     * All three constructors call init, so the child views exist whether the view is built in code
     * or inflated from XML.
     */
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
     * Inflates with attachToRoot true, so the layout's views become children of this frame and the
     * lookups below find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_result, this, true);
        resultImage = (APImageView) findViewById(R.id.result_image);
        titleView = (APTextView) findViewById(R.id.title);
        subtitleView = (APTextView) findViewById(R.id.subtitle);
        descriptionView = (APTextView) findViewById(R.id.description);
    }

    /**
     * Set result image, title, sub title and description.
     *
     */
    public void setResult(ResultStatus status, String title, String subtitle, String description) {
        // Each of the six statuses sets both the icon and the title color. Any other value,
        // including null, leaves whatever an earlier call set. For example, STATUS_FAIL selects
        // the close icon and the fail title color.
        if (status == ResultStatus.STATUS_ALIPAY) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_alipay);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_alipay));
        } else if (status == ResultStatus.STATUS_SUCCESS) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_ok);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_success));
        } else if (status == ResultStatus.STATUS_FAIL) {
            resultImage.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_close);
            titleView.setTextColor(getResources().getColor(R.color.title_text_color_fail));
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

        // Empty text hides the view, and non-empty text sets it back to VISIBLE, so a reused
        // instance shows text supplied by later calls.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
        }
    }
}
