/*
 * Carries a list of CollectionVO items on top of the version from CollectionBaseResult and the
 * status fields of CommonResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: CollectionRes
 * @Description:  Rpc Request Result
 */
public class CollectionRes extends CollectionBaseResult implements Serializable {
    public List<CollectionVO>                         collectionVOs;
}
