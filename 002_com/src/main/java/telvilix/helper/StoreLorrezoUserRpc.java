/*
 * RPC model that tells UserInfoService the user accepted protocol protocolKey. syncIfNeeded runs
 * it through RpcExecutor unless the sync flag under cacheKey already reads "true". requestData
 * puts the key on the request, calls storeLorrezoUserProtocol and sets the flag on success.
 * AgreementManager sets protocolKey and cacheKey whenever the protocol changes; until then
 * syncIfNeeded does nothing.
 */
package telvilix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.StoreLorrezoUserRequest;
import com.alipay.mobilecsa.common.service.rpc.response.StoreLorrezoUserResponse;
import com.alipay.mobilecsa.common.service.rpc.service.UserInfoService;

public final class StoreLorrezoUserRpc extends BaseRpcModel {
    /**
     * Example: key "A1" gives the sync flag key "shopDetailAgreement_kb_isSyncRpc_A1".
     */
    static String syncKeyFormat = "shopDetailAgreement_kb_isSyncRpc_%s";
    String cacheKey;
    String protocolKey;
    /**
     * Replaced by a new executor on each sync run.
     */
    RpcExecutor rpcExecutor;

    public StoreLorrezoUserRpc() {
        super(UserInfoService.class, new StoreLorrezoUserRequest());
    }

    public final void syncIfNeeded(Activity activity) {
        // No protocol key means no request; a stored "true" means the server already confirmed it.
        if (!TextUtils.isEmpty(this.protocolKey) && !"true".equals(DiskCacheHelper.readFromCache(String.class, this.cacheKey))) {
            this.rpcExecutor = new RpcExecutor(this, activity);
            this.rpcExecutor.run();
        }
    }

    /**
     * Silent loading and no tip on an empty result keep the sync hidden from the user.
     */
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        rpcRunConfig.showFlowTipOnEmpty = false;
        return rpcRunConfig;
    }

    protected final Object requestData(Object obj) {
        UserInfoService userInfoService = (UserInfoService) obj;
        ((StoreLorrezoUserRequest) this.mRequest).lorrezoUserProtocol = this.protocolKey;
        StoreLorrezoUserResponse storeLorrezoUserProtocol = userInfoService.storeLorrezoUserProtocol((StoreLorrezoUserRequest) this.mRequest);
        // Both success and signSuccess must be true; otherwise the flag stays unset and a later
        // syncIfNeeded sends the request again.
        if (storeLorrezoUserProtocol != null && storeLorrezoUserProtocol.success && storeLorrezoUserProtocol.signSuccess) {
            DiskCacheHelper.writeToDisk("true", this.cacheKey);
        }
        return storeLorrezoUserProtocol;
    }
}
