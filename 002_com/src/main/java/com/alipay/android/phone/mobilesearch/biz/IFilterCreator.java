package com.alipay.android.phone.mobilesearch.biz;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;

import java.util.Map;

/**
 * 过滤框UI构造器
 */
public interface IFilterCreator {

    /**
     * Implicitly public static final. It is computed once, and every implementing creator shares
     * the same value.
     */
    Class sInjector = createInjector();

    // always String.class; keeps a reference to ClassVerifier for class verification
    static Class createInjector() {
        Class c;
        // Always true at run time, so ClassVerifier is named but never assigned.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 构造显示类目控件
     * 
     * @param frame
     * @param selectKey
     * @param groups
     * @param params
     * @param listener
     */
    View onShow( View frame, String selectKey, FilterGroupModel groups,
                 Map params, IFilterListener listener );

    /**
     * 过滤框关闭时回调此接口
     * 
     * @param frame
     */
    void onFilterFrameClose(View frame, FilterGroupModel groups );

    /**
     * 重置过滤框时回调此接口
     */
    void reset();

    /**
     * 在过滤框销毁时，回调此接口
     */
    void dispose();

}
