/*
 * Binds a card's transaction log records to list rows, one LogInfo per row. getView inflates the
 * row layout only when no recycled view is passed in, and keeps the inner APMultiTextTableView in
 * a ViewHolder tag so later binds skip the lookup. initData then fills that table view on every
 * bind: operation type, location, date and amount, with the amount colored by its leading sign.
 * setCardInfo and setDatas must both be called before the list asks for rows, because binding
 * reads the card type from cardInfo and casts each list element to LogInfo.
 */
package com.alipay.mobile.nfc.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.nfc.R;
import com.alipay.nfc.model.CardInfo;
import com.alipay.nfc.model.CardTypeEnum;
import com.alipay.nfc.model.LogInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近十次记录列表
 */
public class LastTenRecordListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Raw list whose elements getView casts to LogInfo. It starts empty, so getCount returns 0
     * until setDatas swaps in another list.
     */
    private List datas = new ArrayList();
    /**
     * Read by initData on every bind to check the card type, so it must be set before rows are
     * drawn.
     */
    private CardInfo cardInfo;


    public LastTenRecordListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A null view means there is nothing to recycle: inflate a fresh row and tag it with its
        // holder. Otherwise the holder is taken from the existing row's tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_last_ten_record, null);
            holder.itemView = (APMultiTextTableView) view.findViewById(R.id.item_record);
            initUI(holder.itemView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        initData(holder.itemView, (LogInfo) getItem(position));
        return view;
    }


    private void initUI(APMultiTextTableView itemView) {

    }

    /**
     * Any empty optional field hides its text view instead of showing a blank line.
     */
    private void initData(APMultiTextTableView itemView, LogInfo logInfo) {
        if (TextUtils.isEmpty(logInfo.getOptype())) {
            itemView.getLeftTextView().setVisibility(View.GONE);
        } else {
            itemView.setLeftText(logInfo.getOptype());
        }

        // Location is never shown for TransferCard records, even when the log carries one.
        if (cardInfo.getCard_type() == CardTypeEnum.TransferCard) {
            itemView.getmLeftTextView2().setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(logInfo.getLocation())) {
                itemView.getmLeftTextView2().setVisibility(View.GONE);
            } else {
                itemView.setLeftText2(logInfo.getLocation());
            }
        }

        itemView.setLeftText3(logInfo.getDatetime());
        itemView.setRightText(logInfo.getCash());

        ColorStateList color;
        // Chooses the amount color from its first character. For example, "+20.00" takes
        // colorGreen, "-2.00" takes colorOrange, and text with neither sign takes colorGray.
        if (logInfo.getCash().startsWith("+")) {
            color = context.getResources().getColorStateList(R.color.colorGreen);
        } else if (logInfo.getCash().startsWith("-")) {
            color = context.getResources().getColorStateList(R.color.colorOrange);
        } else {
            color = context.getResources().getColorStateList(R.color.colorGray);
        }
        itemView.getRightTextView().setTextColor(color);

    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * The list reference is stored as given and later read by getCount and getItem.
     */
    public void setDatas(List datas) {
        this.datas = datas;
    }

    class ViewHolder {
        APMultiTextTableView itemView;
    }
}
