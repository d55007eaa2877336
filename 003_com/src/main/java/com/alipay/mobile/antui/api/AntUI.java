package com.alipay.mobile.antui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A widget of the AntUI set that sets itself up from its layout attributes (its views, its style,
 * its content) and takes its colours from the current theme.
 */
public interface AntUI {

    void init(Context context, AttributeSet attrs, TypedArray ta);

    void initAttrStyle(Context context, AttributeSet attrs, TypedArray ta);

    void initContent(Context context, AttributeSet attrs, TypedArray ta);

    void initStyleByTheme(Context context);
}
