/*
 * Shows up to two ranking entries from itemList in two fixed slots. Each slot tags its layout for
 * tracking, logs an exposure, and fills the name, description and a square image. A click on a
 * slot logs the click and opens that entry's actionUrl. refresh returns false when biz data is
 * missing, when the list is null or empty, or when the first entry is null. It returns true
 * otherwise, whether or not a second entry exists.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

class HotRankResolver$Holder extends IntlResolverHolder {
    /**
     * These lookups run as field initializers, which Java runs after super(itemView), so the views
     * are found once per holder and not on each bind.
     */
    private TextView primaryNameView = (TextView) this.findViewWithTag("name1");
    private TextView primaryDescView = (TextView) this.findViewWithTag("desc1");
    private TextView secondaryNameView = (TextView) this.findViewWithTag("name2");
    private TextView secondaryDescView = (TextView) this.findViewWithTag("desc2");
    private ImageView primaryImageView = (ImageView) this.findViewWithTag("image1");
    private ImageView secondaryImageView = (ImageView) this.findViewWithTag("image2");
    private ViewGroup primaryLayout = (ViewGroup) this.findViewWithTag("rank_layout_1");
    private ViewGroup secondaryLayout = (ViewGroup) this.findViewWithTag("rank_layout_2");

    public HotRankResolver$Holder(View itemView) {
        super(itemView);
    }

    public boolean refresh() {
        if (this.mBizData == null) {
            return false;
        } else {
            JSONArray itemList = this.mBizData.getJSONArray("itemList");
            if (itemList != null && !itemList.isEmpty()) {
                final JSONObject rankObject1 = itemList.getJSONObject(0);
                if (rankObject1 == null) {
                    return false;
                } else {
                    this.setViewSpmTag(this.primaryLayout, "a108.b553.c8885_1");
                    this.newSpmTracker("a108.b553.c8885_1").exposure();
                    this.primaryNameView.setText(rankObject1.getString("name"));
                    this.primaryDescView.setText(rankObject1.getString("desc"));
                    // A ratio of 1.0 requests a square image.
                    IntlImageUrlBinder.newBinder().ratio(1.0F).url(rankObject1.getString("imageUrl")).bizId("O2OIntl_home").bind(this.primaryImageView);
                    this.setViewSpmTag(this.primaryLayout, "a108.b553.c8885_1.1");
                    this.primaryLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            HotRankResolver$Holder.this.newSpmTracker("a108.b553.c8885_1.1").click(HotRankResolver$Holder.this.mContext);
                            AlipayUtils.executeUrl(rankObject1.getString("actionUrl"));
                        }
                    });
                    // The second slot is filled only when the list has at least two entries and
                    // the second is not null. Otherwise control falls through to hide it, so a
                    // one-entry list still returns true with the slot GONE.
                    if (itemList.size() > 1) {
                        final JSONObject rankObject2 = itemList.getJSONObject(1);
                        if (rankObject2 != null) {
                            this.secondaryLayout.setVisibility(View.VISIBLE);
                            this.setViewSpmTag(this.secondaryLayout, "a108.b553.c8885_2");
                            this.newSpmTracker("a108.b553.c8885_2").exposure();
                            this.secondaryNameView.setText(rankObject2.getString("name"));
                            this.secondaryDescView.setText(rankObject2.getString("desc"));
                            IntlImageUrlBinder.newBinder().ratio(1.0F).url(rankObject2.getString("imageUrl")).bizId("O2OIntl_home").bind(this.secondaryImageView);
                            this.setViewSpmTag(this.secondaryLayout, "a108.b553.c8885_2.1");
                            this.secondaryLayout.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    HotRankResolver$Holder.this.newSpmTracker("a108.b553.c8885_2.1").click(HotRankResolver$Holder.this.mContext);
                                    AlipayUtils.executeUrl(rankObject2.getString("actionUrl"));
                                }
                            });
                            return true;
                        }
                    }

                    // The slot is hidden explicitly because a reused holder may still show the
                    // second slot from an earlier bind.
                    this.secondaryLayout.setVisibility(View.GONE);
                    return true;
                }
            } else {
                return false;
            }
        }
    }
}
