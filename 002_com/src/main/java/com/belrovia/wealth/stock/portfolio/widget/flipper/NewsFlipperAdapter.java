/*
 * Shows one news title per flipper page and logs an exposure the first time each distinct title is
 * shown while the flipper is visible. Unlike the index adapter, setData copies the items into its
 * own list and rebuilds or rebinds the pages at once.
 */
package com.belrovia.wealth.stock.portfolio.widget.flipper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stock.portfolio.data.PortfolioNewsInfo;
import com.belrovia.wealth.stock.portfolio.widget.beanview.FlipperTextView;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsFlipperAdapter extends BaseStockFlipperAdapter {
    private List mData;
    private Context mContext;
    private Set mExposureSet;
    /**
     * This field hides the base class's flag of the same name. Both the setIsHidden override and
     * onFlip use this one, so the base field is not changed by this class.
     */
    private boolean isHidden = true;

    public NewsFlipperAdapter(Context context) {
        mContext = context;
        mData = new ArrayList();
        mExposureSet = new HashSet();
    }

    public void setData(List data) {
        if (data == null) {
            mData.clear();
            // Call setFlipper first when the new count may differ from the last built one, since a
            // rebuild uses the flipper; a null list empties every page.
            notifyDataSetChange();
        } else {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChange();
        }
    }

    @Override
    public void setIsHidden(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, int position) {
        PortfolioNewsInfo data = (PortfolioNewsInfo) mData.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.newsTitle.setText(data.title);
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.news_flipper_item, new FrameLayout(mContext), false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onFlip(int index) {
        super.onFlip(index);
        if (!isHidden && index < mData.size()) {
            PortfolioNewsInfo info = (PortfolioNewsInfo) mData.get(index);
            // Set.add returns false for a title already seen, so a repeated title, even at another
            // position, is reported once.
            if (mExposureSet.add(info.title)) {
                Map<String, String> behaviorParams = new HashMap<>();
                behaviorParams.put("ob_type", "news");
                behaviorParams.put("ob_id", "");
                SpmTracker.expose(this, "SJS64.b1896.c8089.d14167", Constants.MONITOR_BIZ_CODE, behaviorParams);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        FlipperTextView newsTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            newsTitle = (FlipperTextView) itemView.findViewById(R.id.news_title);
            // Except on devices whose brand is exactly "GO", the title is made single line with
            // end ellipsis. There FlipperTextView passes text through, so its own cutting runs
            // only on that brand.
            if (!"GO".equals(Build.BRAND)) {
                newsTitle.setSingleLine(true);
                newsTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }
}
