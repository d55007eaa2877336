/*
 * Click handler that opens the URL stored in a PassInfo2's value field and then records a click
 * event against the detail activity, which it reaches through the holder's parent delegate.
 */
package telvilix.cell;

import telvilix.PassInfo2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

final class ActionClickListener2 implements View.OnClickListener {
    final PassInfo2 info;
    final HeaderViewHolder2 holder;

    ActionClickListener2(HeaderViewHolder2 headerViewHolder, PassInfo2 passInfo) {
        this.holder = headerViewHolder;
        this.info = passInfo;
    }

    public final void onClick(View v) {
        AlipayUtils.executeUrl(this.info.value);
        SpmMonitorWrap.behaviorClick(this.holder.parent.activity, "a5.b15.c13.d892");
    }
}
