/*
 * Chooses the search box's intent handler from the launching activity's groupId extra. The App
 * category, the public platform or public life categories, "everywhere", and the life subscription
 * category each map to their own handler. The chosen handler immediately writes its extras into
 * that same intent. Any other group id, or a missing one, yields null and leaves the intent
 * untouched.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 给intent增加附加的搜索信息
 *
 */
public final class IntentHandlerFactory {
    public static SearchHolder createHandler(Activity activity) {
        SearchHolder holder = null;
        Intent intent = activity.getIntent();
        String groupId = null;
        // Any exception while reading the extra is logged and leaves groupId null, which matches
        // no handler.
        try {
            groupId = intent.getStringExtra("groupId");
        } catch (Exception exption) {
            LogCatLog.printStackTraceAndMore(exption);
        }
        if (TextUtils.equals(groupId, SearchCategory.App.getName())) {
            holder = new AppRecommendIntentHandler();
        } else if (TextUtils.equals(groupId, SearchCategory.PublicPlatForm.getName())
                   || TextUtils.equals(groupId, SearchCategory.PublicLife.getName())) {
            holder = new PublicPlatformIntentHandler(activity);
        } else if (TextUtils.equals(groupId, "everywhere")) {
            holder = new EverywhereIntentHandler();
        } else if (TextUtils.equals(groupId, SearchCategory.LifeSubscription.getName())) {
            holder = new LifeSubscriptionIntentHandler(activity);
        }
        // The extras are applied here, so callers receive a handler whose work on the intent is
        // already done.
        if (holder != null) {
            holder.applyIntentExtras(intent);
        }
        return holder;
    }

}
