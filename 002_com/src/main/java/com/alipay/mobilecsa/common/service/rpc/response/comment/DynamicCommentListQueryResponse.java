/*
 * Returns comment data as an untyped block list together with the overall grade string, on top of
 * the base RPC fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class DynamicCommentListQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * commentGrade:评分总分
     */
    public String commentGrade;
    
    /**
     * 动态、鉴权模板数据列表
     */
    public List blockList;
    
}
