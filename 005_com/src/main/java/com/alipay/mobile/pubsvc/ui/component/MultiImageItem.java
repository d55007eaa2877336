package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * The views of one image slot of a multi-image message: the slot's root, its image and its title.
 */
public class MultiImageItem {
    public View ItemMain;
    public APImageView multiImage;
    public APTextView titleTextView;
}
