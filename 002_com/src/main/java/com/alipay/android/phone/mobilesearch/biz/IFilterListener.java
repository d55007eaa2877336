package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

/**
 * 过滤回调监听
 */
public interface IFilterListener {

    /**
     * A static constant inherited by every listener. It is set once, when the interface
     * initializes.
     */
    Class sInjector = createInjector();

    // always String.class; keeps a reference to ClassVerifier for class verification
    static Class createInjector() {
        Class c;
        // Boolean.TRUE always unboxes to true here.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 过滤条件被选中时回调此接口
     * 
     * @param key
     * @param selectedParams
     * @param isCancelPop 是否关闭过滤窗口
     */
    void onFilterSelected( String key, Map selectedParams, boolean isCancelPop ,  boolean isPressBack);

}
