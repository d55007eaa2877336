/*
 * Casts the message from the cache read to GroupPassInfoResult and hands it to a CacheRenderTask
 * through runOnUiThread, so rendering happens on the UI thread whichever thread delivers the
 * callback; a null message passes the cast as null.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper.ReadDiskNotify;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.squareup.wire.Message;

final class DiskReadCallback implements ReadDiskNotify {
    final OffersEntryActivity activity;

    DiskReadCallback(OffersEntryActivity offersEntryActivity) {
        this.activity = offersEntryActivity;
    }

    public final void readPbResult(String str, Message message) {
        this.activity.runOnUiThread(new CacheRenderTask(this, (GroupPassInfoResult) message));
    }
}
