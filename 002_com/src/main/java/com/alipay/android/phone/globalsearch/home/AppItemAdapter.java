/*
 * Renders and handles clicks for a single app cell inside a search grid. createItemView inflates
 * the cell once and keeps an AppViewHolder2 in its tag; bindView reads that holder back, so the
 * view being bound must come from createItemView. A click opens the model's action link and logs
 * an exposure event. When the search info carries a listener, it also queues a click-log task on
 * the shared ThreadHandler.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.ClickResultTask;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;

public final class AppItemAdapter extends SearchResultClickHandler
{
    /**
     * Width and height in pixels handed to loadImage; the constructor fills both from the same
     * grid icon dimension.
     */
    private int[] iconSizes = new int[2];

    public AppItemAdapter(Activity activity) {
        super(activity);
        this.iconSizes[0] = activity.getResources().getDimensionPixelSize(DimenResources.hybird_grid_app_icon_size);
        this.iconSizes[1] = activity.getResources().getDimensionPixelSize(DimenResources.hybird_grid_app_icon_size);
    }

    @Override
    public final int getBackgroundResId() {
        return 0;
    }

    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh view is inflated and tagged; a recycled view keeps its earlier holder and
        // child references.
        if (view == null) {
            AppViewHolder2 vh = new AppViewHolder2(this, (byte)0);
            view = LayoutInflater.from(super.activity).inflate(LayoutIds.hybird_grid_app_item, parent, false);
            view.setTag((Object)vh);
            vh.icon = (ImageView)view.findViewById(IdIds.app_icon);
            vh.name = (TextView)view.findViewById(IdIds.app_name);
        }
        return view;
    }

    public final void bindView(View convertView, SearchResultAdapter presenter, Object data, int position) {
        GlobalSearchModel item = (GlobalSearchModel)data;
        // The flags are switched off on the model object itself, not on the view.
        item.showTitle = false;
        item.showFooterDivider = false;
        AppViewHolder2 vh = (AppViewHolder2)convertView.getTag();
        Spanned nameHtml = null;
        // The name may carry HTML markup; if parsing throws, the error is logged and nameHtml
        // stays null, so the raw name is shown instead.
        try {
            nameHtml = Html.fromHtml(item.name);
        }
        catch (Exception parseException) {
            LogCatLog.printStackTraceAndMore((Throwable)parseException);
        }
        try {
            if (nameHtml != null) {
                vh.name.setText((CharSequence)nameHtml);
            }
            else {
                vh.name.setText((CharSequence)item.name);
            }
            // Failures while setting the text or loading the icon are logged here rather than
            // thrown to the adapter.
            this.loadImage(vh.icon, item.icon, this.iconSizes, DrawableIds.default_icon);
        }
        catch (Exception ex) {
            LogCatLog.printStackTraceAndMore((Throwable)ex);
        }
    }

    @Override
    public final boolean handleResultClick(SearchResultAdapter view, GlobalSearchModel model, int position) {
        SearchUtils.openLink(model.actionParam);
        // The logged query is the one held by the grid's search info, not the item's own name.
        final String query = view.getSearchInfo().getQuery();
        SearchTrackHelper.logExpose("UC-SS-171115-02", "searchClick", query, "resultClick", model.bizId, model.groupIdForLog, model.position, model.name);
        final GlobalSearchLogger gsLogger = view.getSearchInfo().getListener();
        // The click-log task is only built when a listener exists, and it is handed to the
        // ThreadHandler monitor queue rather than run here.
        if (gsLogger != null) {
            ThreadHandler.getInstance().addMonitorTask(new ClickResultTask(gsLogger, "appClick", query, "appClick", model.groupIdForLog, model.bizId, model.position, model.name, view.searchContext.getName()));
        }
        // Always reports the click as handled.
        return true;
    }

    @Override
    public final boolean handleClick(SearchResultAdapter presenter, Object data, int position) {
        // Generic click entry point; data is cast to GlobalSearchModel, so any other type throws
        // ClassCastException.
        return this.handleResultClick(presenter, (GlobalSearchModel)data, position);
    }
}
