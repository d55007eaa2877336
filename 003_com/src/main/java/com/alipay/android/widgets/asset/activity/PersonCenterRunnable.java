/*
 * The work an RpcRunner performs for PersonalCenterActivity: it queries person-center data using
 * the activity's shared request object.
 */
package com.alipay.android.widgets.asset.activity;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.PersonCenterPBManager;

final class PersonCenterRunnable implements RpcRunnable {
    final PersonalCenterActivity activity;

    PersonCenterRunnable(PersonalCenterActivity personalCenterActivity) {
        this.activity = personalCenterActivity;
    }

    @Override
    public final Object execute(Object[] args) {
        // The proxy is created on first use and cached on the activity, so later runs reuse it.
        // The args array is ignored.
        if (this.activity.personCenterPBManager == null) {
            this.activity.personCenterPBManager = (PersonCenterPBManager) MicroServiceUtil.getRpcProxy(PersonCenterPBManager.class);
        }
        return this.activity.personCenterPBManager.queryPersonCenterV996(this.activity.request);
    }
}
