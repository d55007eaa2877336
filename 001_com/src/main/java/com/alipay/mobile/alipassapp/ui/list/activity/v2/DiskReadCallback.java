/*
 * Receives the protobuf from DiskCacheHelper's async read, casts it to GroupPassInfoResult and
 * posts a RenderCacheTask to the activity's UI thread, where views may be touched.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.squareup.wire.Message;

final class DiskReadCallback implements DiskCacheHelper.ReadDiskNotify {
	final OffersEntryActivity activity;

	DiskReadCallback(OffersEntryActivity offersEntryActivity) {
		activity = offersEntryActivity;
	}

	@Override
	public void readPbResult(String key, Message value) {
		final GroupPassInfoResult data =  (GroupPassInfoResult)value;
        activity.runOnUiThread(new RenderCacheTask(this, data));
	}
}
