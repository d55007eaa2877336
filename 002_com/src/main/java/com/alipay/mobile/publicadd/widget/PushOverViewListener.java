package com.alipay.mobile.publicadd.widget;

import android.view.View;

/**
 * createOverView() is called once per setPushOverViewListener. The returned view is measured and
 * added at index 0.
 */
public interface PushOverViewListener {

    /**
     * 将overview 内容添加到 content 下方
     */
    public View createOverView();
}
