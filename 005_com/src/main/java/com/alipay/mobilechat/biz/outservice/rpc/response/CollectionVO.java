/*
 * Holds one collection item as plain public fields: a link, the object id strings, title, content,
 * image and source, a type, a width and height kept as strings rather than numbers, fromSource,
 * objUid, an extra string, and creation and modification dates. It extends ToStringObj, which adds
 * nothing, and every field starts null.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.Date;

public class CollectionVO extends ToStringObj implements Serializable {

    public String                         link;
    public String                         objId;
    public String                         objGid;
    public String                         objLid;
    public String                         objTitle;
    public String                         objContent;
    public String                         objImg;
    public String                         objSource;
    public String                         type;
    public String                         width;
    public String                         height;
    public String                         fromSource;
    public String                         objUid;
    public String                         extra;
    public Date                           gmtCreate;
    public Date                           gmtModified;
}
