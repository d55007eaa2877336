/*
 * Marks a search box opened for app recommendation by writing fixed extras into the launching
 * intent: the hot-word source, the recommend home type, a fixed group id and a flag that turns
 * suggestions off. It holds no state, so release has nothing to drop.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;

/**
 * 打开搜索框的时候的参数
 *
 */
public final class AppRecommendIntentHandler implements SearchHolder {

    /* (non-Javadoc)
     * @see com.alipay.android.phone.Releasable#release()
     */
    @Override
    public final void release() {
        //do nothing
    }

    @Override
    public final void applyIntentExtras(Intent intent) {
        //标识热词来源
        intent.putExtra("hot_word_key", "app_recommend");
        intent.putExtra("homeType", "recommend"); // 就是推荐
        intent.putExtra("groupId", "app_server"); //固定值
        //关闭suggest
        intent.putExtra("closeSuggest", true);
    }
}
