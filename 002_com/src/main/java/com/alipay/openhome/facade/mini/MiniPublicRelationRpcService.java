package com.alipay.openhome.facade.mini;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.openhome.facade.mini.modal.PublicRelationRequestPB;
import com.alipay.openhome.facade.mini.modal.PublicRelationResultPB;

/**
 * The gateway facade that tells which lifestyle accounts a mini program is related to.
 */
public interface MiniPublicRelationRpcService {

    @OperationType("alipay.openhome.mini.queryRelatePublic")
    PublicRelationResultPB queryRelatePublic(PublicRelationRequestPB request);
}
