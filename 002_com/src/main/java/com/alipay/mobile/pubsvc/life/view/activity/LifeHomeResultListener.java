/*
 * Routes the life home RPC response to onLifeHomeResult; success and failure both cast the payload
 * to LifeHomeResult and call the same method, so that method has to tell the two apart from the
 * result itself.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;

final class LifeHomeResultListener implements ResponseCallback {
    final LifeHomeActivity activity;

    LifeHomeResultListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    @Override
    public final void onSuccess(Object rslt) {
        this.activity.onLifeHomeResult((LifeHomeResult) rslt);
    }

    @Override
    public final void onFail(Object rslt) {
        this.activity.onLifeHomeResult((LifeHomeResult) rslt);
    }
}
