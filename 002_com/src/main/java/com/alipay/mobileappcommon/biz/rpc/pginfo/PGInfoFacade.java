/*
 * RPC contract that takes a ClientPGInfoReqPB request and returns a ClientPGInfoRespPB reply.
 */
package com.alipay.mobileappcommon.biz.rpc.pginfo;

import com.alipay.mobileappcommon.biz.rpc.pginfo.model.ClientPGInfoReqPB;
import com.alipay.mobileappcommon.biz.rpc.pginfo.model.ClientPGInfoRespPB;

public interface PGInfoFacade {

  ClientPGInfoRespPB getPGInfo(ClientPGInfoReqPB request);

}
