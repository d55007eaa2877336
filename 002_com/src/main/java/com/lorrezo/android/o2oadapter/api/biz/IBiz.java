package com.lorrezo.android.o2oadapter.api.biz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 业务相关配置接口
 */
public interface IBiz {

    /**
     * Interface fields are implicitly public static final, so this is set once during interface
     * initialization.
     */
    Class<?> sInjector = begin$sInjector();

    // always String.class; the other branch only keeps a reference to ClassVerifier
    static Class<?> begin$sInjector(){
        Class<?> c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 获取titleBar颜色
     */
    int getTitleBarColor();
}
