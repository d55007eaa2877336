/*
 * Shared base of the collection requests, adding an int version that is 0 unless set, and
 * extending ToStringObj.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class CollectionBaseRequest extends ToStringObj implements Serializable {

    public int                version;

}
