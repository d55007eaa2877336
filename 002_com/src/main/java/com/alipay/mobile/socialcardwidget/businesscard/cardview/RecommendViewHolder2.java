/*
 * Holds the child views of one recommended-friend row, so getView can rebind a recycled row
 * without calling findViewById again. It is stored as the row view's tag and read back whenever
 * that convertView is reused.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * holder for RecommendFriendAdapter
 */
final class RecommendViewHolder2 {
    APImageView buttonIcon;
    APTextView buttonText;
    ViewGroup contactPanel;
    APTextView descText;
    APImageView headIcon;
    View moreView;
    View nameArea;
    APTextView nameText;
    View optionButton;
    APTextView phoneText;
    APImageView realNameIcon;
    APImageView removeButton;
    final RecommendFriendAdapter adapter;

    RecommendViewHolder2(RecommendFriendAdapter recommendFriendAdapter) {
        this.adapter = recommendFriendAdapter;
    }
}
