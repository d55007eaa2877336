/*
 * Fills the intent for a search opened from the public platform with a hot-word key, a query hint
 * from the activity's string resources, and the recommend home type. The activity is held only for
 * that string lookup and is cleared on release, so applyIntentExtras must be called before
 * release.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;

/**
 * 公共：公共平台
 * 
 */
public final class PublicPlatformIntentHandler implements SearchHolder {
    private Activity activity;

    public PublicPlatformIntentHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void release() {
        activity = null;
    }

    @Override
    public final void applyIntentExtras(Intent intent) {
        //标识热词来源
        intent.putExtra("hot_word_key", "advice_hotword_fuwuchuang");
        // Requires the activity passed to the constructor; after release this lookup would fail on
        // a null activity.
        intent.putExtra("queryHint",
            activity.getString(StringIds.hint_ppchat));
        intent.putExtra("homeType", "recommend"); // 就是推荐
    }
}
