/*
 * Handles row taps, follow taps and paging for a public-account list on the fragment's behalf. A
 * row tap opens its action URL if one is set. Otherwise it opens the account's target list when
 * already followed, or its home page when not, and reports those two cases to the fragment's
 * callback. hasMore and loadMore drive paging from the fragment's dataLoaded, hasNextPage and
 * isLoading flags.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.PublicItemCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.SchemeUtils2;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;

final class PublicItemClickListener implements PublicItemCallback {
    final BasePublicListFragment fragment;

    PublicItemClickListener(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(CategoryResultWrapper item, int position) {
        if((item == null) || (SchemeUtils2.isRapidRepeat())) {
            return;
        }

        if(StringUtils.isNotBlank(item.actionUrl)) {
            // The URL route passes the source and display fields as scheme parameters and reports
            // nothing to the callback.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("sourceId", this.fragment.currentViewId);
            params.put("sourceParam", item.sourceParam);
            params.put("avater", item.avatar);
            params.put("isFollow", item.isFollow);
            params.put("publicName", item.name);
            params.put("backPublicTab", "1");
            SchemeUtils2.openScheme(item.actionUrl, params);
        }
        else if("1".equalsIgnoreCase(item.isFollow)) {
            JumpUtils.openTargetList(item.publicId, item.name, this.fragment.currentViewId, item.sourceParam);
            if(this.fragment.callback != null) {
                this.fragment.callback.onPublicClick(item.publicId, String.valueOf(position));
            }
        }
        else {
            JumpUtils.openPublicHome(item.publicId, this.fragment.currentViewId, item.sourceParam);
            if(this.fragment.callback != null) {
                this.fragment.callback.onPublicDetails(item.publicId, String.valueOf(position));
            }
        }
    }

    public final boolean hasMore() {
        boolean more = false;
        if(this.fragment.dataLoaded) {
            if(this.fragment.hasNextPage) {
                more = true;
            }
            else {
                // When loaded data has no next page, pull-over is enabled on pushOverView and
                // false is returned.
                this.fragment.pushOverView.setEnablePullOver(true);
            }
        }

        return more;
    }

    public final void loadMore() {
        if(this.fragment.dataLoaded) {
            this.fragment.loadInBackground();
        }
        else {
            // Before data has loaded, the request is only recorded in isLoading, and
            // ListRefreshWithLogTask starts it later if a next page exists.
            this.fragment.isLoading = true;
        }
    }

    public final void onAddClick(CategoryResultWrapper item, int position) {
        if(item == null) {
            return;
        }

        // The row shows as added before the follow request runs; PublicRequestTask and
        // PublicResultHandler set its status back to "0" on failure.
        this.fragment.adapter.showAddedStatus(item.publicId);
        PublicRequestTask requestTask = new PublicRequestTask(this.fragment, item, this.fragment.adapter);
        BackgroundExecutor.execute(requestTask);
        if(this.fragment.callback == null) {
            return;
        }

        this.fragment.callback.onAddPublic(item.publicId, String.valueOf(position));
    }
}
