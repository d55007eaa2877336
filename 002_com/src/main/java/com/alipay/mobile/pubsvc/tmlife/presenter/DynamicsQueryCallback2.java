/*
 * Handles the dynamics query RPC. On success it hands the response to ShowDynamicsListTask for
 * saving and then displays the list; on failure it displays an unsuccessful result with no list.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.text.TextUtils;

import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;

final class DynamicsQueryCallback2 implements RpcCallback2 {
    final String publicId;
    final MerchantDynamicsPresenter presenter;

    DynamicsQueryCallback2(MerchantDynamicsPresenter presenter, String publicId) {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    public final void onSuccess(Object obj) {
        TmLifeDynamicsQueryResponse tmLifeDynamicsQueryResponse = (TmLifeDynamicsQueryResponse) obj;
        this.presenter.executor.execute(new ShowDynamicsListTask(this, tmLifeDynamicsQueryResponse));
        // The third argument is true only when publicId is empty, the same case in which
        // ShowDynamicsListTask saves the list. The final false differs from the true that
        // ShowDynamicsCacheTask passes when it shows a cached list.
        this.presenter.showDynamics(true, tmLifeDynamicsQueryResponse.feedDetail.dynamicsList, TextUtils.isEmpty(this.publicId), tmLifeDynamicsQueryResponse.feedDetail.hasMore, false);
    }

    public final void onFail(Object obj) {
        this.presenter.showDynamics(false, null, TextUtils.isEmpty(this.publicId), false, false);
    }
}
