/*
 * Requests ad-space info for two search-bar space codes in one batch call, and the results are
 * delivered to the fragment's shared adsCallBack.
 */
package com.alipay.android.launcher;

import java.util.ArrayList;
import java.util.List;

class TabLauncherFragment$13 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$13(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A new list is built on each run, so repeated runs never share or grow it.
        List<String> spaceCodes = new ArrayList<>();
        spaceCodes.add("searchbar_friend");
        spaceCodes.add("searchbar_wealth");
        this.this$0.mAdsService.batchGetSpaceInfoByCode(spaceCodes, null, false, this.this$0.adsCallBack);
    }
}
