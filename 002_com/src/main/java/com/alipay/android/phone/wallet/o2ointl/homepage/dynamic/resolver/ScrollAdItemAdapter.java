/*
 * Adapter that binds one ad per pager page from the JSON item list. Each bind sizes and loads the
 * image from the screen width and the block ratio, tags the views with an SPM id from the block
 * position and 1-based item index, logs an exposure and attaches a click listener.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

class ScrollAdItemAdapter extends RecyclerView.Adapter<ScrollAdResolver$AdItemViewHolder> {

  final ScrollAdResolver$Holder holder;
  final String itemTemplate;
  final int indexInPage;
  final JSONArray itemList;
  final float picRatio;

  ScrollAdItemAdapter(ScrollAdResolver$Holder holder, String itemTemplate, JSONArray itemList, float picRatio, int indexInPage) {
    this.holder = holder;
    this.itemTemplate = itemTemplate;
    this.itemList = itemList;
    this.picRatio = picRatio;
    this.indexInPage = indexInPage;
  }

  @Override
  public int getItemCount() {
    // This is the count the holder set in refresh, which equals the size of the list passed to
    // this adapter.
    return holder.itemCount;
  }

  @Override
  public void onBindViewHolder(ScrollAdResolver$AdItemViewHolder holder, int pos) {
    // Inside this method the parameter holder is the item view holder, while this.holder is the
    // block holder that owns the data, tracking and resources.
    JSONObject jo = itemList.getJSONObject(pos);
    /**
     * 图片自适应拉伸逻辑
     */
    int screenWidth = DynamicUtils.getScreenWidth();
    int adWidth = screenWidth;
    // Height follows the ratio: 1080 px wide at the default 3.25 gives 1080 / 3.25 = 332.3,
    // truncated to 332.
    int adHeight = (int) (screenWidth / picRatio);
    IntlImageUrlBinder.newBinder()
        .url(jo.getString(ScrollAdResolver$Attrs.hrefUrl))
        .size(adWidth, adHeight)
        .supportGif(true)
        .defaultImage(this.holder.getDrawableResId("loading_img"))
        .bizId("O2OIntl_home")
        .bind(holder.mImageView);

    /** SPM */
    String unionCode = this.holder.mBizData.getString(ScrollAdResolver$Attrs.cdpSpaceCode);
    String ctrlCode = jo.getString(ScrollAdResolver$Attrs.name);
    String ruleCode = jo.getString(ScrollAdResolver$Attrs.objectId);
    // Position 0 is reported as item 1.
    int index = pos + 1;
    String spmId =
        IntlSpmTracker.buildSeedID__X_M$N("a108.b553.c6834",
            indexInPage, index);
    this.holder.setViewSpmTag(holder.itemView, spmId);
    this.holder.newSpmTracker(spmId)
        .setExposureKey(null)
        .addExtParam(ScrollAdResolver$Attrs.cdpSpaceCode, unionCode)
        .addExtParam(ScrollAdResolver$Attrs.name, ctrlCode)
        .addExtParam(ScrollAdResolver$Attrs.objectId, ruleCode)
        .exposure(holder.itemView.getContext());

    final String targetUrl = jo.getString(ScrollAdResolver$Attrs.actionUrl);
    String clickSpm =
        IntlSpmTracker.buildSeedID__X_M$N(
            "a108.b553.c6834", indexInPage, index);
    this.holder.setViewSpmTag(holder.mImageView, clickSpm);
    // The listener captures this item's tracking values and URL, so a recycled view gets a fresh
    // listener on each bind.
    holder.mImageView.setOnClickListener(new ScrollAdClickListener(this, clickSpm, unionCode, ctrlCode, ruleCode, targetUrl));
  }

  @Override
  public ScrollAdResolver$AdItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The item layout comes from the template name in the resolver config and must contain an
    // ImageView tagged image.
    View view = holder.inflate(itemTemplate, parent, false);
    return new ScrollAdResolver$AdItemViewHolder(view);
  }
}
