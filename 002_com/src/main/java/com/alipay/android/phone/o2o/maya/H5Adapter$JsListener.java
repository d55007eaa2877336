package com.alipay.android.phone.o2o.maya;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Js注入监听
 *
 */
public interface H5Adapter$JsListener {
    /**
     * 当h5触发一个js调用时，会调用改方法
     *
     * @param event jsapi的名字
     * @param param jsapi的参数
     * @return 如果返回null，表示不处理，那么Bridge会继续寻找其他来处理这个jsapi，直至找到。
     * 如果不为null，则Bridge会立即返回该参数，不再执行寻找其他代理类
     */
    JSONObject onJsApi(String event, JSONObject param);

    /**
     * Always String.class: Boolean.TRUE unboxes to true, so the ClassVerifier branch is never
     * taken.
     */
    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
