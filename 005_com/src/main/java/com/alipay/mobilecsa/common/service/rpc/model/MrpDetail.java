/*
 * Serializable entry in an Mrp list, holding a template id, its JSON and a loosely typed extension
 * map.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Map;

public class MrpDetail implements Serializable {

    /**
     * 模板id
     */
    public String templateId;

    /**
     * 版本号对应的模板json
     */
    public String templateJson;

    /**
     * ext
     */
    public Map<String, Object> ext;

}
