/*
 * Feeds a place list in a ListView through an auto-load-more adapter. Each incoming PoiItem is
 * wrapped as a PoiItemExt whose title and snippet have the search keyword highlighted, then
 * appended, and the list is refreshed. Keyword, hide flag and selected point are applied when
 * items are added, so they must be set before adding. While rows are bound, the row matching the
 * selected point, or row 0 when no point is set, shows the select icon and is recorded as the
 * selected index. Reaching the end of the list calls the LoadMorePois callback.
 */
package com.alipay.mobile.beehive.poiselect.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.common.misc.AutoScrollMoreListAdapter;
import com.alipay.mobile.beehive.util.StringUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LocationListAdapter extends AutoScrollMoreListAdapter {
    private static final String TAG = LocationListAdapter.class.getSimpleName();
    /**
     * When true, addAllLocations drops items whose poi id is empty. addLocation does not apply
     * this filter.
     */
    private boolean hideLocation;
    /**
     * Compiled as a regular expression, not matched as plain text, so characters such as "." match
     * any character.
     */
    private String keyword;
    private LocationListAdapter.LoadMorePois loadMorePois;
    /**
     * Position of the last row bound with the select icon shown. Only getItemView updates it, so
     * it reflects rows drawn so far.
     */
    private int selectedIndex;
    /**
     * Matched against items by poi id. Null makes row 0 count as selected.
     */
    private PoiItem selectedPoint;
    private boolean showSelectIcon = true;

    public LocationListAdapter(Context context, ListView listView) {
        super(context, listView);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Adds one item without the hide and duplicate filtering that addAllLocations applies.
     */
    public void addLocation(PoiItem poiItem) {
        PoiItemExt poiItemExt = getPoiItemExt(poiItem);
        addData(poiItemExt);
        getMoreFinish();
        notifyDataSetChanged();
    }

    public void addAllLocations(List<PoiItem> list) {
        List<PoiItem> arrayList = new ArrayList<>(list);
        List arrayList2 = new ArrayList();
        // Counts items whose poi id matches the selected point. For example, with ids A, B, A and
        // A selected, the second A is skipped and the result is A, B.
        int i = 0;
        for (PoiItem poiItem : arrayList) {
            // This check runs before the match count, so a hidden item never uses up the one
            // allowed match.
            if (this.hideLocation && TextUtils.isEmpty(poiItem.getPoiId())) {
                continue;
            }
            // only the first item matching the selected point is kept
            if (this.selectedPoint != null && TextUtils.equals(poiItem.getPoiId(), this.selectedPoint.getPoiId())) {
                i++;
                if (i > 1) {
                    continue;
                }
            }
            arrayList2.add(getPoiItemExt(poiItem));
        }
        addAllData(arrayList2);
        getMoreFinish();
        notifyDataSetChanged();
    }

    @NonNull
    private PoiItemExt getPoiItemExt(PoiItem poiItem) {
        PoiItemExt poiItemExt = new PoiItemExt(poiItem);
        poiItemExt.setTitleSpan(highLightKeyword(poiItemExt.getTitle()));
        poiItemExt.setSnippetSpan(highLightKeyword(poiItemExt.getSnippet()));
        return poiItemExt;
    }

    /**
     * Returns null for an empty string, so such a row gets a null span. Otherwise every keyword
     * match is coloured blue. A keyword that is not a valid pattern, such as "(", is logged, and
     * the text comes back with no highlight.
     */
    private SpannableString highLightKeyword(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(str);
        if (!TextUtils.isEmpty(this.keyword)) {
            try {
                Matcher matcher = Pattern.compile(this.keyword).matcher(str);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    spannableString.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.blue)), start, end, 33);
                }
            } catch (PatternSyntaxException e) {
                LoggerFactory.getTraceLogger().error("poiselect", (Throwable) e);
            }
        }
        return spannableString;
    }

    /**
     * No view is supplied for the failure state.
     */
    protected View getFailView() {
        return null;
    }

    /**
     * Reuses a recycled row when one is passed in. Even then, it looks up the child views and
     * builds a new holder on every call instead of reading the existing tag.
     */
    protected View getItemView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.location_item, null);
        }
        APTextView titleView = (APTextView) view.findViewById(R.id.title);
        APTextView detailView = (APTextView) view.findViewById(R.id.detail);
        APImageView iconView = (APImageView) view.findViewById(R.id.select_icon);
        LocationListAdapter.ViewHolder viewHolder = new LocationListAdapter.ViewHolder();
        viewHolder.title = titleView;
        viewHolder.detail = detailView;
        viewHolder.icon = iconView;
        Object item = getItem(position);
        // Items are cast to PoiItemExt after a PoiItem check. Every item added by this class's add
        // methods is a PoiItemExt.
        if (item instanceof PoiItem) {
            PoiItemExt poiItemExt = (PoiItemExt) item;
            CharSequence titleSpan = poiItemExt.getTitleSpan();
            CharSequence snippetSpan = poiItemExt.getSnippetSpan();
            LoggerFactory.getTraceLogger().debug(TAG, "location title: " + titleSpan + " snippet: " + snippetSpan);
            // An entry without a poi id shows its snippet as the title and hides the detail line.
            if (StringUtils.isEmpty(poiItemExt.getPoiId())) {
                viewHolder.title.setText(snippetSpan);
                viewHolder.detail.setVisibility(View.GONE);
            } else {
                viewHolder.title.setText(titleSpan);
                viewHolder.detail.setText(snippetSpan);
                viewHolder.detail.setVisibility(View.VISIBLE);
            }
            // The icon shows when icons are enabled and either the row's poi id equals the
            // selected point's, or no point is set and this is row 0. For example, with no
            // selection, binding row 0 sets selectedIndex to 0.
            if (this.showSelectIcon && ((this.selectedPoint != null && TextUtils.equals(this.selectedPoint.getPoiId(), poiItemExt.getPoiId())) || (this.selectedPoint == null && position == 0))) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                this.selectedIndex = position;
            } else {
                // INVISIBLE keeps the icon's space, so the row layout does not shift.
                viewHolder.icon.setVisibility(View.INVISIBLE);
            }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "data is not LatLonPointEx");
        }
        view.setTag(viewHolder);
        return view;
    }

    protected View getLoadingView() {
        return LayoutInflater.from(this.mContext).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public PoiItem getSelectedPoint() {
        return this.selectedPoint;
    }

    protected void itemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoggerFactory.getTraceLogger().debug(TAG, "itemClick was handled within activity");
    }

    /**
     * getMoreFinish runs as soon as the callback returns, without waiting for items it may add
     * later.
     */
    protected void onAutoLoadMore() {
        LoggerFactory.getTraceLogger().debug(TAG, "LocationListAdapter - onAutoLoadMore");
        if (this.loadMorePois != null) {
            this.loadMorePois.onLoadMorePois();
        }
        getMoreFinish();
    }

    protected void onRetry() {
    }

    public void setHideLocation(boolean hideLocation) {
        this.hideLocation = hideLocation;
    }

    /**
     * Affects only items added afterwards. Spans already built keep the highlight from the earlier
     * keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        LoggerFactory.getTraceLogger().verbose("", this.keyword);
    }

    public void setLoadMorePois(LocationListAdapter.LoadMorePois loadMorePois) {
        this.loadMorePois = loadMorePois;
    }

    /**
     * Takes effect at the next row bind and for later addAllLocations batches. Items already added
     * are not refiltered.
     */
    public void setSelectedPoint(PoiItem selectedPoint) {
        this.selectedPoint = selectedPoint;
    }

    public void setShowIcon(boolean showSelectIcon) {
        this.showSelectIcon = showSelectIcon;
    }

    /**
     * The views of one row, kept as the row's tag.
     */
    static class ViewHolder {
        APTextView title;
        APTextView detail;
        APImageView icon;
    }

    /**
     * Callback run from onAutoLoadMore when the list reaches its end.
     */
    public interface LoadMorePois {
        /**
         * Always String.class, because Boolean.TRUE unboxes to true, so the ClassVerifier branch
         * is never taken.
         */
        Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

        void onLoadMorePois();
    }
}
