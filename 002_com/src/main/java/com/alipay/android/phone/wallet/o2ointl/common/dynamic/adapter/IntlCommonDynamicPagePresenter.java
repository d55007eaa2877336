/*
 * Loads dynamic page content either over RPC or from cache and reports it to a Listener, with a
 * flag that tells which source answered. Both load methods build a cache key from the page type
 * and the desired IDs. They hand that key, together with an RpcPageCallback or a
 * CachedPageCallback, to the inherited fetch methods. Those callbacks read this presenter's
 * listener field when they fire. A response that reaches handleResponseInternal is passed on to
 * the base class only when it is non-null and successful.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.adapter;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.CommonDynamicPageDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;

public class IntlCommonDynamicPagePresenter extends CommonDynamicPageDataProvider {

    IntlCommonDynamicPagePresenter.Listener listener;

    public IntlCommonDynamicPagePresenter(Object page, IntlCommonDynamicPagePresenter.Listener listener) {
        this.listener = listener;
        this.page = page;
    }

    @Override
    protected void handleResponseInternal(String rpcCacheKey, Object data) {
        // The cast selects the typed overload below instead of recursing. Data of any other type
        // throws ClassCastException.
        handleResponseInternal(rpcCacheKey, (CommonDynamicPageResponse) data);
    }

    protected void handleResponseInternal(String rpcCacheKey, CommonDynamicPageResponse data) {
        // Null or unsuccessful responses stop here and never reach the base handling.
        if (data == null || !data.success) {
            return;
        }
        super.handleResponseInternal(rpcCacheKey, data);
    }

    public void getCommonDynamicContent(String desiredIDs, CommonDynamicPageRequest request) {
        String rpcCacheKey = desiredIDs;
        // A null or empty desiredIDs is passed through unchanged as the key rather than prefixed.
        if (!TextUtils.isEmpty(rpcCacheKey)) {
            rpcCacheKey = generateRpcCacheKey(request.pageType, rpcCacheKey);
        }
        LogCatLog.e("IntlCommonDynamicPagePresenter", String.format("getCommonDynamicContent: pageType = %s, pageRequest = %s, templateParams = %s, chInfo = %s, rpcCacheKey = %s",
                request.pageType, request.pageRequest, request.templateParams, request.chInfo, rpcCacheKey));
        fetchFromRpc(request, rpcCacheKey, new RpcPageCallback(this));
    }

    public void getCommonDynamicContentFromCache(String desiredIDs, CommonDynamicPageRequest request) {
        String rpcCacheKey = generateRpcCacheKey(request.pageType, desiredIDs);
        LogCatLog.e("IntlCommonDynamicPagePresenter", "getCommonDynamicContentFromCache. rpcCacheKey = " + rpcCacheKey);
        fetchFromCache(rpcCacheKey, new CachedPageCallback(this));
    }

    /**
     * Joins a fixed prefix, the page type and the IDs with underscores. For example, pageType
     * "home" and IDs "1,2" give "o2o_intl_home_1,2", and a null part appears as "null".
     */
    public static String generateRpcCacheKey(String pageType, String desiredIDs) {
        String bizCode = "o2o_intl";
        return String.format("%s_%s_%s", bizCode, pageType, desiredIDs);
    }

    public interface Listener {
    	void onSuccess(CommonDynamicPageResponse response, boolean fromCache);

    	void onFailure(O2oError error, boolean fromCache);
    }
}
