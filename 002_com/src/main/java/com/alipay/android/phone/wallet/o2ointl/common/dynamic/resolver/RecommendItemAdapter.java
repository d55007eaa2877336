/*
 * Adapter for the recommendation list that reads all of its data from the owning holder instead of
 * keeping its own copy. Each bind fills a card from one item object and may override the text
 * sizes. It then applies the card size and margins computed by the holder and loads the picture.
 * Finally, it attaches a tracking id based on the position and a click handler that opens the
 * item's actionUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

class RecommendItemAdapter extends RecyclerView.Adapter {
        final CommonScrollRecommendResolver$Holder owner;

        RecommendItemAdapter(CommonScrollRecommendResolver$Holder owner) {
            this.owner = owner;
        }

        @Override
        public int getItemCount() {
            // The count follows the holder's items array, so the holder must notify the adapter
            // after replacing that array.
            return owner.items != null ? owner.items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the layout named by the holder's itemLayout, which refresh sets before
            // notifying the adapter.
            View p = owner.inflate(owner.itemLayout, parent, false);
            return new CommonViewHolder(p);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (owner.items != null) {
                final JSONObject item = owner.items.getJSONObject(position);
                // A null entry in the array is skipped, and its view is left unbound.
                if (item != null) {
                    View v = holder.itemView;
                    owner.bindView(v, item);
                    // Sizes are halved into dip using integer division, so a nameTextSize of 27
                    // becomes 13 dip. The view with this tag must be a TextView.
                    if (owner.nameTextSize > 0) {
                        ((TextView) v.findViewWithTag(CommonScrollRecommendResolver$Attrs.name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, owner.nameTextSize / 2);
                    }
                    if (owner.descTextSize > 0) {
                        ((TextView) v.findViewWithTag(CommonScrollRecommendResolver$Attrs.desc)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, owner.descTextSize / 2);
                    }

                    // New LinearLayout params are set on every bind, so a recycled view takes the
                    // current card size.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(owner.itemWidth, owner.itemHeight);
                    // The first card gets edgeSpacing on its left and the last card gets
                    // edgeSpacing on its right. Every other card gets itemSpacing on its right. A
                    // single card gets both edges, which matches the width formulas in refresh.
                    lp.setMargins(position == 0 ? CommonScrollRecommendResolver$Holder.edgeSpacing : 0, 0, position == getItemCount() - 1 ? CommonScrollRecommendResolver$Holder.edgeSpacing : CommonScrollRecommendResolver$Holder.itemSpacing, 0);
                    v.setLayoutParams(lp);

                    //bind info
                    ImageView imageView = (ImageView) v.findViewWithTag("image");
                    // Loads the item's hrefUrl picture at the card's pixel size.
                    IntlImageUrlBinder.newBinder().url(item.getString(CommonScrollRecommendResolver$Attrs.hrefUrl)).width(owner.itemWidth).height(owner.itemHeight).bizId("O2OIntl_common").bind(imageView);

                    // The tracking id is built from the block id and the position counted from 1.
                    // spmId and item are final, so the click handler sees the values from this
                    // bind.
                    final String spmId = IntlSpmTracker.buildSeedID__X$N("a108.b2124.c6837",(position + 1));
                    owner.setViewSpmTag(v, spmId);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click records a tracking event carrying the item name, and only
                            // then opens actionUrl.
                            owner.newSpmTracker(spmId).addExtParam("name", item.getString(CommonScrollRecommendResolver$Attrs.name)).click(view.getContext());
                            AlipayUtils.executeUrl(item.getString(CommonScrollRecommendResolver$Attrs.actionUrl));
                        }
                    });
                }
            }
        }

    }
