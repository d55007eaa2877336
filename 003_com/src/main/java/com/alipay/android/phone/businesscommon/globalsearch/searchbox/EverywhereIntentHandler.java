/*
 * Prepares the intent for the "everywhere" search. It sets the default home type and supplies a
 * hot-word key when the caller gave none. It copies the optional content_type and city_code extras
 * both into a JSON object and into ClientArgsHelper under the "everywhere" group, for the current
 * user id or the not-logged-in id. The JSON is always written back as the filtArgs extra, as an
 * empty object when neither extra is present.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Application;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;
import com.alipay.android.phone.globalsearch.storage.ClientArgsHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开搜索框的时候的参数
 *
 */
public final class EverywhereIntentHandler implements SearchHolder {

    /* (non-Javadoc)
     * @see com.alipay.android.phone.Releasable#release()
     */
    @Override
    public final void release() {
        //do nothing
    }

    @Override
    public final void applyIntentExtras(Intent intent) {
        intent.putExtra("homeType", "default");
        // A hot-word key already supplied by the caller is kept, and only a missing one gets the
        // default.
        if (!intent.hasExtra("hot_word_key")) {
            intent.putExtra("hot_word_key", "advice_hotword_daowei"); //如果是省略掉
        }
        // 以下为参数，仅当参数存在时执行
        Application application = AlipayApplication.getInstance().getApplicationContext();
        String userId = SearchUtils.getUserIdOrNologin();
        String keyword = null;
        JSONObject args = new JSONObject();
        // Each extra is handled on its own. If args.put throws, the exception is logged and the
        // ClientArgsHelper write for that key is skipped too, because it comes after args.put in
        // the same try.
        if (intent.hasExtra("content_type")) {
            try {
                keyword = intent.getStringExtra("content_type");
                args.put("content_type", keyword);
                ClientArgsHelper.getInstance(application, userId).putArg("everywhere",
                    "content_type", keyword);
            } catch (JSONException e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
        // A city_code alone still writes filtArgs with just that key, and it is stored
        // independently of content_type.
        if (intent.hasExtra("city_code")) {
            try {
                keyword = intent.getStringExtra("city_code");
                args.put("city_code", keyword);
                ClientArgsHelper.getInstance(application, userId).putArg("everywhere", "city_code",
                    keyword);
            } catch (JSONException e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
        // Example: the extras content_type and city_code both present give a filtArgs string
        // holding both keys; with neither present it is "{}".
        intent.putExtra("filtArgs", args.toString());
    }
}
