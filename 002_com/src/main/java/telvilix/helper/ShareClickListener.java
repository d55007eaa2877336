/*
 * Click handler for O2OPassDetailActivity's share control: it passes the activity, voucher detail
 * and share result given at construction to SharePopupHelper.shareToFeed. Clicks for which
 * CommonUtils.isFastClick returns true are ignored, so rapid repeated taps do not start sharing
 * more than once.
 */
package telvilix.helper;

import telvilix.activity.O2OPassDetailActivity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;

final class ShareClickListener implements View.OnClickListener {
    final O2OPassDetailActivity activity;
    final PassShareResult shareResult;
    final O2OVoucherDetail voucherDetail;

    ShareClickListener(O2OPassDetailActivity o2OPassDetailActivity, O2OVoucherDetail o2OVoucherDetail, PassShareResult passShareResult) {
        this.activity = o2OPassDetailActivity;
        this.voucherDetail = o2OVoucherDetail;
        this.shareResult = passShareResult;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            SharePopupHelper.shareToFeed(this.activity, this.voucherDetail, this.shareResult);
        }
    }
}
