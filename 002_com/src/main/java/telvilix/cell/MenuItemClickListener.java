/*
 * Ties one voucher to a pop-menu item click. It forwards the clicked position together with that
 * voucher to the delegate's onPopMenuItemClick.
 */
package telvilix.cell;

import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;

final class MenuItemClickListener implements OnItemClickListener {
    final O2OVoucherInstanceDetail voucher;
    final TelviLixDelegate passView;

    MenuItemClickListener(TelviLixDelegate passView, O2OVoucherInstanceDetail voucher) {
        this.passView = passView;
        this.voucher = voucher;
    }

    public final void onItemClick(int position) {
        this.passView.onPopMenuItemClick(position, this.voucher);
    }
}
