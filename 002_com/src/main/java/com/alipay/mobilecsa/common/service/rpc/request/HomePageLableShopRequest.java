/*
 * Base request keyed by lableId, with an int hasShowNumber, a raw, untyped option Map, and scene,
 * page and template strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

/**
 * 首页标签商家请求参数
 */
public class HomePageLableShopRequest extends BaseRpcRequest implements Serializable {
    public String bizScene;
    public int hasShowNumber;
    public String lableId;
    public Map option;
    public String pageType;
    public String templateParams;
}
