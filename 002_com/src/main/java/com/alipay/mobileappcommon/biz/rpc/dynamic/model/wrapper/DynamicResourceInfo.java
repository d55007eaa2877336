/*
 * Describes one resource as the server reports it: the call's success flag and message, the latest
 * online version, rollback flags, the download items and a diff package size limit. Every field is
 * public and is set directly, with no checks. toString prints the item list through
 * StringUtil.collection2String.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import com.alipay.mobile.quinox.utils.StringUtil;

import java.util.List;

/**
 * Chinese: 资源对象
 *
 */
public class DynamicResourceInfo {

    /**
     * quickRollback takes one of these two values, and fields start at DONOT_QUICKROLLBACK (0). A
     * value of 1 means the offline package of this resource's version is used before the next
     * start. Patch packages are left out.
     */
    public static final int QUICKROLLBACK = 1;         //Chinese: quickRollback时表示回滚下一次启动前使用该资源对应版本的离线包.（patch增量包在这里不支持quickRollback）
    public static final int DONOT_QUICKROLLBACK = 0;   //Chinese: quickRollback时表示正常回滚流程，下一次继续使用设置回滚前所在版本

    /**
     * Chinese: DynamicResourceBizType
     */
    public DynamicResourceBizType bizType;

    /**
     * Chinese: 接口请求结果 true/false
     */
    public Boolean success;

    /**
     * Chinese: 封装了详细的错误信息。 message信息
     */
    public String message;

    /**
     * Chinese: 当前在线最新版本号
     */
    public String version;

    /**
     * Chinese: 是否回滚
     */
    public Boolean rollback;

    /**
     * Chinese: 是否回滚
     */
    public int quickRollback = DONOT_QUICKROLLBACK;

    /**
     * Chinese: 下载信息
     */
    public List item;

    /**
     * Chinese: 最大差量包大小
     */
    public int diffMaxSize;

    @Override
    public String toString() {
        // success and rollback are boxed, so they print as null when the server sent nothing for
        // them.
        return "DynamicResourceInfo{" +
                "bizType='" + bizType + '\'' +
                ", success='" + success + '\'' +
                ", message='" + message + '\'' +
                ", version='" + version + '\'' +
                ", rollback='" + rollback + '\'' +
                ", quickRollback='" + quickRollback + '\'' +
                ", item='" + StringUtil.collection2String(item) + '\'' +
                ", diffMaxSize='" + diffMaxSize + '\'' +
                '}';
    }
}
