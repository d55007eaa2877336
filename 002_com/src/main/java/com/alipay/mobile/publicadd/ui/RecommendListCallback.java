/*
 * Links the recommendation list's events to the search activity and to logging. Load start shows
 * the activity's progress and load end hides it. Clicks on an item, its details or its add button
 * each write a click log tagged with source "special". Seen ids reported on destroy become a
 * behaviour event and an exposure message.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;

import java.util.List;

final class RecommendListCallback implements ListEventCallback {
    final SearchPagerAdapter pagerAdapter;

    RecommendListCallback(SearchPagerAdapter searchPagerAdapter) {
        this.pagerAdapter = searchPagerAdapter;
    }

    @Override
    public final void onFirstLoaded() {
        // LoadDataTask calls this after the quick result and before the page fetch, so progress is
        // shown during the fetch.
        this.pagerAdapter.activity.showProgress();
    }

    @Override
    public final void onPublicClick(String publicId, String extra) {
        LogEntry logEntry = new LogEntry("UC-SERVICE-12", "clicked", "public", "publicContactView", "addServiceView", "seePublic" + publicId, "");
        logEntry.publicId = publicId;
        logEntry.extra = extra;
        logEntry.source = "special";
        PublicLogAgent.writeLog(logEntry);
    }

    @Override
    public final void onListSaved(List list) {
        // A null or empty list logs nothing. Each id is followed by a caret, so [a, b] gives
        // "a^b^".
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Elements must be strings, since the loop casts each one.
            for (String id : (List<String>) list) {
                sb.append(id);
                sb.append("^");
            }
            String ids = sb.toString();
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SERVICE-55");
            behavor.setAppID("20000048");
            behavor.setSeedID("addServiceSpecialList");
            behavor.setParam1(ids);
            LoggerFactory.getBehavorLogger().event("", behavor);
            this.pagerAdapter.activity.sendExposureMessage(list, "20000048recommend");
        }
    }

    @Override
    public final void onLoadDone() {
        // Called from LoadDataTask's finally block, so progress is hidden after both success and
        // failure.
        this.pagerAdapter.activity.hideProgress();
    }

    @Override
    public final void onPublicDetails(String publicId, String extra) {
        LogEntry logEntry = new LogEntry("UC-SERVICE-13", "clicked", "public", "publicDetailsView", "addServiceView", "seePublic" + publicId, "");
        logEntry.publicId = publicId;
        logEntry.extra = extra;
        logEntry.source = "special";
        PublicLogAgent.writeLog(logEntry);
    }

    @Override
    public final void onAddPublic(String publicId, String extra) {
        LogEntry logEntry = new LogEntry("UC-SERVICE-52", "clicked", "public", "", "addServiceView", "addPublic" + publicId, "");
        logEntry.publicId = publicId;
        logEntry.extra = extra;
        logEntry.source = "special";
        PublicLogAgent.writeLog(logEntry);
    }
}
