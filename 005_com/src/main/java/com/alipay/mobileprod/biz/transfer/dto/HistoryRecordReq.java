/*
 * Request that adds one boolean flag to BaseReqVO's fields.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class HistoryRecordReq extends BaseReqVO {
    /**需要海外的列表记录，默认为false.*/
    public boolean needOverseaHistory = false;
}
