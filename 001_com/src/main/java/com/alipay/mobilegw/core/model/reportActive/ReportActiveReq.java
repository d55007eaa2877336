package com.alipay.mobilegw.core.model.reportActive;

import java.io.Serializable;

/**
 * Request of the plain (JSON) form of the gateway's reportActive call; the client sends its
 * activity through the protobuf form (ReportActiveReqPB), so no field of this one is filled here.
 */
public class ReportActiveReq implements Serializable {
}
