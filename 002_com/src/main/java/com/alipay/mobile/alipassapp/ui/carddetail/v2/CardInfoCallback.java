/*
 * Receives the outcome of a card-info RPC on behalf of CardDetailActivity and logs each callback
 * through the activity's logger. A successful CardInfoResult is always written to the disk cache.
 * Unless the callback is silent, the result is then either routed to the old detail page or
 * rendered and reported as an exposure event. Failures reach the activity only when the callback
 * is not silent.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

import java.util.HashMap;
import java.util.Map;

final class CardInfoCallback extends BaseRpcListener {
    /**
     * When true, the call only refreshes the cache: failures are not handed on and nothing is
     * rendered.
     */
    final boolean silent;
    final CardDetailActivity activity;

    CardInfoCallback(CardDetailActivity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, final String bizCode, String bizMsg) {
        activity.logger.debug((new StringBuilder())
                .append("onBizFailed:###bizCode = ").append(bizCode)
                .append(", bizMsg=").append(bizMsg)
                .toString());
        if (silent) {
            return;
        }

        // Failure handling is left to the activity, which receives the executor and the business
        // code.
        activity.handleRpcFailure(rpcExecutor, bizCode);
    }

    @Override
    public final void onRpcSucceeded(Object data) {
        activity.logger.debug("onBizSuccess:###");
        // Any other payload, including null, is only logged as a warning.
        if (data instanceof CardInfoResult) {
            CardInfoResult result = (CardInfoResult) data;
            // Caching comes before the silent check, so even a silent refresh updates the cache,
            // keyed by buildCacheKey of the passId.
            DiskCacheHelper.asyncWriteToDisk(result, CardDetailActivity.buildCacheKey(result.passId));
            // When routeToOldDetailIfNeeded returns true, both display and expose tracking are skipped.
            if (!silent && !activity.routeToOldDetailIfNeeded(result)) {
                activity.renderCard(result);
                Map params = new HashMap();
                // The exposure event carries the template id held statically on the activity.
                params.put("card_id", CardDetailActivity.templateId);
                SpmMonitorWrap.behaviorExpose(activity, "a144.b1960.c6230", params);
            }
        } else {
            activity.logger.warn((new StringBuilder())
                    .append("Rpc return invalid. which = ")
                    .append(data).toString());
        }
    }

    /**
     * Gateway errors are only logged, whether or not the call is silent.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int resultCode, String msg) {
        activity.logger.debug("onGwException:###");
    }
}
