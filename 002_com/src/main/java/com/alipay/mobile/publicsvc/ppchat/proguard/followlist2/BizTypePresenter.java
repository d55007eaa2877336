/*
 * Presenter that asks the BizTypeManager singleton, through the BizTypeApi interface, for biz
 * types and hands each reply to a BizTypeCallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.BizTypeManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.BizTypeApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.BizTypeView;
import com.alipay.publiccore.client.pb.BizTypeRequest;

public final class BizTypePresenter extends BasePresenter2 {
    protected BizTypeApi model;

    public BizTypePresenter(BizTypeView biztypeview) {
        super();
        view = biztypeview;
        model = BizTypeManager.getInstance();
    }

    public final void loadBizType(BizTypeRequest biztyperequest) {
        BizTypeApi biztypeapi = model;
        BizTypeCallback biztypecallback = new BizTypeCallback(this);
        // A new callback is made for each call. The current view goes along with the request, and
        // the callback checks attachment again when the reply arrives.
        biztypeapi.requestBizType(biztyperequest, view, biztypecallback);
    }
}
