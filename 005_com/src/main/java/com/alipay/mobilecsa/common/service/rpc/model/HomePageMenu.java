/*
 * Serializable pairing of a template id and its JSON with a free-form map of business data.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Map;

public class HomePageMenu implements Serializable {

    /**
     * 模板标识
     */
    public String templateId;

    /**
     * 版本号对应的模板json
     */
    public String templateJson;

    /**
     * 业务数据
     */
    public Map<String, Object> data;


}
