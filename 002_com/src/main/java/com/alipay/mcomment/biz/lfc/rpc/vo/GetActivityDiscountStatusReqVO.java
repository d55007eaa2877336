/*
 * Request that names one discount within one activity by both ids.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetActivityDiscountStatusReqVO extends BaseReqVO implements Serializable {

    public String activityId;
    
    public String discountId;

}
