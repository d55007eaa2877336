package com.alipay.finbanksvcprod.common.service.gw.companion;

import com.alipay.finbanksvcprod.common.service.gw.request.AdmitReqPB;
import com.alipay.finbanksvcprod.common.service.gw.result.AdmitResultPB;

/**
 * <p>
 *  准入接口
 * <p>
 */
public interface AdmitManager {
    /**
     * 获取准入结果
     */
    public AdmitResultPB getAdmitResult(AdmitReqPB admitReqPB);
}
