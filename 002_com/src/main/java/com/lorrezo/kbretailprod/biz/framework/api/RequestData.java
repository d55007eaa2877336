/*
 * Empty base for request payloads, adding nothing to ToString.
 */
package com.lorrezo.kbretailprod.biz.framework.api;

import com.lorrezo.kbretailprod.common.facade.model.ToString;

public class RequestData extends ToString {
    // 请求数据
}
