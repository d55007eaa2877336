/*
 * Declares two request-to-response calls: ipLocate maps an IpLocateRequestPB to an
 * IpLocateResponsePB, and locate maps a LocateRequestPB to a LocateResponsePB.
 */
package com.alipay.mobilelbs.rpc.locate;

import com.alipay.mobilelbs.rpc.locate.req.IpLocateRequestPB;
import com.alipay.mobilelbs.rpc.locate.req.LocateRequestPB;
import com.alipay.mobilelbs.rpc.locate.resp.IpLocateResponsePB;
import com.alipay.mobilelbs.rpc.locate.resp.LocateResponsePB;

public abstract interface LocateService
{
  public abstract IpLocateResponsePB ipLocate
    (IpLocateRequestPB request);

  public abstract LocateResponsePB locate
    (LocateRequestPB request);
}
