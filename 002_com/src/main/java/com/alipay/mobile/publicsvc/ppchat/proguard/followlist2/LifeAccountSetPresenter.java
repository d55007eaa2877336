/*
 * Presenter for the life account settings screen, backed by the LifeAccountManager singleton
 * through LifeAccountApi. setLifeAccount sends a settings request that SetAccountCallback answers,
 * and unfollow sends a by-id request that UnfollowCallback answers. notifyResult persists a result
 * on the BackgroundExecutor without touching the view. ShowCacheTask reads the cached set through
 * this presenter's model.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.LifeAccountApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.AccountSetView;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class LifeAccountSetPresenter extends BasePresenter2 {
    protected final LifeAccountApi model;

    public LifeAccountSetPresenter(AccountSetView accountsetview) {
        super();
        view = accountsetview;
        model = LifeAccountManager.getInstance();
    }

    public final void setLifeAccount(LifeAccountSetRequest lifeaccountsetrequest, boolean flag) {
        LifeAccountApi lifeaccountapi = model;
        SetAccountCallback setaccountcallback = new SetAccountCallback(this);
        // flag is passed unchanged to the model; its meaning is decided by requestLifeAccountSet.
        lifeaccountapi.requestLifeAccountSet(lifeaccountsetrequest, view, setaccountcallback, flag);
    }

    public final void notifyResult(LifeAccountSetResult lifeaccountsetresult) {
        // The save runs off the calling thread, so the caller does not wait for it, and its
        // completion is never reported back.
        BackgroundExecutor.execute(new ResultDispatchTask(this, lifeaccountsetresult));
    }

    public final void unfollow(String s) {
        LifeAccountApi lifeaccountapi = model;
        UnfollowCallback unfollowcallback = new UnfollowCallback(this, s);
        lifeaccountapi.requestLifeAccountSetById(s, view, unfollowcallback);
    }
}
