/*
 * Presents a pass through the V96 present manager. Unlike PresentPassModel, on success it removes
 * the pass from the cache instead of marking it as presenting. Every return in presentAndCacheV2
 * hands back the server result unchanged, including null, so the cache steps add only side
 * effects. A failed call with code 1528 also deletes the pass. The caller's loading mode and text
 * go into the run config, with the empty-result flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 赠送接口（新接口）
 */
public final class PresentPassNewModel extends BaseRpcModel {
    private LoadingMode loadingMode;
    private String loadingText;

    public PresentPassNewModel(PresentPassInfoReq req, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, req);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected Object requestData(Object rpcService) {
        return presentAndCacheV2((PresentManagerV96) rpcService);
    }

    private PresentPassResult presentAndCacheV2(PresentManagerV96 service) {
        PresentPassResult result = service.presentPass((PresentPassInfoReq) mRequest);

        try {
            // The null check comes first so a missing response skips cache work. A pass id is
            // needed before anything is removed.
            if (result != null && result.success && ((PresentPassInfoReq) mRequest).passId != null) {
                // Removal takes two calls, deletePass and removePassInfo. The method returns right
                // after, so the failure branch below never runs after a success.
                PassCache.getInstance().deletePass(((PresentPassInfoReq) mRequest).passId);
                PassCache.getInstance().removePassInfo(((PresentPassInfoReq) mRequest).passId);
                return result;
            }
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error("PresentPassNewModel", e);
            return result;
        }
        // A null response is returned as is. Without this check, reading result.success below
        // would throw a NullPointerException.
        if (result == null) {
            return result;
        }
        try {
            if (!result.success && StringUtils.equals(result.resultCode, "1528")) {
                PassCache.getInstance().deletePass(((PresentPassInfoReq) mRequest).passId);
            }
        } catch (IllegalStateException e) {
            LoggerFactory.getTraceLogger().error("PresentPassNewModel", e);
            return result;
        }
        return result;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    @Override
    public String getResultCode() {
        return getResponse() == null ? "" : ((PresentPassResult) getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return getResponse() == null ? "" : ((PresentPassResult) getResponse()).resultView;
    }
}
