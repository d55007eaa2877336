/*
 * Handles a tap on one of the six hot word buttons of HotwordFragment. It finds the matching word
 * and runs it as a search in the current tab. Only when the tab accepts the search does it record
 * click feedback and log events.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.factory.HotwordItem;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.SearchManager;
import com.alipay.mobile.common.logging.LogCatLog;

final class HotwordClickListener implements OnClickListener {
    final HotwordFragment host;

    HotwordClickListener(HotwordFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        final int id = view.getId();
        // Maps button ids to item positions 0 to 5; an id that matches none of them falls back to
        // position 0.
        if (id==ViewIds.hw_btn_1) index = 0;
        else if (id==ViewIds.hw_btn_2) index = 1;
        else if (id==ViewIds.hw_btn_3) index = 2;
        else if (id==ViewIds.hw_btn_4) index = 3;
        else if (id==ViewIds.hw_btn_5) index = 4;
        else if (id==ViewIds.hw_btn_6) index = 5;
        HotwordItem item = host.hotwordData.getItem(index);
        String show = item.getShowText();
        // The shown text is only logged; the value text is what gets searched.
        String query = item.getValueText();
		
		host.searchController.getDataSource().hideKeyboard();
        int type = host.searchController.getMode();
        String groupId = host.searchController.getKeyword();
        SearchRequest2 request = new SearchRequest2(query);
        request.category = "hotword";
        request.buttonText = "hotword";
        // queryTab reports whether the search was submitted; when it was not, nothing is logged.
        final boolean submit = host.searchController.getTabController().queryTab(type, groupId, request);
        if (submit) {
        	SearchTabController.logEvent(groupId, query);
            // Turns on SearchManager logging, then sends CLICK feedback for the word's object id
            // under the host's space code.
            SearchManager.loggingEnabled = true;
            HotwordCache.sendFeedback(host.spaceCode, item.objectId, "CLICK");
            SearchLogger.logItemClicked("hotClick", "resultClick", item.objectId, host.searchController.getKeyword(), index, item.getShowText(), host.hotwordData.bucketId, request.sessionToken);
            LogCatLog.i("searchHotword", "click = "+show+" query = "+query);
        }
    }
    
}
