/*
 * Receives a card info result read back from the disk cache and hands it to the activity on the UI
 * thread through a CardInfoResultTask.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class CardInfoReadNotify implements DiskCacheHelper.ReadJsonNotify {
    final CardDetailActivity activity;

    CardInfoReadNotify(CardDetailActivity activity) {
        this.activity = activity;
    }

    public void readJsonResult(Object obj) {
        // A null result passes the cast, but an object of any other type throws
        // ClassCastException.
        CardInfoResult result = (CardInfoResult) obj;
        this.activity.runOnUiThread(new CardInfoResultTask(this, result));
    }
}
