/*
 * Holds the purchase cell's button views. Once TelviLixDelegate is initialized, it also subscribes
 * to a local broadcast that can hide the button. When not initialized, it only makes the button
 * invisible and registers nothing.
 */
package telvilix.cell;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;

final class PurchaseBtnViewHolder extends RecyclerView.ViewHolder {
    APLinearLayout btnWrap;
    APProgressBar btnProgress;
    APTextView btnText;
    final PurchaseBtnAdapterDelegate owner;
    private BroadcastReceiver receiver;

    public PurchaseBtnViewHolder(PurchaseBtnAdapterDelegate purchaseBtnAdapterDelegate, View itemView) {
        super(itemView);
        this.owner = purchaseBtnAdapterDelegate;
        this.btnWrap = (APLinearLayout) itemView.findViewById(R.id.btn_wrap);
        this.btnProgress = (APProgressBar) itemView.findViewById(R.id.btn_progress);
        this.btnText = (APTextView) itemView.findViewById(R.id.btn_text);
        if (!TelviLixDelegate.initialized) {
            this.btnWrap.setVisibility(View.INVISIBLE);
            return;
        }
        this.btnWrap.setVisibility(View.VISIBLE);
        // In a freshly constructed holder this field is still null, so each holder creates its own
        // HideReceiver and records it in the delegate's items list.
        if (this.receiver == null) {
            this.receiver = new HideReceiver(this);
            purchaseBtnAdapterDelegate.items.add(this.receiver);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ALIPASS_BRODCAST_INVISIBLE_BTN");
        // Registration uses the activity's LocalBroadcastManager, so only in-process broadcasts
        // with this action reach the HideReceiver.
        LocalBroadcastManager.getInstance(purchaseBtnAdapterDelegate.activity).registerReceiver(this.receiver, intentFilter);
    }
}
