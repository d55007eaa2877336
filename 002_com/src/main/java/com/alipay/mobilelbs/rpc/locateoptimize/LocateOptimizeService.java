/*
 * Declares one RPC call that sends a LocateOptimizeRequestPB and returns a
 * LocateOptimizeResponsePB.
 */
package com.alipay.mobilelbs.rpc.locateoptimize;

import com.alipay.mobilelbs.rpc.locateoptimize.req.LocateOptimizeRequestPB;
import com.alipay.mobilelbs.rpc.locateoptimize.resp.LocateOptimizeResponsePB;

public interface LocateOptimizeService {
    LocateOptimizeResponsePB locate(LocateOptimizeRequestPB locateOptimizeRequestPB);
}
