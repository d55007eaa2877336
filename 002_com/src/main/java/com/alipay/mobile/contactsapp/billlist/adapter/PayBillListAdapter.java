/*
 * Lists a user's payments, one row per Expenditure, showing its memo, its date relative to now and
 * its amount with a minus sign in front. The list is supplied through setExpenditures after
 * construction; until then the count is zero and no rows are drawn. Rows are reused through
 * PayItemHolder tags.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.membership.model.Expenditure;
import com.alipay.mobile.contactsapp.utils.Utils;

import java.util.List;

/**
 * 付款账单列表
 *
 */
public class PayBillListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    protected List expenditures;

    public PayBillListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference; getView casts each entry to Expenditure.
     */
    public final void setExpenditures(List expenditures) {
        this.expenditures = expenditures;
    }

    @Override
    public int getCount() {
        return (expenditures != null) ? expenditures.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pay_list_item, null);
            holder = new PayItemHolder();
            holder.itemText = (APTextView) convertView.findViewById(R.id.pay_item_text);
            holder.hintText = (APTextView) convertView.findViewById(R.id.pay_item_text_hint);
            holder.amountText = (APTextView) convertView.findViewById(R.id.pay_item_mount);
            convertView.setTag(holder);
        } else {
            holder = (PayItemHolder) convertView.getTag();
        }
        holder.itemText.setText(((Expenditure) expenditures.get(position)).memo);
        holder.hintText.setText(Utils.formatChatTime(System.currentTimeMillis(),
            ((Expenditure) expenditures.get(position)).date.getTime()));
        // An amount of 15 shows as "-15" followed by the yuan string, which is read through the
        // row view's own context because the adapter keeps no context.
        holder.amountText.setText("-" + ((Expenditure) expenditures.get(position)).amount
                                  + convertView.getContext().getString(R.string.yuan));
        return convertView;
    }

}
