/*
 * Adapter delegate for view type 2 that renders a PromotionDescModel as a flow of tags. Each bind
 * clears the holder's flow layout and inflates one tag view per O2OVoucherDesc, giving it a
 * numbered SPM tag and, when it has a link, a PromotionClickListener. It then reads
 * PassDetailAdapter.purchaseShown to decide whether this is the last content row. A row that is
 * not last shows the divider line; the last row gets a rounded bottom background and a bottom
 * margin.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.adapter.PassDetailAdapter;
import telvilix.model.PromotionDescModel;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDesc;

import java.util.List;

public final class PromotionDelegate extends AdapterDelegate {
    O2OPassDetailActivity activity;
    /**
     * Created lazily on the first last-row bind, then shared by every later one.
     */
    private LayoutParams layoutParams = null;

    public PromotionDelegate(O2OPassDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final boolean isForViewType(Object items, int position) {
        return ((List) items).get(position) instanceof PromotionDescModel;
    }

    public final void onBindViewHolder(Object items, int position, ViewHolder holder) {
        PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
        PromotionDescModel model = (PromotionDescModel) ((List) items).get(position);
        // Clearing first stops a rebound, recycled holder from stacking old tags.
        promotionViewHolder.tagLayout.removeAllViews();
        int spmTagIndex = 0;
        for (O2OVoucherDesc desc : (List<O2OVoucherDesc>) model.getO2OVoucherDescList()) {
            View tableView = promotionViewHolder.delegate.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_tag_item, null);
            AUTextView descView = (AUTextView) tableView.findViewById(R.id.tag_item_text);
            descView.setTextColor(promotionViewHolder.delegate.activity.getResources().getColor(R.color.o2o_core_title));
            descView.setAutoSplitText(desc.title);
            // Incremented before use, so tags are numbered from 1.
            spmTagIndex++;
            SpmMonitorWrap.setViewSpmTag("a5.b15.c14." + spmTagIndex, tableView);
            // Tags without a link get no listener and stay unclickable.
            if (StringUtils.isNotEmpty(desc.linkUrl)) {
                tableView.setOnClickListener(new PromotionClickListener(promotionViewHolder, desc, spmTagIndex));
            }
            promotionViewHolder.tagLayout.addView(tableView);
        }
        // The last content row is one before the end, or two before it when the purchase row is
        // also in the list. For example, 6 items with purchaseShown put it at position 4.
        int i = PassDetailAdapter.purchaseShown ? 2 : 1;
        if (((List) items).size() - i != position) {
            promotionViewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            if (this.layoutParams == null) {
                // -1 by -1 is MATCH_PARENT in both directions; the 72 bottom margin is in pixels.
                this.layoutParams = new LayoutParams(-1, -1);
                this.layoutParams.bottomMargin = 72;
            }
            promotionViewHolder.itemView.setBackgroundResource(R.drawable.o2o_alipass_corner_bottom_radius10);
            promotionViewHolder.itemView.setLayoutParams(this.layoutParams);
        }
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PromotionViewHolder(this, this.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_promotion_cell, parent, false));
    }
}
