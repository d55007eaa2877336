package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

/**
 * <p>
 * 搜索建议接口
 * </p>
 */
public interface SuggestFacade {

    /**
     * 根据参数获取搜索词建议
     *
     * @param request
     * @return
     */
    @OperationType("alipay.publicplatform.mobilesearch.suggest")
    @SignCheck
    @CheckLogin
    SuggestResult suggest(SuggestRequest request);

}
