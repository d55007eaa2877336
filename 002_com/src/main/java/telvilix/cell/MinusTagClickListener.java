/*
 * Click handler for a header's minus tag. It logs the click against the detail activity first and
 * then opens the header model's minus URL, which it reads at click time rather than at
 * construction.
 */
package telvilix.cell;

import telvilix.model.HeaderModel;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

final class MinusTagClickListener implements View.OnClickListener {
    final HeaderModel headerModel;
    final HeaderViewHolder2 holder;

    MinusTagClickListener(HeaderViewHolder2 headerViewHolder, HeaderModel headerModel2) {
        this.holder = headerViewHolder;
        this.headerModel = headerModel2;
    }

    public final void onClick(View v) {
        SpmMonitorWrap.behaviorClick(this.holder.parent.activity, "a5.b15.c13.d875");
        AlipayUtils.executeUrl(this.headerModel.getMinusUrl());
    }
}
