/*
 * Plain request bean holding a tag id with its current and new names.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;

public class RenameTagReq extends BaseRequest {
    public String newTagName;
    public String tagId;
    public String tagName;

    public RenameTagReq() {
    }
}
