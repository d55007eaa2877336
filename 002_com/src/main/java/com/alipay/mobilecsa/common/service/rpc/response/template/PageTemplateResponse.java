/*
 * RPC response that describes one page template for a client app and a system, bounded by minimum
 * and maximum version strings and carrying a raw block data list.
 */
package com.alipay.mobilecsa.common.service.rpc.response.template;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class PageTemplateResponse extends BaseRpcResponse implements Serializable{
    public String appClient;
    public String system;//android,ios
    public String maxVersion;
    public String minVersion;
    public String pageId;
    public String pageName;
    
    public List blockDataList;
}
