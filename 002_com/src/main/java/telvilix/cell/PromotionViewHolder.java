/*
 * Holder for a promotion row. It caches the tag flow layout and the divider line, plus the
 * delegate that created it, so click listeners can reach the activity.
 */
package telvilix.cell;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APView;

final class PromotionViewHolder extends ViewHolder {
    O2OFlowLayout tagLayout;
    final PromotionDelegate delegate;
    APView lineView;

    public PromotionViewHolder(PromotionDelegate delegate, View itemView) {
        super(itemView);
        this.delegate = delegate;
        this.tagLayout = (O2OFlowLayout) itemView.findViewById(R.id.tag_flow_layout);
        this.lineView = (APView) itemView.findViewById(R.id.graphic_desc_line);
        // The divider starts hidden; PromotionDelegate shows it for rows that are not last.
        this.lineView.setVisibility(View.GONE);
    }
}
