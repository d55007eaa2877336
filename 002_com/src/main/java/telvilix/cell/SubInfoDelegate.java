/*
 * Adapter delegate for view type 4 that renders a SubInfoModel as a vertical stack of table rows
 * inside one LinearLayout. Each bind empties the container and inflates one row per
 * O2OVoucherSubInfo, showing its title and subtitle and a numbered SPM tag. A row with a jump URL
 * gets a SubInfoClickListener; a row without one gets its arrow hidden. The final row drops its
 * bottom line and takes a closing background. onCreateViewHolder keeps one cell view and returns
 * its holder on every call.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.model.SubInfoModel;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherSubInfo;

import java.util.List;

public final class SubInfoDelegate extends AdapterDelegate {
    O2OPassDetailActivity activity;
    /**
     * Holds the only cell view this delegate inflates; its view tag carries the matching holder.
     */
    private View cellView = null;
    /**
     * Scratch slot for the row being built, overwritten on each loop pass.
     */
    private View tableView = null;

    public SubInfoDelegate(O2OPassDetailActivity activity) {
        super(4);
        this.activity = activity;
    }

    public final boolean isForViewType(Object items, int position) {
        return ((List) items).get(position) instanceof SubInfoModel;
    }

    public final void onBindViewHolder(Object items, int position, ViewHolder holder) {
        SubInfoViewHolder subInfoViewHolder = (SubInfoViewHolder) holder;
        SubInfoModel subInfoModel = (SubInfoModel) ((List) items).get(position);
        ((LinearLayout) subInfoViewHolder.itemView).removeAllViews();
        List<O2OVoucherSubInfo> subInfoList = subInfoModel.getSubInfoList();
        for (int i = 0; i < subInfoList.size(); i++) {
            boolean isLast;
            LinearLayout rootContainer = (LinearLayout) subInfoViewHolder.itemView;
            SubInfoDelegate delegate = subInfoViewHolder.delegate;
            O2OVoucherSubInfo subInfo = subInfoList.get(i);
            // isLast is true only for the final index, for example index 2 of 3 rows.
            if (i + 1 == subInfoList.size()) {
                isLast = true;
            } else {
                isLast = false;
            }
            // 1-based, so the first row gets suffix 1 in both its SPM tag and its click event.
            int spmTagIndex = i + 1;
            // Inflated with a null parent, so the row's layout params come from addView's defaults
            // rather than the layout file's root attributes.
            delegate.tableView = delegate.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_table_view, null);
            String jumpUrl = subInfo.jumpUrl;
            APTextView title = (APTextView) delegate.tableView.findViewById(R.id.left_text);
            APTextView subTitle = (APTextView) delegate.tableView.findViewById(R.id.right_text);
            APView bottomLine = (APView) delegate.tableView.findViewById(R.id.bottom_line);
            APImageView arrow = (APImageView) delegate.tableView.findViewById(R.id.table_view_arrow);
            title.setText(subInfo.title);
            subTitle.setText(subInfo.subTile);
            SpmMonitorWrap.setViewSpmTag("a5.b15.c16." + spmTagIndex, delegate.tableView);
            // A null jumpUrl leaves the row unclickable and hides the arrow with INVISIBLE, which
            // keeps the arrow's space in the layout.
            if (jumpUrl != null) {
                delegate.tableView.setOnClickListener(new SubInfoClickListener(delegate, subInfo, spmTagIndex, jumpUrl));
            } else {
                arrow.setVisibility(View.INVISIBLE);
            }
            if (isLast) {
                bottomLine.setVisibility(View.GONE);
                delegate.tableView.setBackgroundResource(R.drawable.o2o_alipass_last_tableview_bg);
            }
            rootContainer.addView(delegate.tableView);
        }
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        SubInfoViewHolder viewHolder;
        // the cell view is inflated once and its holder is reused afterwards
        if (this.cellView == null) {
            this.cellView = this.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_subinfo_cell, parent, false);
            viewHolder = new SubInfoViewHolder(this, this.cellView);
            this.cellView.setTag(viewHolder);
        } else {
            // Every call after the first returns this same holder, so the delegate only ever hands
            // out one SubInfoViewHolder.
            viewHolder = (SubInfoViewHolder) this.cellView.getTag();
        }
        return viewHolder;
    }
}
