/*
 * Plain field container with no behaviour of its own. The adapter that creates it fills in the
 * row's text and view references.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * @description 冻结明细适配器的ViewHolder，缓存列表item的视图引用
 */
final class FreezeDetailViewHolder {
    final FundFreezeDetailAcitvity.FreezeDetailAdapter adapter;
    TextView amountView;
    TextView statusView;
    TextView titleView;
    View rootView;
    TextView tradeDate;
    TextView tradeType;
    TextView tradeAmount;
    View tradeArrow;

    private FreezeDetailViewHolder(FundFreezeDetailAcitvity.FreezeDetailAdapter freezeDetailAdapter) {
        this.adapter = freezeDetailAdapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The byte argument is ignored and only selects this package-visible overload over the private
     * constructor.
     */
    FreezeDetailViewHolder(FundFreezeDetailAcitvity.FreezeDetailAdapter freezeDetailAdapter, byte b) {
        this(freezeDetailAdapter);
    }
}
