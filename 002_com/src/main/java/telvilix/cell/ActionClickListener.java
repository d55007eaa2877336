/*
 * Handles clicks on the voucher action button. It passes the delegate's voucher detail to the
 * hosting O2OPassDetailActivity and ignores clicks that CommonUtils.isFastClick reports as too
 * quick.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.utils.StringUtils;

final class ActionClickListener implements OnClickListener {
    final TelviLixDelegate passView;

    ActionClickListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            // A non-empty btnUrl goes to onVoucherClick. Otherwise onUseConfirm also receives the
            // delegate's entryFrom and operations. Both branches cast the context, so the delegate
            // must sit in an O2OPassDetailActivity.
            if (StringUtils.isNotEmpty(this.passView.voucherDetail.btnUrl)) {
                ((O2OPassDetailActivity) this.passView.getContext()).onVoucherClick(this.passView.voucherDetail);
            } else {
                ((O2OPassDetailActivity) this.passView.getContext()).onUseConfirm(this.passView.voucherDetail, this.passView.entryFrom, this.passView.operations);
            }
        }
    }
}
