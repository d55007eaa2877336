/*
 * Routes the outcome of a follow RPC to MerchantDynamicsPresenter.refreshFollowButton, together
 * with the public id the callback was created for.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;

public final class FollowCallback2 implements RpcCallback2 {
    final MerchantDynamicsPresenter presenter;
    final String publicId;

    public FollowCallback2(MerchantDynamicsPresenter presenter, String publicId) {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    public final void onSuccess(Object obj) {
        this.presenter.refreshFollowButton(this.publicId, (TmLifeDoFollowResponse) obj);
    }

    public final void onFail(Object obj) {
        // The failure object is cast to the same response type as on success, so the presenter
        // receives both outcomes through one method.
        this.presenter.refreshFollowButton(this.publicId, (TmLifeDoFollowResponse) obj);
    }
}
