/*
 * Standalone response shape that extends neither BaseRpcResponse nor Serializable, with its own
 * status fields, a raw model list and maps.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.util.List;
import java.util.Map;

public class RqyQueryListResponse{
    public boolean  success = false;
    public String resultCode;
    public String desc;
    public Map data;
    public List modelList;
    public Map extendInfo;
    // 业务组件侧服务配置使用
    public Map blockTemplates;

    public String templateType;
}
