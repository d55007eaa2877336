/*
 * Backs the payer list on PayeeQRActivity: the count, the items and every row are read from the
 * activity's shared syncDataSet, which maps list positions to session ids and session ids to
 * PayeeSyncInfo. getView inflates or recycles a row through ItemViewHolder, fills in the status,
 * name and avatar from the sync info, and gives the last row its own background.
 * notifyDataSetChanged also makes the activity adjust its footer against the list view, so a
 * change in the data set's size should be followed by that call.
 */
package com.alipay.mobile.payee.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.model.PayeeSyncInfo;
import com.alipay.mobile.payee.ui.PayeeQRActivity;

public class PayeeLVAdapter extends BaseAdapter {

    final PayeeQRActivity activity;
    final MultimediaImageService imageService;

    /**
     * The image service is looked up once from the micro-application context and reused for every
     * row's avatar load.
     */
    public PayeeLVAdapter(PayeeQRActivity activity) {
        this.activity = activity;
        final MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        imageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
    }

    private String getSessionIdAt(final int index) {
        return activity.syncDataSet.getSessionId(index);
    }

    @Override
    public int getCount() {
        return activity.syncDataSet.size();
    }

    /**
     * Returns the session id string at the position, not the PayeeSyncInfo; the data itself comes
     * from syncDataSet.getSyncInfo.
     */
    @Override
    public Object getItem(int position) {
        return getSessionIdAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            // Inflating with a null parent means the inflater does not apply the layout params
            // declared on the item layout's root.
            view = activity.getLayoutInflater().inflate(R.layout.payee_qr_list_item, null);
            holder.headImage = (AURoundImageView)view.findViewById(R.id.payerHeadImage);
            holder.nameView = (AUTextView)view.findViewById(R.id.payerName);
            holder.statusView = (AUTextView) view.findViewById(R.id.payStatus);
            holder.divider = (LinearLayout) view.findViewById(R.id.list_divider);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemViewHolder)view.getTag();
        }

        // Dividers show only when the list holds two or more entries; with a single entry its row
        // hides the divider.
        holder.divider.setVisibility(activity.syncDataSet.size() >= 2 ? View.VISIBLE : View.GONE);

        if (position < activity.syncDataSet.size()) {
            final PayeeSyncInfo info = activity.syncDataSet.getSyncInfo(getSessionIdAt(position));
            // State "0" shows the paying text, "1" shows the currency symbol followed by the
            // amount, and "2" shows the failed text; any other state leaves the status text as it
            // was.
            if (info.state.equalsIgnoreCase("0")) {
                holder.statusView.setText(activity.getString(R.string.payee_paying));
            } else if (info.state.equalsIgnoreCase("1")) {
                holder.statusView.setText(activity.getResources().getString(R.string.payee_symbol) + info.amount);
            } else if (info.state.equalsIgnoreCase("2")) {
                holder.statusView.setText(activity.getString(R.string.payee_pay_failed));
            }
            holder.nameView.setText(info.payerUserName);
            // Loads the payer avatar at 30dp by 30dp, with the local account icon passed as the
            // default drawable, under the business tag personal_payee.
            imageService.loadImage(info.payerHeadUrl, holder.headImage, //
                    activity.getResources().getDrawable(R.drawable.payee_account_icon),//
                    DensityUtil.dip2px(activity, 30), DensityUtil.dip2px(activity, 30), "personal_payee");
            // A new listener is attached on every bind, so the avatar opens the profile of the
            // payer currently shown in this row, not one from an earlier bind.
            holder.headImage.setOnClickListener(new PayeeItemClickListener(this, info));
        }
        // The last row gets the rounded-corner drawable and every other row gets a flat color; for
        // a size of 3, only position 2 is rounded.
        if (position == activity.syncDataSet.size() - 1) {
            view.setBackgroundResource(R.drawable.payee_listitem_round_corner_gray_bg);
        } else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.color_fbfbfb));
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // super runs first so the list's observers rebind before the activity resizes its footer
        // around the list view.
        super.notifyDataSetChanged();
        activity.adjustFooter(activity.payerListView);
    }

}
