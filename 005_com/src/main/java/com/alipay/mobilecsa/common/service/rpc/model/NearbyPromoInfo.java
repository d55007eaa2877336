/*
 * Serializable wrapper holding a titled list of NearbyPromoDetail entries together with a
 * recommend id.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class NearbyPromoInfo implements Serializable {

    /**
     * 内容详情
     */
    public List<NearbyPromoDetail> nearbyPromoDetails;

    /**
     * recommendId
     */
    public String recommendId;

    /**
     * 标题
     */
    public String title;

}
