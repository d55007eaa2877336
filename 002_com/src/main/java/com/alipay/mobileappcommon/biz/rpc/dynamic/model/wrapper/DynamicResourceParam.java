/*
 * Parameters sent to the server when asking for resources: biz type, a UUID list, the version to
 * update, a package description, the using business, the resIdv entries and a checkNew value. The
 * full constructor fills every field except checkNew. toString prints both lists through
 * StringUtil.collection2String.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import com.alipay.mobile.quinox.utils.StringUtil;

import java.util.List;

/**
 * Chinese: 向服务端请求资源时的参数对象
 *
 */
public class DynamicResourceParam {
    /**
     * Chinese: 请求资源的Biz类型
     */
    public DynamicResourceBizType bizType;

    /**
     * A raw List, so no element type is checked here. It is filled from the constructor's uuid
     * argument.
     */
    public List UUID;

    /**
     * Chinese: 需要更新的版本号
     */
    public String updateVersion;

    /**
     * Chinese: 包描述
     */
    public String issueDesc;

    /**
     * Chinese: 使用方
     */
    public String business;

    /**
     * Chinese: 贡献值
     */
    public List dynamicResourceIdv;

    /**
     * The full constructor never sets this boxed value, so it stays null until a caller assigns
     * it.
     */
    public Integer checkNew;

    public DynamicResourceParam() {

    }

    /**
     * Chinese: 构造函数
     * @param bizType
     * @param uuid
     * @param updateVersion 需要更新的版本号
     * @param issueDesc 包描述
     * @param business 使用方
     * @param dynamicResourceIdv 贡献值
     */
    public DynamicResourceParam(DynamicResourceBizType bizType,
                                List uuid,
                                String updateVersion,
                                String issueDesc,
                                String business,
                                List dynamicResourceIdv) {
        this.bizType = bizType;
        // The field keeps the caller's list reference without copying it, so later edits to that
        // list change this request. The same is true of dynamicResourceIdv below.
        this.UUID = uuid;
        this.updateVersion = updateVersion;
        this.issueDesc = issueDesc;
        this.business = business;
        this.dynamicResourceIdv = dynamicResourceIdv;
    }

    @Override
    public String toString() {
        // A null list goes to StringUtil.collection2String as is, so how a null list prints
        // depends on that helper.
        return "DynamicResourceParam{" +
                "bizType=" + bizType +
                ", UUID=" + StringUtil.collection2String(UUID) +
                ", updateVersion='" + updateVersion + '\'' +
                ", issueDesc='" + issueDesc + '\'' +
                ", business='" + business + '\'' +
                ", dynamicResourceIdv=" + StringUtil.collection2String(dynamicResourceIdv) +
                '}';
    }
}
