/*
 * Routes a category click by its action string. QUERY_SECONDARY opens the sub-category fragment,
 * SEARCH opens the fixed search URI, and RECOMMEND opens the result fragment, passing 3. Each of
 * these also writes a click log with the position as text. Any other action does nothing.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;

final class CategoryClickHandler implements CategoryClickListener {
    final SearchPagerAdapter pagerAdapter;

    CategoryClickHandler(SearchPagerAdapter searchPagerAdapter) {
        this.pagerAdapter = searchPagerAdapter;
    }

    @Override
    public final void onCategoryClick(String action, String id, String title, int position) {
        if ("QUERY_SECONDARY".equals(action)) {
            this.pagerAdapter.activity.showCategoryFragment(id, title);
            String valueOf = String.valueOf(position);
            // The category id goes into publicId and the list position, as text, into extra.
            LogEntry logEntry = new LogEntry("UC-SERVICE-15", "clicked", "public", "subCategoryList", "addServiceView", "seeCategory" + id, "");
            logEntry.publicId = id;
            logEntry.extra = valueOf;
            PublicLogAgent.writeLog(logEntry);
        } else if ("SEARCH".equals(action)) {
            PpChatUtils.processUri("appscheme://platformapi.example/startapp?appId=20001003&target=publiclife&closeSuggest=true");
            PublicLogAgent.logSeeCategory(id, String.valueOf(position));
        } else if ("RECOMMEND".equals(action)) {
            this.pagerAdapter.activity.showResultFragment(id, null, 3, title);
            PublicLogAgent.logSeeCategory(id, String.valueOf(position));
        }
    }
}
