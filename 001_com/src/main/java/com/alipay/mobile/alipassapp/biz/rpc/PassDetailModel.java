/*
 * Loads the detail of one pass and decides whether to cache it. requestData delegates to
 * queryPassInfo, which copies the PassInfoResult fields into a PassInfoResultFlags and derives
 * hasMore from the pass status. It saves the result through the PassCacheManager singleton only
 * when the call succeeded and caching is not skipped. The loading mode, and whether the flow tip
 * shows on empty results, come from the constructor.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.request.PassInfoRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultFlags;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public final class PassDetailModel extends BaseRpcModel<PassManager, PassInfoResultFlags, PassInfoRequestCopy> {

    private LoadingMode loadingMode;
    /**
     * When true, getRpcRunConfig turns off the empty-result flow tip, because showFlowTipOnEmpty
     * is set to the inverse of this flag.
     */
    private boolean suppressFlowTip;
    /**
     * This tag is passed to the trace logger when the IllegalStateException below is caught.
     */
    private final String logTag = "TelviLixActivity";

    public PassDetailModel(PassInfoRequestCopy request, LoadingMode loadingMode, boolean suppressFlowTip) {
        super(PassManager.class, request);
        this.loadingMode = loadingMode;
        this.suppressFlowTip = suppressFlowTip;
    }

    @Override
    protected PassInfoResultFlags requestData(PassManager passManager) {
        return queryPassInfo(passManager);
    }

    @Override
    public String getResultCode() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    @Override
    public String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.showFlowTipOnEmpty = !suppressFlowTip;
        return config;
    }
    /**
     * Queries pass info. The result is cached unless the pass is neither usable nor presenting,
     * or the request has "enabled" set without "checked".
     */
    private PassInfoResultFlags queryPassInfo(PassManager passManager) {
        PassInfoResultFlags passInfoResult = new PassInfoResultFlags();
        try {
            PassInfoResult detailResult = passManager.queryPassInfoNew((PassInfoReq) mRequest);
            // A null manager reply gives null rather than an empty flags object, so the caller
            // sees no response at all.
            if (detailResult == null) {
                return null;
            }
            passInfoResult.success = detailResult.success;
            passInfoResult.resultCode = detailResult.resultCode;
            passInfoResult.resultDesc = detailResult.resultDesc;
            passInfoResult.resultView = detailResult.resultView;
            passInfoResult.weavingList = detailResult.weavingList;
            passInfoResult.passInfo = detailResult.passInfo;
            passInfoResult.passList = detailResult.passList;
            // Without base info, hasMore is not assigned and nothing is cached.
            if (passInfoResult.passInfo != null && passInfoResult.passInfo.passBaseInfo != null) {
                String actualStatus = passInfoResult.passInfo.passBaseInfo.status;
                String presentStatus = passInfoResult.passInfo.passBaseInfo.presentStatus;
                // An empty status counts as usable, as do "pre_valid" and "can_use". A pass counts
                // as presenting when either the status or the separate presentStatus field says
                // so.
                boolean canUse = StringUtils.isEmpty(actualStatus)
                        || StringUtils.equals(actualStatus, "pre_valid")
                        || StringUtils.equals(actualStatus, "can_use");
                boolean isPresenting = StringUtils.equals(actualStatus, "presenting")
                        || StringUtils.equals(presentStatus, "presenting");
                // Example: status "x" with a null presentStatus gives canUse false and
                // isPresenting false, so hasMore is true and the result is not cached.
                passInfoResult.hasMore = !canUse && !isPresenting;
                // Because && binds tighter than ||, this reads (enabled && !checked) || hasMore.
                // With enabled true and checked false, the cache is skipped even for a usable
                // pass.
                boolean skipCache = mRequest.enabled && !mRequest.checked || passInfoResult.hasMore;
                if (!skipCache && passInfoResult.success) {
                    // save cache
                    PassCacheManager.getInstance().savePassInfo(passInfoResult);
                }
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught, and the partly filled result built so far is
            // still returned.
            LoggerFactory.getTraceLogger().error(logTag, e);
        }

        return passInfoResult;
    }

}
