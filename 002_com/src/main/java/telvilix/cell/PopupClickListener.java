/*
 * View click listener that forwards a voucher and the Integer in pair.first to the delegate's
 * onMenuItemClick. pair.second is not read here.
 */
package telvilix.cell;

import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;

public final class PopupClickListener implements OnClickListener {
    final O2OVoucherInstanceDetail voucher;
    final Pair pair;
    final TelviLixDelegate passView;

    public PopupClickListener(TelviLixDelegate passView, O2OVoucherInstanceDetail voucher, Pair pair) {
        this.passView = passView;
        this.voucher = voucher;
        this.pair = pair;
    }

    public final void onClick(View view) {
        // pair.first must hold an Integer, otherwise the cast throws at click time.
        this.passView.onMenuItemClick(this.voucher, (Integer) this.pair.first);
    }
}
