package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import java.io.Serializable;
import java.util.Set;

/**
 * 自选列表获取请求DTO
 *
 */
public class ProdOptionalDataListRequest implements Serializable {

    /**
     * 自选分组id
     */
    public String  groupId;

    /**
     * 用户id
     */
    public String  userId;

    /**
     * 获取数据的类型
     */
    public Set     dataFilter;

    /**
     * 账户shield版本号
     */
    public String  shieldVersion;

    /**
     * 是否刷新港股行情数据
     */
    public boolean refreshHk;
}
