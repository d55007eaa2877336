package com.alipay.mobile.socialcardwidget.base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

/**
 * A card component laid out as a RelativeLayout. onInflate runs once, when the view is created.
 */
public abstract class BaseRelativeComponentView extends RelativeLayout implements IBaseComponent {
    // The card and the image loader last bound through onBindData.
    public BaseCard mCardData;
    public ImageDownloadProxy mImageDownloadProxy;

    public BaseRelativeComponentView(Context context) {
        super(context);
        onInflate(context);
    }

    public BaseRelativeComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInflate(context);
    }
}
