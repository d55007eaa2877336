/*
 * Deletes a user's card through PassManager and keeps the local pass cache in step with the
 * server. The request type is Object and the base class receives null, because the only input, the
 * pass id, is held in a field and passed straight to deleteUserPass. The caller picks the loading
 * mode and text, and the empty-result flow tip is always off. The cache is touched only after a
 * successful deletion.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 删除票卡
 */
public final class PassDeleteModel extends BaseRpcModel<PassManager, DeletePassResult, Object> {

    /**
     * Identifies the card both for the server call and for the two cache removals.
     */
    private String      passId;
    private LoadingMode loadingMode;
    private String      loadingText;

    public PassDeleteModel(String passId, LoadingMode loadingMode, String loadingText) {
        // No request object is used; passId below carries the input instead of mRequest.
        super(PassManager.class, null);
        this.passId = passId;
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // Empty string when no response is held, so callers avoid a null check.
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    /**
     * @return 结果描述
     */
    public final String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    /**
     * @return RPC 运行配置
     */
    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final DeletePassResult requestData(PassManager manager) {
        DeletePassResult result = manager.deleteUserPass(passId);
        // A null result or success false leaves the cache untouched, so a failed delete does not
        // hide a card the server still holds.
        if (result != null && result.success) {
            // 同步删除票卡
            PassCacheManager.getInstance().deleteListPass(passId);
            // The id is removed from both the cached list and the cached details, so neither view
            // keeps showing the deleted card.
            PassCacheManager.getInstance().removePassInfo(passId);
        }
        return result;
    }
}
