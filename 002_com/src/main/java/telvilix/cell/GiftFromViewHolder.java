/*
 * Holder whose item view is the PassGiftFromView itself; it is cast once in the constructor and
 * exposed as giftView for binding.
 */
package telvilix.cell;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassGiftFromView;

public final class GiftFromViewHolder extends ViewHolder {
    public PassGiftFromView giftView;

    public GiftFromViewHolder(View itemView) {
        super(itemView);
        this.giftView = (PassGiftFromView) itemView;
    }
}
