/*
 * Caches the views of one headline card, looked up by view tag, and draws the follow button in its
 * followed or not-followed state.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrezo.android.mist.api.IResolver;

public class HeadLineSellerResolver$Holder extends IResolver.ResolverHolder {

    View parent;

    /**
     * Its tag holds the card JSON bound most recently, set in setFollow. AttentionRpcListener
     * compares against it to decide whether it may redraw this button.
     */
    CheckedTextView followBtn;

    View multiPicWrap;

    LinearLayout multiPic;

    TextView picCount;

    ImageView singlePic;

    FrameLayout discountWrap;

    TextView items_title;

    View logoWrap;

    TextView content;

    public HeadLineSellerResolver$Holder(View view) {
        this.parent = view;
        this.followBtn = (CheckedTextView)this.parent.findViewWithTag("followBtn");
        this.multiPicWrap = this.parent.findViewWithTag("multiPicWrap");
        this.multiPic = (LinearLayout)this.parent.findViewWithTag("multiPic");
        this.picCount = (TextView)this.parent.findViewWithTag("picCount");
        this.singlePic = (ImageView)this.parent.findViewWithTag("singlePic");
        this.discountWrap = (FrameLayout)this.parent.findViewWithTag("discountWrap");
        this.items_title = (TextView)this.parent.findViewWithTag("items_title");
        this.logoWrap = this.parent.findViewWithTag("logoWrap");
        this.content = (TextView)this.parent.findViewWithTag("content");
    }

    public void updateFollowStatus(boolean isAttention) {
        // Checked state, colour and text are all set on every call, so a recycled button never
        // keeps the previous card's look.
        this.followBtn.setChecked(isAttention);
        if (isAttention) {
            this.followBtn.setTextColor(-43008);
            this.followBtn.setText("已关注");
        } else {
            this.followBtn.setTextColor(-1);
            this.followBtn.setText("+ 关注");
        }
    }
}
