/*
 * Request that picks spaces by a single type string instead of by code, for a given user and
 * package.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;

/**
 * 按坑位类型（不是坑位code）获取坑位
 */
public class SpaceTypeQueryReq implements Serializable {

    /**
     * 需要请求的坑位type
     */
    public String spaceType;

    public String userId;

    public String packageName;

}
