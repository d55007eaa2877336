/*
 * Plain request bean carrying a list of tag names, on top of BaseRequest.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;

import java.util.List;

public class CreateTagInfoReq extends BaseRequest {
    public List tagNameList;

    public CreateTagInfoReq() {
    }
}
