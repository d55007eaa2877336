/*
 * Runnable that saves one named argument value under a group for the current user in ClientArgsDb.
 * The value is saved only when the searcher is ready, and it is dropped otherwise. The user ID is
 * looked up when the task runs, not when it is queued.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import com.alipay.android.phone.globalsearch.heat.ClientArgsDb;
import com.alipay.mobile.framework.AlipayApplication;

final class SearchArgTask implements Runnable {
    final String name;
    final String value;
    final String group;
    final LocalSearchServiceImpl service;

    SearchArgTask(LocalSearchServiceImpl service2, String key, String value2, String libName) {
        service = service2;
        name = key;
        value = value2;
        group = libName;
    }


    public final void run() {
        if (service.ensureSearcherReady()) {
            String userId = SearchUtils.getUserIdOrNologin();
            ClientArgsDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), userId).saveArg(name, value, group);
        }
    }
}
