/*
 * RPC contract that sends a ClientPGReportReqPB report and gets back a ClientPGReportRespPB
 * result.
 */
package com.alipay.mobileappcommon.biz.rpc.pginfo;

import com.alipay.mobileappcommon.biz.rpc.pginfo.model.ClientPGReportReqPB;
import com.alipay.mobileappcommon.biz.rpc.pginfo.model.ClientPGReportRespPB;

public interface PGReportInfoFacade {

  ClientPGReportRespPB pgReport(ClientPGReportReqPB request);

}
