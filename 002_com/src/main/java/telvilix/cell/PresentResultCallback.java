/*
 * Receives the result of a present request for one voucher and routes it to the delegate. Success
 * goes to onPresentSuccess with the cloud flag; failure goes to onPresentFailed with the error
 * code, message and result view.
 */
package telvilix.cell;

import com.alipay.mobile.alipassapp.api.AlipassApiService.AlipassPresentResultCallback;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;

final class PresentResultCallback extends AlipassPresentResultCallback {
    final O2OVoucherInstanceDetail voucher;
    final TelviLixDelegate passView;

    PresentResultCallback(TelviLixDelegate passView, O2OVoucherInstanceDetail voucher) {
        this.passView = passView;
        this.voucher = voucher;
    }

    public final void onResponse(boolean success, String errorCode, String errorMsg, String resultView, boolean isCloud) {
        if (success) {
            this.passView.onPresentSuccess(isCloud, this.voucher);
        } else {
            this.passView.onPresentFailed(errorCode, errorMsg, resultView, this.voucher);
        }
    }

    public final void onException(String extra, String errorTip) {
        // The exception path only calls the static logPresentFailure; neither instance handler
        // runs.
        TelviLixDelegate.logPresentFailure(extra, errorTip, this.voucher);
    }
}
