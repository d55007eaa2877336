/*
 * Receives person-center RPC outcomes for PersonalCenterActivity. It clears the activity's
 * requesting flag so a later refresh may start a new call. On a non-null success it stores the
 * result and rebuilds the list. Exceptions and failures are logged and passed on to RpcSubscriber.
 */
package com.alipay.android.widgets.asset.activity;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.home.PersonCenterResultPB;

final class PersonCenterSubscriber extends RpcSubscriber {
    final PersonalCenterActivity activity;

    PersonCenterSubscriber(PersonalCenterActivity personalCenterActivity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = personalCenterActivity;
    }

    @Override
    protected final void onException(Exception result, RpcTask task) {
        AssetLogger.logDebug("PersonalCenterTag", "RpcRunner onException" + result);
        this.activity.requesting = false;
        // requesting is cleared before delegating, so refreshCenterInfo can retry even if the base
        // handling shows an error.
        super.onException(result, task);
    }

    @Override
    protected final void onSuccess(Object obj) {
        PersonCenterResultPB result = (PersonCenterResultPB) obj;
        // A null result changes nothing: requesting stays set and no refresh happens.
        if (result != null) {
            AssetLogger.logDebug("PersonalCenterTag", "RpcRunner onSuccess");
            this.activity.personCenterResult = result;
            this.activity.requesting = false;
            // The result is stored before refreshCenterInfo runs, so the rebuild merges the new
            // module values.
            this.activity.refreshCenterInfo();
        }
    }

    @Override
    protected final void onFail(Object obj) {
        PersonCenterResultPB result = (PersonCenterResultPB) obj;
        AssetLogger.logDebug("PersonalCenterTag", "RpcRunner onFail" + result);
        this.activity.requesting = false;
        super.onFail(result);
    }
}
