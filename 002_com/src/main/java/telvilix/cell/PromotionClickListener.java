/*
 * Handles a click on one promotion tag. It opens the tag's linkUrl through AlipayUtils and records
 * a click event under the tag's 1-based index, skipping clicks that CommonUtils.isFastClick
 * rejects.
 */
package telvilix.cell;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDesc;

final class PromotionClickListener implements OnClickListener {
    final O2OVoucherDesc desc;
    final int position;
    final PromotionViewHolder holder;

    PromotionClickListener(PromotionViewHolder holder, O2OVoucherDesc desc, int spmTagIndex) {
        this.holder = holder;
        this.desc = desc;
        this.position = spmTagIndex;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(this.desc.linkUrl);
            // The index is the same one PromotionDelegate used for the view's SPM tag, so the
            // recorded click id matches the tag string set on that view.
            SpmMonitorWrap.behaviorClick(this.holder.delegate.activity, "a5.b15.c14." + this.position);
        }
    }
}
