/*
 * Request for SharepayService.listBill naming a group and a lastId string, alongside the inherited
 * BaseReqVO fields.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ListBillReq extends BaseReqVO implements Serializable {
    public String groupId;
    public String lastId;
}
