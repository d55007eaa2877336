/*
 * Looks up one headline shop card's views by their tags and caches them, so the resolver can
 * rebind the card without searching again. It also sizes the single large image from the screen
 * width and gives the feed tag an outlined background.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver;

public class HeadLineShopResolver$Holder extends IResolver.ResolverHolder {
    public TextView authorName;
    public ViewGroup authorWrap;
    public TextView desc;
    public TextView feedTag;
    public LinearLayout imageWrap;
    public TextView likeNum;
    public TextView readCount;
    public int shopHeight;
    public int shopWidth;
    public O2ORatioImageView singeImage;
    public ViewGroup singleImageWrap;
    public TextView title;
    public ViewGroup titleWrap;

    public HeadLineShopResolver$Holder(View root) {
        this.singleImageWrap = (ViewGroup) root.findViewWithTag("singleImageWrap");
        this.singeImage = (O2ORatioImageView) this.singleImageWrap.getChildAt(0);
        // Three widths share the screen less 36dp. On a 1080px screen at density 3 that is (1080 -
        // 108) / 3 = 324px, and an image aspect ratio of 0.75 then gives a 243px height. The
        // resolver also reads shopWidth to narrow the text area beside the single image.
        this.shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(36.0f)) / 3;
        this.shopHeight = (int) (this.shopWidth * this.singeImage.getAspectRatio());
        this.singeImage.getLayoutParams().width = this.shopWidth;
        this.singeImage.getLayoutParams().height = this.shopHeight;
        this.imageWrap = (LinearLayout) root.findViewWithTag("imageWrap");
        this.titleWrap = (ViewGroup) root.findViewWithTag("titleWrap");
        // The title text must be titleWrap's first child and the author row its second, so the
        // layout has to keep that order.
        this.title = (TextView) this.titleWrap.getChildAt(0);
        this.authorWrap = (ViewGroup) this.titleWrap.getChildAt(1);
        this.desc = (TextView) root.findViewWithTag("desc");
        this.feedTag = (TextView) root.findViewWithTag("feedTag");
        // The feed tag gets a transparent fill (color 0), a 1px #F96268 outline and 4px corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setStroke(1, Color.parseColor("#F96268"));
        drawable.setCornerRadius(4.0f);
        this.feedTag.setBackgroundDrawable(drawable);
        this.authorName = (TextView) root.findViewWithTag("authorName");
        this.readCount = (TextView) root.findViewWithTag("readCount");
        this.likeNum = (TextView) root.findViewWithTag("likeNum");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
