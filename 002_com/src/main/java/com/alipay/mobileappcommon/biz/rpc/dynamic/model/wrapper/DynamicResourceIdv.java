/*
 * A plain holder pairing a resource id with its version, used as one entry when asking the server
 * for resources. The two-argument constructor fills both fields, and toString prints them for
 * logging.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * Chinese: 向服务端请求资源时的贡献值对象
 *
 */
public class DynamicResourceIdv {

    /**
     * Chinese: 请求的资源id
     */
    public String resId;

    /**
     * Chinese: 资源版本号
     */
    public String resVersion;

    public DynamicResourceIdv() {

    }

    /**
     * 构造函数
     * @param resId
     * @param resVersion
     */
    public DynamicResourceIdv(String resId, String resVersion) {
        this.resId=resId;
        this.resVersion=resVersion;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset id or version
        // still prints.
        return "DynamicResourceIdv{" +
                "resId='" + resId + '\'' +
                ", resVersion='" + resVersion + '\'' +
                '}';
    }
}
