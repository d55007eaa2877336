/*
 * Handles taps in the more pop menu: position indexes the same item list the menu was built from,
 * and the item's icon id picks share or delete.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.os.AsyncTask;
import android.os.Build;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.common.PassShareInfoTask;
import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class MenuItemClickListener implements OnItemClickListener {
	final ArrayList items;
	final CardInfoResult result;
	final CardDetailPanel host;

	MenuItemClickListener(CardDetailPanel panel, ArrayList arraylist,
                                CardInfoResult cardInfoResult) {
		host = panel;
		items = arraylist;
		result = cardInfoResult;

	}

	public final void onItemClick(int position) {
		PopMenuItem item = (PopMenuItem) items
				.get(position);
		int id = item.getResId();
		// Share runs a PassShareInfoTask with the passId and a fixed second argument. On Honeycomb
		// and later it uses the thread pool executor, because plain execute runs tasks serially
		// there.
		if (id == com.alipay.mobile.ui.R.drawable.float_share) {// 分享
			final PassShareInfoTask task = new PassShareInfoTask(
					host.getContext());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR,
						new String[] { result.passId, "20000062" });
			} else {
				task.execute(new String[] { result.passId, "20000062" });
			}

			// Only non-fund cards record the share click.
			if (!host.isFundCard) {
				SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b16.c21.d42",new String[0]);
			}
		} else if (id == com.alipay.mobile.ui.R.drawable.float_delete) {// 删除
			// The confirmation dialog records its own delete click.
			host.showDeleteConfirm(result);
		}
	}
}
