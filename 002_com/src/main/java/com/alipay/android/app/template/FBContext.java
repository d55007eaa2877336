package com.alipay.android.app.template;

import android.view.View;

/**
 * A template page that the template engine built from a Builder; its content view is what the
 * template rendered.
 */
public interface FBContext {

    View getContentView();
}
