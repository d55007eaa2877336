/*
 * Processor for the common dynamic page. After the base setup of a model, it copies the response's
 * pageData and shareInfos into the model's bizData under the keys from IntlCommonDynamicPageUtils.
 * It also reports a fixed page business code.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.processor;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor.IntlDynamicProcessor;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

public class IntlCommonDynamicPageProcessor extends IntlDynamicProcessor {

    public IntlCommonDynamicPageProcessor(Activity activity, DynamicInterfaceManager interfaceManager, DynamicDelegatesManager delegatesManager) {
        super(activity, interfaceManager, delegatesManager);
    }

    @Override
    public void initDynamicExtras(DynamicDetailReponse r, IntlCommonDynamicModel model) {
        // The cast picks the typed overload below rather than recursing. Any other response type
        // throws ClassCastException.
        initDynamicExtras((CommonDynamicPageResponse)r, model);
    }

    protected void initDynamicExtras(CommonDynamicPageResponse response, IntlCommonDynamicModel model) {
        super.initDynamicExtras(response, model);
        // Nothing is added when the base setup leaves bizData null.
        if (model.bizData != null) {
            model.bizData.put(IntlCommonDynamicPageUtils._pageData, response.pageData);
            model.bizData.put(IntlCommonDynamicPageUtils._shareInfos, response.shareInfos);
        }
    }

    @Override
    public String getPageBizCode() {
        return "O2OIntl_CommonDynamicPage";
    }

}
