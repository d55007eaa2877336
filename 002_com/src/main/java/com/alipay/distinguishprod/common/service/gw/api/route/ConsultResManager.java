/*
 * Declares two calls that each take a ConsultResReqPB and return a ConsultResResultPB;
 * implementations supply all of the behaviour.
 */
package com.alipay.distinguishprod.common.service.gw.api.route;

import com.alipay.distinguishprod.common.service.gw.request.route.ConsultResReqPB;
import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;

/**
 * @Description 请求资源流量走向
 */
public interface ConsultResManager {
    
    public ConsultResResultPB consult(ConsultResReqPB request);
    
    public ConsultResResultPB consultVersion(ConsultResReqPB request);
}
