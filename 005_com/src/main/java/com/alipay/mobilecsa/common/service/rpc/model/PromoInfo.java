/*
 * Serializable promo block with the same shape as HomePageMenu: a template id, its JSON and a map
 * of free-form data.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Map;

public class PromoInfo implements Serializable {

    /**
     * templateId
     */
    public String templateId;
    /**
     * 模板的json
     */
    public String templateJson;
    /**
     * Map<String,Object>数据
     */
    public Map<String,Object> data;
}
