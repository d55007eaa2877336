/*
 * Adapter delegate for view type 7 that renders GiftFromModel rows. onCreateViewHolder inflates a
 * PassGiftFromView and wraps it in a GiftFromViewHolder; onBindViewHolder hands the row's model to
 * that view's bindModel.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel.GiftFromModel;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.PassGiftFromView;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class GiftFromDelegate extends AdapterDelegate {
    private final O2OPassDetailActivity activity;

    public GiftFromDelegate(O2OPassDetailActivity activity) {
        super(7);
        this.activity = activity;
    }

    /**
     * Claims any non-null item, so any item this delegate receives is cast to GiftFromModel when
     * bound. A row holding another type would fail that cast.
     */
    public final boolean isForViewType(Object items, int position) {
        return ((List) items).get(position) != null;
    }

    public final void onBindViewHolder(Object items, int position, ViewHolder holder) {
        GiftFromViewHolder giftFromViewHolder = (GiftFromViewHolder) holder;
        GiftFromModel giftFromModel = (GiftFromModel) ((List) items).get(position);
        giftFromViewHolder.giftView.bindModel(giftFromModel);
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The inflated root must itself be a PassGiftFromView. attachToRoot is false, so the
        // RecyclerView attaches it.
        return new GiftFromViewHolder((PassGiftFromView) this.activity.getLayoutInflater().inflate(R.layout.view_gift_from_view, parent, false));
    }
}
