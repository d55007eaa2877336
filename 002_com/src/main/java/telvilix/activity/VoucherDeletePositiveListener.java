/*
 * Positive-button handler that keeps the voucher detail it was created with and, on click, passes
 * it to the activity's checkDiscount instead of reading the activity's current voucher.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;

final class VoucherDeletePositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;
    final O2OVoucherDetail voucherDetail;

    VoucherDeletePositiveListener(O2OPassDetailActivity Activity, O2OVoucherDetail voucherDetail) {
        this.activity = Activity;
        this.voucherDetail = voucherDetail;
    }

    public final void onClick() {
        this.activity.checkDiscount(this.voucherDetail);
    }
}
