/*
 * Task queued on the monitor thread after a result click; it logs the clicked model as a JSON
 * string under the searchResult tag.
 */
package com.alipay.android.phone.globalsearch.result;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;

final class ResultLogTask implements Runnable
{
    final GlobalSearchModel model;
    final SearchResultClickHandler owner;

    ResultLogTask(final SearchResultClickHandler owner, final GlobalSearchModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void run() {
        LogCatLog.i("searchResult", this.model.toJson().toJSONString());
    }
}
