package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * O2O通用RPC结果处理
 */
public class DataProvider$O2ORpcResultProcessor extends BaseRpcResultProcessor {
    final DataProvider provider;

    public DataProvider$O2ORpcResultProcessor(com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider provider){
        this.provider = provider;
    }

    @Override
    public boolean isSuccess(Object result) {
        // Any result that is not a SearchResult throws ClassCastException here.
        SearchResult resultObj = (SearchResult)result;
        return isSuccess(resultObj);
    }

    /**
     * resultCode为200时视为成功
     */
    public boolean isSuccess(SearchResult result) {
        // A null result counts as failure instead of throwing.
        if (result == null) {
            return false;
        } else {
            return result.resultCode == 200;
        }
    }


}
