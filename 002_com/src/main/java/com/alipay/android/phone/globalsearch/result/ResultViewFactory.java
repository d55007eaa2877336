/*
 * Turns result models into list rows. getView builds each row once as a root layout with a title
 * section, the subclass's content view and a divider, and keeps them in a ViewHolder tag. On reuse
 * it empties the root and re-adds only the parts the model's flags ask for. Subclasses supply
 * createItemView and bindView, while this class adds padding, the group title and the background.
 * The activity is needed for inflating and for resources, and dispose clears it.
 */
package com.alipay.android.phone.globalsearch.result;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.ImageLoader2;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.common.logging.LogCatLog;

public abstract class ResultViewFactory implements ResultViewProvider
{
    public Activity activity;

    public ResultViewFactory(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes all arguments unchanged to the shared ImageLoader2 instance.
     */
    public static void loadImage(final ImageView imageView, final String s, final int[] array, final int n) {
        ImageLoader2.getInstance().display(imageView, s, array, n);
    }

    /**
     * Background drawn under each row; subclasses may override it, and a result of 0 skips setting
     * a background.
     */
    protected int getBackgroundResId() {
        return DrawableIds.search_item_selector;
    }

    /**
     * On any exception this returns the incoming convertView, which is null when a fresh row
     * failed to build.
     */
    public View getView(final SearchResultAdapter searchResultAdapter, final GlobalSearchModel globalSearchModel, final int n, final View convertView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View rootView;
        if (convertView == null) {
            try {
                // Title and divider are inflated without attaching them, so each bind can add them
                // to the root or leave them out.
                viewHolder = new ViewHolder(this);
                final LayoutInflater from = LayoutInflater.from(this.activity);
                viewHolder.rootLayout = (ViewGroup)from.inflate(LayoutIds.result_item_layout, viewGroup, false);
                viewHolder.titleView = from.inflate(LayoutIds.item_title, viewHolder.rootLayout, false);
                // contentView is still null at this point, so createItemView is handed no recycled
                // view and must build a new one.
                viewHolder.contentView = this.createItemView(viewHolder.contentView, viewHolder.rootLayout);
                viewHolder.footerView = from.inflate(this.getDividerLayoutId(), viewHolder.rootLayout, false);
                viewHolder.rootLayout.setTag((Object)viewHolder);
            }
            catch (Exception ex) {
                LogCatLog.printStackTraceAndMore(ex);
                return convertView;
            }
        }
        else {
            try {
                viewHolder = (ViewHolder)convertView.getTag();
                // A reused row is emptied because its children depend on each model's flags; the
                // holder keeps the detached views so they can be added again.
                viewHolder.rootLayout.removeAllViews();
            }
            catch (Exception ex) {
                LogCatLog.printStackTraceAndMore(ex);
                return convertView;
            }
        }
        try {
            this.bindView(viewHolder.contentView, searchResultAdapter, globalSearchModel, n);
            this.applyPadding(globalSearchModel, viewHolder.contentView);
            // The cast assumes a SearchItemModel whenever showTitle is set; any other model
            // throws, and the catch returns convertView.
            if (globalSearchModel.showTitle) {
                final SearchItemModel searchItemModel = (SearchItemModel)globalSearchModel;
                final View viewById = viewHolder.titleView.findViewById(IdIds.title_layout);
                final TextView textView = (TextView)viewHolder.titleView.findViewById(IdIds.group_title);
                final View viewById2 = viewHolder.titleView.findViewById(IdIds.top_line);
                viewHolder.titleView.findViewById(IdIds.title_bottom_line).setVisibility(View.GONE);
                // The top line is hidden on the first row, so the list does not open with a
                // separator.
                if (n == 0) {
                    viewById2.setVisibility(View.GONE);
                }
                else {
                    viewById2.setVisibility(View.VISIBLE);
                }
                // An empty title hides only the title bar, and the title section is still added; a
                // non-empty title is parsed as HTML.
                if (!TextUtils.isEmpty((CharSequence)searchItemModel.title)) {
                    viewById.setVisibility(View.VISIBLE);
                    textView.setText((CharSequence)Html.fromHtml(searchItemModel.title));
                }
                else {
                    viewById.setVisibility(View.GONE);
                }
                viewHolder.rootLayout.addView(viewHolder.titleView);
            }
            // The order of addView calls sets the child order: title, then content, then divider.
            viewHolder.rootLayout.addView(viewHolder.contentView);
            if (globalSearchModel.showFooterDivider) {
                viewHolder.rootLayout.addView(viewHolder.footerView);
            }
            rootView = viewHolder.rootLayout;
        }
        catch (Exception ex) {
            LogCatLog.printStackTraceAndMore(ex);
            return convertView;
        }
        try {
            if (this.getBackgroundResId() != 0) {
                rootView.setBackgroundResource(this.getBackgroundResId());
            }
            return rootView;
        }
        catch (Exception ex) {
            LogCatLog.printStackTraceAndMore(ex);
            return rootView;
        }
    }

    @Override
    public View getView(final SearchResultAdapter searchResultAdapter, final Object o, final int n, final View view, final ViewGroup viewGroup) {
        return this.getView(searchResultAdapter, (GlobalSearchModel)o, n, view, viewGroup);
    }

    /**
     * Pads the content's item_root_layout when it exists; the top uses root_layout_pt_title
     * instead of the normal value whenever a title is shown.
     */
    protected void applyPadding(final GlobalSearchModel globalSearchModel, final View view) {
        final View viewById = view.findViewById(IdIds.item_root_layout);
        if (viewById != null) {
            final Resources resources = this.activity.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(DimenResources.root_layout_pt_normal);
            if (globalSearchModel.showTitle) {
                dimensionPixelSize = resources.getDimensionPixelSize(DimenResources.root_layout_pt_title);
            }
            viewById.setPadding(resources.getDimensionPixelSize(DimenResources.root_layout_pl), dimensionPixelSize, resources.getDimensionPixelSize(DimenResources.root_layout_pr), resources.getDimensionPixelSize(DimenResources.root_layout_pb));
        }
    }

    /**
     * Layout inflated once per row for the footer divider; subclasses may replace it.
     */
    protected int getDividerLayoutId() {
        return LayoutIds.item_split_line;
    }

    /**
     * Clears the activity; rows cannot be built afterwards because inflation and dimensions need
     * it.
     */
    @Override
    public void dispose() {
        this.activity = null;
    }
}
