/*
 * Asks the official-account facade for the detail of one public account. run builds an
 * OfficialAccountReq from the public id, the follow type and the activity's ext args. It passes
 * the request to queryOfficialDetail and keeps nothing from the call, so any effect comes from the
 * facade itself.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.official.FacadeHolder;
import com.alipay.publiccore.client.req.OfficialAccountReq;

import java.util.Map;

final class BaseDetailQueryOfficialTask implements Runnable {
    final String publicId;
    final String followType;
    final BaseDetailActivity activity;

    BaseDetailQueryOfficialTask(BaseDetailActivity baseDetailActivity, String publicId, String followType) {
        this.activity = baseDetailActivity;
        this.publicId = publicId;
        this.followType = followType;
    }

    public final void run() {
        OfficialAccountReq officialAccountReq = new OfficialAccountReq();
        officialAccountReq.publicId = this.publicId;
        officialAccountReq.followType = this.followType;
        officialAccountReq.extArgs = this.activity.collectExtArgs();
        // A new FacadeHolder is created on each run, and its officialAccountFacade field is the
        // call target.
        FacadeHolder facadeHolder = new FacadeHolder();
        String publicId = this.publicId;
        String followType = this.followType;
        Map extArgs = this.activity.collectExtArgs();
        OfficialAccountReq queryReq = new OfficialAccountReq();
        queryReq.publicId = publicId;
        queryReq.followType = followType;
        queryReq.extArgs = extArgs;
        facadeHolder.officialAccountFacade.queryOfficialDetail(queryReq);
    }
}
