/*
 * Base request carrying shop and item ids, scene and source strings, table number and code,
 * template and version strings, a raw ext Map and log text. lorrezoUserProtocol has the same name
 * as the single field StoreLorrezoUserRequest adds.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

/**
 * 商家页首页参数
 */
public class MerchantHomeRequest extends BaseRpcRequest implements Serializable {
    public String bizScene;
    public String buryPointJsonString;
    public String clientVersion;
    public String code;
    public String dtLogMonitor;
    public Map ext;
    public String extLog;
    public String from;
    public String itemId;
    public String lorrezoUserProtocol;
    public String searchItemId;
    public String shareVerion;
    public String shopId;
    public String srcFrom;
    public String tableNo;
    public String templateParams;
    public String tplVersion;
}
