package com.alipay.bid.common.service.facade.gw.alive;

import com.alipay.bid.common.service.facade.gw.alive.model.AliveImgUploadResult;
import com.alipay.bid.common.service.facade.gw.alive.model.AliveImgsAndBehavLogUploadRequest;

/**
 * Upload of the images and behaviour log of a liveness check.
 */
public interface AliveImgAndBehavLogUploadFacade {
    AliveImgUploadResult uploadAliveImgsAndBehavLog(AliveImgsAndBehavLogUploadRequest request);
}
