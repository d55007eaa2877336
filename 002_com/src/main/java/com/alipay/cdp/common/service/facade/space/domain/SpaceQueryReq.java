/*
 * Query request that names the space codes to fetch, along with user, package and extra data.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SpaceQueryReq implements Serializable {

    /**
     * 需要请求的坑位code
     */
    public List<String> spaceCodeList;

    public String userId;

    public String packageName;

    public Map    extInfo;
}
