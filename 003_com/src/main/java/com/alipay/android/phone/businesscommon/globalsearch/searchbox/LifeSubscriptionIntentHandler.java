/*
 * Fills the intent for a search opened from life subscriptions with a hot-word key, a query hint
 * from the activity's string resources, and the recommend home type. The activity is held only for
 * that string lookup and is cleared on release, so applyIntentExtras must run before release.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;

/**
 * 打开搜索框的时候的参数
 *
 */
public final class LifeSubscriptionIntentHandler implements SearchHolder {
    private Activity activity;

    public LifeSubscriptionIntentHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void release() {
        activity = null;
    }

    @Override
    public final void applyIntentExtras(Intent intent) {
        intent.putExtra("hot_word_key", "advice_hotword_shenghuohao");
        // This needs the activity set by the constructor; after release the lookup would fail on a
        // null activity.
        intent.putExtra("queryHint",
            activity.getString(StringIds.hint_lift));
        intent.putExtra("homeType", "recommend"); // 就是推荐
    }
}
