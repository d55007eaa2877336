/*
 * Holds the child views of one headline square card, found by their tags when the holder is built,
 * and styles the image and tag once at that point so later binds only fill in content.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver;

public class HeadLineSquareResolver$Holder extends IResolver.ResolverHolder {
    public TextView authorName;
    public TextView readCount;
    public O2ORatioImageView squareImage;
    public TextView shopName;
    public int shopWidth;
    public TextView squareTag;

    public HeadLineSquareResolver$Holder(View view) {
        this.squareImage = (O2ORatioImageView) view.findViewWithTag("squareImage");
        // The image takes one third of the screen width after 36dp is removed; on a 1080px screen
        // at density 3 that is (1080 - 108) / 3 = 324px.
        this.shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(36.0f)) / 3;
        this.squareImage.getLayoutParams().width = this.shopWidth;
        this.squareImage.setAspectRatio((float) 0.75);
        this.squareTag = (TextView) view.findViewWithTag("squareTag");
        // Gives the tag a transparent fill (color 0 has zero alpha), a 1px outline and 4px rounded
        // corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setStroke(1, Color.parseColor("#F96268"));
        drawable.setCornerRadius(4.0f);
        this.squareTag.setBackgroundDrawable(drawable);
        this.authorName = (TextView) view.findViewWithTag("authorName");
        this.readCount = (TextView) view.findViewWithTag("readCount");
        this.shopName = (TextView) view.findViewWithTag("shopName");
    }
}
