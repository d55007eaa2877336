/*
 * Serializable holder pairing a template id and its JSON with a raw Map of data.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.Map;

public class PromoInfo implements Serializable {
    public Map data;
    public String templateId;
    public String templateJson;
}
