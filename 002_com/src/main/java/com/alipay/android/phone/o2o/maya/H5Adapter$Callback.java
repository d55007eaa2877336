package com.alipay.android.phone.o2o.maya;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 回调
 *
 */
public interface H5Adapter$Callback {
    /**
     * H5返回结果
     *
     * @param response
     */
    void onCallBack(JSONObject response);

    /**
     * Always String.class; the ClassVerifier branch is never taken.
     */
    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
