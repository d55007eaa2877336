/*
 * Request for a recommendation call, carrying user, scene and business identifiers plus a
 * parameter map.
 */
package com.alipay.publiccore.common.service.facade.account.domain;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request values
 */

public class RecommendReq  extends ToString implements Serializable {

    public String userId;
    public String sceneId;
    public String bizType;
    public String bizInNo;
    /**
     * Starts as an empty HashMap, so callers can put extra parameters without a null check.
     */
    public Map    extParams = new HashMap();

}
