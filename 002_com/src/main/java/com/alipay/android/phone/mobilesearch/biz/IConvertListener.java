package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * 二次转换回调监听
 */
public interface IConvertListener {

    /**
     * Interface fields are implicitly public static final, so this runs once, when the interface
     * is initialized.
     */
    Class sInjector = createInjector();

    // always String.class; keeps a reference to ClassVerifier for class verification
    static Class createInjector() {
        Class c;
        // Boolean.TRUE unboxes to true at run time, so this branch is always taken.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 二次转换回调方法，用于业务方个性化各个数据的二次转换规则。
     * 
     * @param sources
     * @param query
     */
    List convertData(List sources, String query);
}
