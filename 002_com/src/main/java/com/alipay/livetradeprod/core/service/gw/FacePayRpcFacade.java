package com.alipay.livetradeprod.core.service.gw;

import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;

/**
 * RPC facade of face pay, through which on-site pay renders its result page.
 */
public interface FacePayRpcFacade {

    RenderRes renderResultPagePB(RenderReq req);
}
