/*
 * One page of tab content as a raw fastjson array, with hasMore flagging whether another page
 * exists.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

/**
 * Tab分页请求的响应
 * 
 */
public class IntlCommonTabResponse extends BaseRpcResponse implements Serializable {
    public JSONArray data;
    public boolean hasMore;
}
