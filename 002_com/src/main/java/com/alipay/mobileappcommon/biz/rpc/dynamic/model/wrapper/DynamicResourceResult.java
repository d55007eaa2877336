/*
 * Top-level result of a resource request: a success flag, a message and a raw list meant to hold
 * DynamicResourceInfo entries. toString prints the list through StringUtil.collection2String.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import com.alipay.mobile.quinox.utils.StringUtil;

import java.util.List;

/**
 * Chinese: 资源元数据
 *
 */
public class DynamicResourceResult {

    /**
     * Chinese: 请求结果 true/false
     */
    public Boolean success;

    /**
     * Chinese: 结果的描述信息
     */
    public String message;

    /**
     * Chinese: DynamicResourceInfo列表信息
     */
    public List info;

    public DynamicResourceResult() {

    }

    /**
     * Chinese: 构造函数
     * @param success
     * @param message
     * @param info
     */
    public DynamicResourceResult(boolean success,String message,List info) {
        // The primitive boolean argument is autoboxed, so this constructor never leaves success
        // null. The no-argument constructor does leave it null.
        this.success = success;
        this.message = message;
        this.info = info;
    }

    @Override
    public String toString() {
        return "DynamicResourceResult{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", info=" + StringUtil.collection2String(info) +
                '}';
    }
}
