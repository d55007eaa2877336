/*
 * Positive-button handler that captures a voucher detail, pass id and parsed operations at
 * construction and, on click, forwards them to the activity's onUseConfirm. It has the same shape
 * as VoucherConfirmListener but routes the click to onUseConfirm instead of checkDiscountShare.
 */
package telvilix.activity;

import telvilix.OperationParser;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;

public final class VoucherPositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;
    final O2OVoucherDetail voucherDetail;
    final String passId;
    final OperationParser operations;

    public VoucherPositiveListener(O2OPassDetailActivity Activity, O2OVoucherDetail voucherDetail, String passId, OperationParser operations) {
        this.activity = Activity;
        this.voucherDetail = voucherDetail;
        this.passId = passId;
        this.operations = operations;
    }

    public final void onClick() {
        this.activity.onUseConfirm(this.voucherDetail, this.passId, this.operations);
    }
}
