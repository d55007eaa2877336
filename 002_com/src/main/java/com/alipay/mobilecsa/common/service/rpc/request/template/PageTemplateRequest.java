/*
 * Request body asking for a page template by page name, with an untyped extInfo map for extra
 * parameters.
 */
package com.alipay.mobilecsa.common.service.rpc.request.template;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class PageTemplateRequest extends BaseRpcRequest implements Serializable {
    /**
     * 请求参数，页面名称
     */
    public String pageName;
    
    public Map extInfo;

}
