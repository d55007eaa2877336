/*
 * Dynamic-page adapter that installs IntlCommonDynamicPageProcessor as its processor and adds the
 * page type to its tracking parameters. Each data refresh runs the base refresh first and then
 * merges the response's spmInfos into the tracking parameters.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter;

import android.app.Activity;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.common.dynamic.processor.IntlCommonDynamicPageProcessor;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

public class IntlCommonDynamicPageAdapter extends IntlBaseDynamicAdapter {

    public IntlCommonDynamicPageAdapter(Activity activity, String pageType) {
        mDynamicProcessor = new IntlCommonDynamicPageProcessor(activity, mInterfaceManager, mDelegatesManager);
        mSpmHandler.addExtParam("pagetype", pageType);
    }

    @Override
    public void refreshAdapterData(DynamicDetailReponse response, boolean loadmore, IntlBaseDynamicAdapter.OnnPartialBlockParsedListener onnPartialBlockParsedListener, IntlBaseDynamicAdapter.OnFinishedListener onFinishedListener) {
        // The cast selects the typed overload below instead of calling this method again. A
        // response of any other type throws ClassCastException.
        refreshAdapterData((CommonDynamicPageResponse)response, loadmore, onnPartialBlockParsedListener, onFinishedListener);
    }

    public void refreshAdapterData(CommonDynamicPageResponse response, boolean loadmore, IntlBaseDynamicAdapter.OnnPartialBlockParsedListener onnPartialBlockParsedListener, IntlBaseDynamicAdapter.OnFinishedListener onFinishedListener) {
        super.refreshAdapterData(response, loadmore, onnPartialBlockParsedListener, onFinishedListener);
        // Tracking extras are updated after the base refresh, from the spmInfos of the same
        // response.
        mSpmHandler.updateExtraParams(response.spmInfos);
    }

}
