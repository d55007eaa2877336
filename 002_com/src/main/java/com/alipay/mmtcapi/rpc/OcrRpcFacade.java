/*
 * Declares a single call taking an OcrReqPB and returning a CommonRespPB.
 */
package com.alipay.mmtcapi.rpc;

public interface OcrRpcFacade {
    CommonRespPB recoOCR(OcrReqPB ocrReqPB);
}
