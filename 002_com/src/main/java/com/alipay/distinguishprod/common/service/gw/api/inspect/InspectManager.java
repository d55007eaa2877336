package com.alipay.distinguishprod.common.service.gw.api.inspect;

import com.alipay.distinguishprod.common.service.gw.request.accessibility.InspectReqPB;
import com.alipay.distinguishprod.common.service.gw.result.accessibility.InspectResultPB;

/**
 * @Description 校验接口
 */
public interface InspectManager {
	
	 /**
     * check URL
     */
    public InspectResultPB checkUrl(InspectReqPB request);

}
