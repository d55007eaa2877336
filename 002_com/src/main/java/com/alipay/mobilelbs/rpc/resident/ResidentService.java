/*
 * Declares the one RPC call, which takes a ResidentRequestPB and returns a ResidentResponsePB.
 */
package com.alipay.mobilelbs.rpc.resident;

import com.alipay.mobilelbs.rpc.resident.req.ResidentRequestPB;
import com.alipay.mobilelbs.rpc.resident.resp.ResidentResponsePB;

public interface ResidentService {
    ResidentResponsePB resident(ResidentRequestPB residentRequestPB);
}
