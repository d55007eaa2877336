/*
 * Lazily created singleton that holds two beehive result processors and a CommunityPbRpc proxy.
 * The proxy is fetched when the instance is built, and ensurePbRpc fetches it again if the field
 * has become null. Callers reach shared state only through getInstance.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;

public final class CommunityRpcManager {
    public static CommunityRpcManager instance;
    /**
     * Both processors get this manager as their host while the instance is still being built.
     */
    public BaseRpcResultProcessor alternateResultProcessor = new DeleteRewardResultProcessor(this);
    public BaseRpcResultProcessor defaultResultProcessor = new DeletePraiseResultProcessor(this);
    /**
     * Resolved in the field initializer, so the first getInstance call also performs the proxy
     * lookup.
     */
    CommunityPbRpc pbRpc = ((CommunityPbRpc) MicroServiceUtil.getRpcProxy(CommunityPbRpc.class));

    private CommunityRpcManager() {
    }

    /**
     * The first call creates and stores the instance; later calls return that same object.
     */
    public static CommunityRpcManager getInstance() {
        if (instance == null) {
            instance = new CommunityRpcManager();
        }
        return instance;
    }

    // Returns the manager's RPC proxy, fetching it again if it is missing.
    static CommunityPbRpc ensurePbRpc(CommunityRpcManager manager) {
        // The field is package-visible and not final, so it may be null. The fresh proxy is stored
        // back so later calls reuse it.
        if (manager.pbRpc == null) {
            manager.pbRpc = (CommunityPbRpc) MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
        }
        return manager.pbRpc;
    }
}
