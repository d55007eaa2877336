/*
 * Handles a tap on an image row. It opens the entry's jumpUrl, then reports the click under the
 * same tag the delegate set on the row, reaching the activity through the holder's delegate.
 */
package telvilix.cell;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OImageDesc;

final class GraphicClickListener implements View.OnClickListener {
	
	final GraphicViewHolder holder;
    final O2OImageDesc desc;

	GraphicClickListener(GraphicViewHolder holder, O2OImageDesc desc) {
		this.holder = holder;
		this.desc = desc;
	}

	@Override
	public final void onClick(View view) {
		AlipayUtils.executeUrl(desc.jumpUrl);
		SpmMonitorWrap.behaviorClick(holder.delegate.activity, "a5.b15.c15.d266");
	}

}
