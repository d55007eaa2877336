/*
 * Caches the child views of one recommended-person row; RecommendPersonAdapter.getView fills it
 * once per inflated row, keeps it in the view tag and reuses it when the row is recycled.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class RecommendPersonViewHolder{
        public APImageView avatarView;
        public APTextView nameView;
        public APTextView descView;
        public APTextView phoneNameView;
        public View addFriendView;
        public APImageView realNameIconView;
        public APTextView requestTipsView;
        public View sendMessageView;
        public View itemView; // whole item view
    }
