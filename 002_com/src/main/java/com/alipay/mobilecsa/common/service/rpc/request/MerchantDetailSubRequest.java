/*
 * Base request with blockIds held as one String rather than a list, a raw ext Map, and template,
 * version, table, code and source strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

public class MerchantDetailSubRequest extends BaseRpcRequest implements Serializable {
    public String bizScene;
    public String blockIds;
    public String clientVersion;
    public String code;
    public String dtLogMonitor;
    public Map ext;
    public String extLog;
    public String shopId;
    public String srcFrom;
    public String tableNo;
    public String templateParams;
    public String tplVersion;
}
