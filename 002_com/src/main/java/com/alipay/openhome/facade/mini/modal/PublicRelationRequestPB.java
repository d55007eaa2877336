package com.alipay.openhome.facade.mini.modal;

import java.io.Serializable;

/**
 * Request of MiniPublicRelationRpcService.queryRelatePublic: the mini program and the user.
 */
public class PublicRelationRequestPB implements Serializable {
    public String appId;
    public String userId;
}
