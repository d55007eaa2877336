package com.alipay.mdistinguish.service.rpc.ocr;

import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * RPC facade of the OCR service, reached through RpcService.getRpcProxy: recognise an uploaded
 * image, then save the result the user corrected.
 */
public interface OcrRecRpcService {
    @OperationType("alipay.mdistinguish.ocr.recImage")
    OcrRecImageRpcResponsePB recImage(OcrRecImageRpcRequestPB request);

    @OperationType("alipay.mdistinguish.ocr.saveResult")
    OcrSaveResultRpcResponsePB saveResult(OcrSaveResultRpcRequestPB request);
}
