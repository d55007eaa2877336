package com.alipay.mobile.nebula.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * What a tiny app's page contributes to the container's common features, such as sharing.
 */
public interface H5TinyAppProvider {
    /**
     * The share data the tiny app gives for its page; null when it gives none.
     */
    JSONObject handlerOnShareData(H5Page h5page);
}
