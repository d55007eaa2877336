package com.alipay.android.phone.discovery.o2ohome.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ViewPageData;
import com.lorrezo.android.block.TemplateView;

/**
 * Pages of the ad carousel: one page per advertisement, each drawn with the block's template and
 * bound to that advertisement's JSON (which carries its _index, and __nativeSpm on the first one).
 */
public class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int mCount;
    private ViewPageData mBannerData;

    public AdRecyclerAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    /**
     * Must be set before the pager asks for pages; the count given to the constructor is the
     * number of its advertisements.
     */
    public void setBannerData(ViewPageData bannerData) {
        mBannerData = bannerData;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TemplateView templateView = new TemplateView(mContext);
        templateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        templateView.init(mBannerData.templateModel);
        return new AdViewHolder(templateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mBannerData == null || mBannerData.advertisements == null || position >= mBannerData.advertisements.size()) {
            return;
        }
        JSONObject advertisement = mBannerData.advertisements.get(position);
        ((TemplateView) holder.itemView).bind(advertisement);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(TemplateView itemView) {
            super(itemView);
        }
    }
}
