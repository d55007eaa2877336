/*
 * Caches the views of one card row, grouped as middle, left, right and bottom areas, for the
 * CcMsgListAdapter it was made for.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class CardViewHolder {
    final CcMsgListAdapter plugin;
    APImageView middleImage;
    APTextView middleTitle;
    APTextView leftDesc;
    APImageView leftImage;
    APTextView leftTitle;
    APImageView rightImage;
    APTextView rightTitle;
    View bottomView;
    APImageView bottomImage;
    View rightView;

    private CardViewHolder(CcMsgListAdapter plugin) {
        this.plugin = plugin;
    }

    /**
     * The byte is ignored; this only calls the private constructor.
     */
    CardViewHolder(CcMsgListAdapter plugin, byte unused) {
        this(plugin);
    }
}
