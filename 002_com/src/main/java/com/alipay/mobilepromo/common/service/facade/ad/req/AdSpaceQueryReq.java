/*
 * Request for ad spaces that names the package and user, lists the space codes wanted, and adds
 * per-space behaviour entries and a tid.
 */
package com.alipay.mobilepromo.common.service.facade.ad.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 广告查询参数信息
 */
public class AdSpaceQueryReq extends ToString implements Serializable {
    /**
     * 包名称，用来查询具体版本
     */
    public String packageName;
    /**
     * 广告内容的用户id
     */
    public String userId;

    /**
     * The list can be empty or null.
     */
    public List<String> spaceCodeList;

    public List<AdSpaceBehaviorReq> spaceBehaviorList;
    /**
     * 用于排查问题
     */
    public String tid;
}
