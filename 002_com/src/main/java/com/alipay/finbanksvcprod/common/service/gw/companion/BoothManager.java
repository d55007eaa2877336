package com.alipay.finbanksvcprod.common.service.gw.companion;

import com.alipay.finbanksvcprod.common.service.gw.request.BoothQueryReqPB;
import com.alipay.finbanksvcprod.common.service.gw.request.FatigueReqPB;
import com.alipay.finbanksvcprod.common.service.gw.result.BoothResultPB;
import com.alipay.finbanksvcprod.common.service.gw.result.FatigueResultPB;

/**
 * 展位接口
 */
public interface BoothManager {
    /**
     * 获取展位数据
     */
    public BoothResultPB getBooth(BoothQueryReqPB boothQueryReqPB);
    /**
     * 更新疲劳度
     */
    public FatigueResultPB updateFatigue(FatigueReqPB updateFatigueReqPB);
}
