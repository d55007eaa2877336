/*
 * Plain request bean carrying a list of tag ids, built on BaseRequest.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;

import java.util.List;

public class DeleteTagReq extends BaseRequest {
    public List tagIdList;

    public DeleteTagReq() {
    }
}
