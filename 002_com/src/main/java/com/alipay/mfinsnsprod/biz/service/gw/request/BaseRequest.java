/*
 * Generic request whose only state is a mutable name-to-value map, created empty with each
 * instance.
 */
package com.alipay.mfinsnsprod.biz.service.gw.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务服务的请求对象。基本请求对象，通过param来传递参数。
 */
public class BaseRequest implements Serializable {

    public Map<String, Object> param = new HashMap<String, Object>();
}
