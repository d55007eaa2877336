/*
 * Serializable holder of a template id, its JSON and a raw Map named ext.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Map;

public class MrpDetail implements Serializable {
    public Map ext;
    public String templateId;
    public String templateJson;
}
