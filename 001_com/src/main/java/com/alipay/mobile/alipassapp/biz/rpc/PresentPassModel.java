/*
 * Presents a pass through PresentManager and then brings the local caches in line with the
 * outcome. presentPass wraps the raw reply in CommonResultWithPassInfo. On success it marks the
 * cached detail as presenting, re-saves it, attaches it to the result and updates the pass status
 * in the list cache. On result code "1528" it drops the pass from the list cache. Loading mode and
 * text come from the caller.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.request.PresentPassRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.CommonResultWithPassInfo;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public final class PresentPassModel extends BaseRpcModel<PresentManager, CommonResultWithPassInfo, PresentPassRequestCopy> {

    private LoadingMode loadingMode;
    private String loadingText;

    public PresentPassModel(PresentPassRequestCopy request, LoadingMode loadingMode, String loadingText) {
        super(PresentManager.class, request);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected CommonResultWithPassInfo requestData(PresentManager passPresentManager) {
        return presentPass(passPresentManager);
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
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    private CommonResultWithPassInfo presentPass(PresentManager passPresentManager) {

        // The RPC call runs outside the try block, so its exceptions reach the caller instead of
        // being logged here.
        CommonResultWithPassInfo presentPassResult = new CommonResultWithPassInfo(
                passPresentManager.presentPass((PresentPassReq) mRequest));

        try {
            // Cache updates need a pass id, so a success without one returns the wrapped result
            // untouched.
            if (presentPassResult.success && mRequest.passId != null) {
                PassInfoResult detailResult = PassCacheManager.getInstance().getPassInfo(mRequest.passId);
                // A missing or failed cached detail is not edited, yet it is still assigned to
                // passInfo below, so the result may carry null or the failed entry.
                if (detailResult != null && detailResult.success) {
                    detailResult.passInfo.passBaseInfo.presentStatus = "presenting";
                    // can't present again
                    detailResult.passInfo.presentSuport = "0";
                    // refresh cache
                    PassCacheManager.getInstance().savePassInfo(detailResult);
                }
                presentPassResult.passInfo = detailResult;
                PassCacheManager cacheManager = PassCacheManager.getInstance();
                String passId = mRequest.passId;
                // The status in the list entry is set to presenting even when no usable detail was
                // cached.
                cacheManager.listCache.updateListPassStatus(passId, "presenting");
            } else if (!presentPassResult.success && StringUtils.equals(presentPassResult.resultCode, "1528")) {
                // With this failure code the pass is removed from the list cache, and any cached
                // detail is left as it is.
                PassCacheManager.getInstance().deleteListPass(mRequest.passId);
            }
        } catch (IllegalStateException e) {
            // Only an IllegalStateException from the cache work is caught, and the presentation
            // result is still returned.
            LoggerFactory.getTraceLogger().error("PresentPassModel", e);
        }

        return presentPassResult;
    }
}
