/*
 * Plain request bean binding one bill, identified by business number, type and a primitive
 * creation time starting at zero, to tag ids and tag names.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;

import java.util.List;

public class UpdateTagInfoReq extends BaseRequest {
    public String bizInNo;
    public String bizType;
    public long gmtBizCreate;
    public List tagIdList;
    public List tagNameList;

    public UpdateTagInfoReq() {
        this.gmtBizCreate = 0;
    }
}
