/*
 * Looks up SocialSdkGroupService through the service's micro application context and asks it to
 * query and load the profile of the single captured group id.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.personalbase.service.SocialSdkGroupService;

import java.util.ArrayList;

final class QueryGroupProfileRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final String groupId;

    QueryGroupProfileRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, String str) {
        this.service = socialSdkContactServiceImpl;
        this.groupId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SocialSdkGroupService socialSdkGroupService = (SocialSdkGroupService) this.service.getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
        // The group service takes a list, so the one id is wrapped in a new single-element
        // ArrayList; true is passed as given.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.groupId);
        socialSdkGroupService.queryAndLoadGroupProfile(arrayList, true);
    }
}
