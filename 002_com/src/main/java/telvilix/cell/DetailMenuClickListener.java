/*
 * Click listener that builds the delegate's pop menu for one voucher and shows it as a drop-down
 * anchored to the title bar's generic button.
 */
package telvilix.cell;

import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;

import android.view.View;
import android.view.View.OnClickListener;

public final class DetailMenuClickListener implements OnClickListener {
    final O2OVoucherInstanceDetail voucher;
    final TelviLixDelegate passView;

    public DetailMenuClickListener(TelviLixDelegate passView, O2OVoucherInstanceDetail instanceDetail) {
        this.passView = passView;
        this.voucher = instanceDetail;
    }

    public final void onClick(View v) {
        // initPopMenu runs before the show call, so popMenu is already set up for this voucher
        // when it appears.
        this.passView.initPopMenu(this.voucher);
        this.passView.popMenu.showAsDropDownRight(this.passView.titleBar.getGenericButton());
    }
}
