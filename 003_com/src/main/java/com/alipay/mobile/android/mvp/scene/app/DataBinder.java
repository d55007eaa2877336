package com.alipay.mobile.android.mvp.scene.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.mvp.IDelegate;

/**
 * Model数据绑定到View
 *
 */
public interface DataBinder<T extends IDelegate> {
    // Refers to ClassVerifier without ever loading it
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * 绑定数据
     * @param delegate
     * @param model
     */
    void viewBindModel(T delegate, Object model);
}
