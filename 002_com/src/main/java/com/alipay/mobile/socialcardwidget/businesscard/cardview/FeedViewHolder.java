/*
 * View holder that FeedsAdapter.getView fills once for each inflated row and stores as the row's
 * tag. Recycled rows then reuse the looked-up views without calling findViewById again.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

final class FeedViewHolder {

    final FeedsAdapter adapter;

    APTextView comment;
    APTextView content;
    APTextView date;
    View bottomPanel;
    APLinearLayout imageContainer;
    APImageView logo;
    APTextView praise;
    APTextView reward;
    APTextView subTitle;
    APTextView title;

    FeedViewHolder(FeedsAdapter feedsAdapter) {
        this.adapter = feedsAdapter;
    }
}
