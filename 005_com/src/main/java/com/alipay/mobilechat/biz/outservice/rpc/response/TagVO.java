/*
 * Holds one tag as a tagId, an objId, the tag text and a gmtCreate date; TagRes returns lists of
 * these alongside its inherited result fields.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.Date;

public class TagVO extends ToStringObj implements Serializable {

    public String                         tagId;
    public String                         objId;
    public String                         tag;
    public Date                           gmtCreate;
}
