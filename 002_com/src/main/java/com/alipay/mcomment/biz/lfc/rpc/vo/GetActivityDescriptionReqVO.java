/*
 * Request asking for the description of one activity by its id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetActivityDescriptionReqVO extends BaseReqVO implements Serializable {

    public String activityId;

}
