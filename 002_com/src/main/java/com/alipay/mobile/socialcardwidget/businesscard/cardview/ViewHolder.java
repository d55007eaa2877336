/*
 * Caches one row's child views so that recycled rows skip the view lookups; getView fills it once
 * per inflation and stores it as the row tag.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class ViewHolder {
    final BuyRecommendAdapter adapter;
    APTextView bottomDesc;
    APTextView bottomTitle;
    APTextView buttonText;
    APImageView contentImage;
    View container;
    APImageView moreButton;
    APTextView jumpButton;
    APImageView removeButton;

    ViewHolder(BuyRecommendAdapter buyRecommendAdapter) {
        this.adapter = buyRecommendAdapter;
    }
}
