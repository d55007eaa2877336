/*
 * Member benefits result with a link to more, and two raw lists: one for image templates, one for
 * plain text.
 */
package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 会员部分返回值
 */
public class MyBenefitsQueryResponse extends BaseRpcResponse implements Serializable {
    public String moreLinkUrl;
    /**
     * 带图模板的返回值
     */
    public List   templateList;
    /**
     * 纯文字的返回值
     */
    public List   list;

}
