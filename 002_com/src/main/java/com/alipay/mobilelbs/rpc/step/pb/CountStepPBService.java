/*
 * Declares two calls, count and get, that both return a CountStepPBResponsePB.
 */
package com.alipay.mobilelbs.rpc.step.pb;

public interface CountStepPBService {

    public CountStepPBResponsePB count(CountStepPBRequestPB request);

    public CountStepPBResponsePB get(GetStepPBRequestPB request);

}
