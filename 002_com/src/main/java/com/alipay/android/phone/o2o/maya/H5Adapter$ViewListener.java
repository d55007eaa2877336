package com.alipay.android.phone.o2o.maya;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 异步创建监听
 *
 */
public interface H5Adapter$ViewListener {
    /**
     * 异步创建view回调
     *
     * @param view 创建好的view，有可能为空
     */
    void onViewCreated(View view);

    /**
     * Always String.class; the ClassVerifier branch is never taken.
     */
    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
