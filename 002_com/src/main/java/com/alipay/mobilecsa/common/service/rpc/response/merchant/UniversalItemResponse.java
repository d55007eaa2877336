/*
 * Returns item infos as one raw list, so element types are not checked at compile time.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class UniversalItemResponse extends BaseRpcResponse implements Serializable{
    public List itemInfos;
}
