package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: TagRes
 * @Description:  Rpc Request Result
 */
public class TagRes extends CollectionBaseResult implements Serializable {
    /**
     * Shares version and the CommonResult status fields with CollectionRes through
     * CollectionBaseResult.
     */
    public List<TagVO>                         tagVOs;
}
