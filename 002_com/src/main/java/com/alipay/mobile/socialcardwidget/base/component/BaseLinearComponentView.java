package com.alipay.mobile.socialcardwidget.base.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

/**
 * A card component laid out as a LinearLayout. onInflate runs once, when the view is created.
 */
public abstract class BaseLinearComponentView extends LinearLayout implements IBaseComponent {
    // The card and the image loader last bound through onBindData.
    public BaseCard mCardData;
    public ImageDownloadProxy mImageDownloadProxy;

    public BaseLinearComponentView(Context context) {
        super(context);
        onInflate(context);
    }

    public BaseLinearComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInflate(context);
    }

    /**
     * Shows the text in the view, or hides the view (GONE) when the text is empty. Returns whether
     * the view is shown.
     */
    protected boolean refreshTextView(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return false;
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Like refreshTextView, with the text's rich-text tags rendered by RichTextManager.
     */
    protected boolean refreshRichTextView(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return false;
        }
        RichTextManager.getInstance().setText(textView, text);
        textView.setVisibility(View.VISIBLE);
        return true;
    }
}
