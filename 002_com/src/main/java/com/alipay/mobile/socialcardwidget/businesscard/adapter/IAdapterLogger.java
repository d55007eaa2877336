/*
 * Logging hook that the adapter calls when a card item view is shown or bound with data.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.view.View;

import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;

/**
 * 被{@link RecyclerCardAdapter}所调用
 */
public interface IAdapterLogger {

    void showView(int sourceIndex, View view);

    void bindData(int sourceIndex, BaseCardModelWrapper wrapper);
}
