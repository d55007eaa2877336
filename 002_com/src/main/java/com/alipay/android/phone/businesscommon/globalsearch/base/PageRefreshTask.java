package com.alipay.android.phone.businesscommon.globalsearch.base;

import java.util.Set;

final class PageRefreshTask implements Runnable {
    final int id;
    final SearchPage page;

    PageRefreshTask(SearchPage page, int id) {
        this.page = page;
        this.id = id;
    }

    public final void run() {
        if (page.fragmentManager != null) {
            for (Integer num : (Set<Integer>) page.pages.keySet()) {
                // Example: with id 6 (binary 110), pages 2, 4 and 6 are kept, while pages 1 and 9
                // are reset. Page id 0 is never reset.
                int intValue = num.intValue();
                // Reset every page whose id bits are not all contained in the given id.
                if ((id & intValue) != intValue) {
                    ((BaseSearchFragment) page.pages.get(num)).onReset();
                }
            }
        }
    }
}
