/*
 * Routes the outcome of a biz-type request back to a BizTypePresenter's view. Both onFail and
 * onSuccess cast the payload to BizTypeResult and call showBizTypes, so the view must tell success
 * from failure from the result itself. Nothing is shown once the view is detached.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.BizTypeView;
import com.alipay.publiccore.client.pb.BizTypeResult;

final class BizTypeCallback implements ResponseCallback {
    final BizTypePresenter presenter;

    BizTypeCallback(BizTypePresenter biztypepresenter) {
        presenter = biztypepresenter;
    }

    public final void onFail(Object obj) {
        BizTypeResult biztyperesult = (BizTypeResult)obj;
        if (presenter.isViewAttached()) {
            ((BizTypeView)presenter.view).showBizTypes(biztyperesult);
        }
    }

    public final void onSuccess(Object obj) {
        BizTypeResult biztyperesult = (BizTypeResult)obj;
        if (presenter.isViewAttached()) {
            ((BizTypeView)presenter.view).showBizTypes(biztyperesult);
        }
    }
}
