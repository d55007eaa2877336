/*
 * Feeds income rows to a ListView. updateItems replaces the whole row set along with a value range
 * and label width shared by all rows. getView binds one record per row into a reused or newly
 * inflated FundIncomeRecordItem, so every bar is scaled against the same min–max range.
 */
package com.alipay.mobile.fund.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.component.FundIncomeRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器。
 */
public class FundIncomeListActivity$FundIncomeAdapter extends BaseAdapter {
    /** 项目集合 */
    private final List<FundIncomeListActivity$FundIncomeItem> items = new ArrayList<FundIncomeListActivity$FundIncomeItem>();
    /** 上下文 */
    private final Context context;
    /** 最大值 */
    private float maxValue;
    /** 最小值 */
    private float minValue;
    /** 标签的最小宽度 */
    private float minTextWidth;

    public FundIncomeListActivity$FundIncomeAdapter(Context context) {
        this.context = context;
        // never taken
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 更新条目。
     * 
     * @param items 具体项目。
     * @param minValue 最小值。
     * @param maxValue 最大值。
     * @param minTextWidth 最小文本宽度。
     */
    public final void updateItems(List<FundIncomeListActivity$FundIncomeItem> items, float minValue, float maxValue, float minTextWidth) {
        // Clearing first makes each call a full replacement rather than an append; the caller's
        // list is copied element by element, so later changes to it do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.minTextWidth = minTextWidth;
        // Without this the ListView keeps drawing the old row count and values.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a slot, not a record, and the same id can point
        // at different data after updateItems.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        FundIncomeListActivity$FundIncomeItem item = items.get(i);

        View view = convertView;
        if (view == null) {// 条目是否重用？
            // The cast below requires this layout's root view to be a FundIncomeRecordItem.
            view = LayoutInflater.from(this.context).inflate(R.layout.fund_income_record_item, null);
        }

        FundIncomeRecordItem incomeRecordItem = (FundIncomeRecordItem)view;
        incomeRecordItem.setDateAndValueText(item.date, item.content);
        // Both branches set a color because rows are recycled; a reused view that once showed row
        // 0 would otherwise keep that row's color.
        if (i == 0) {
            incomeRecordItem.setBarColor(Color.parseColor("#FD6138"));// 以橙色标示最新的收益
        } else {
            incomeRecordItem.setBarColor(Color.parseColor("#AAAAAA"));// 其它的用灰色
        }
        // The cast drops the fraction, e.g. a width of 57.9 px becomes 57.
        incomeRecordItem.setMinTextWidth((int) minTextWidth);
        incomeRecordItem.setValue(item.value, minValue, maxValue);

        return view;
    }
}
