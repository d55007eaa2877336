/*
 * Shows the recent-search history section. HistoryLoadTask reads entries into items,
 * HistoryUpdater binds them into listContainer through getView, and this object is the click
 * listener for every row. A tapped row's holder position selects its entry, which is resubmitted
 * as a new search tagged with history as both source and scene. listContainer, titleView and
 * footerView must be assigned before an update runs, because the updater touches them directly.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史
 */
public final class SearchHistoryView implements View.OnClickListener, IDisposable {
    private Activity activity;
    public View rootView;
    public View footerView;
    public View titleView;
    public ViewGroup listContainer;
    public PageConfig2 presenter;
    /**
     * History strings shown as rows; HistoryUpdater replaces them all at once.
     */
    List items;
    /**
     * Upper bound on entries loaded. A positive constructor argument overrides the default of 10;
     * zero or a negative value keeps the default.
     */
    int maxItems = 10;

    public SearchHistoryView(View view, PageConfig2 presenter, int i) {
        // The root view's context must be an Activity, because it is cast here and later used to
        // inflate rows.
        this.activity = (Activity) view.getContext();
        this.rootView = view;
        this.presenter = presenter;
        this.items = new ArrayList();
        if (i > 0) {
            this.maxItems = i;
        }
    }

    final View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder;
        View view2;
        // Reuses the passed row when its tag is a HistoryViewHolder. A tag of another type makes
        // the cast throw, and a fresh row is then inflated just as for a null view.
        if (view == null) {
            view2 = LayoutInflater.from(this.activity).inflate(LayoutIds.item_history, viewGroup, false);
            historyViewHolder = new HistoryViewHolder(this);
            historyViewHolder.icon = view2.findViewById(IdIds.history_icon);
            historyViewHolder.itemLayout = (LinearLayout) view2.findViewById(IdIds.history_item);
            historyViewHolder.textView = (TextView) view2.findViewById(IdIds.history_txt);
            historyViewHolder.divider = view2.findViewById(IdIds.item_line);
            view2.setTag(historyViewHolder);
        } else {
            view2 = view;
            try {
                historyViewHolder = (HistoryViewHolder) view2.getTag();
            } catch (Exception e) {
                view2 = LayoutInflater.from(this.activity).inflate(LayoutIds.item_history, viewGroup, false);
                historyViewHolder = new HistoryViewHolder(this);
                historyViewHolder.icon = view2.findViewById(IdIds.history_icon);
                historyViewHolder.itemLayout = (LinearLayout) view2.findViewById(IdIds.history_item);
                historyViewHolder.textView = (TextView) view2.findViewById(IdIds.history_txt);
                historyViewHolder.divider = view2.findViewById(IdIds.item_line);
                view2.setTag(historyViewHolder);
            }
        }
        // The divider shows on every row except the last. With 3 items, rows 0 and 1 show it and
        // row 2 hides it; with a single item, row 0 hides it.
        if ((i == 0 && this.items.size() > 1) || i != this.items.size() - 1) {
            historyViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            historyViewHolder.divider.setVisibility(View.GONE);
        }
        historyViewHolder.textView.setText((CharSequence) this.items.get(i));
        // The position is stored so onClick can find the entry for whichever row was tapped.
        historyViewHolder.position = i;
        view2.setOnClickListener(this);
        return view2;
    }

    /**
     * Clears entries and rows, then drops references; a later click finds items empty and does
     * nothing.
     */
    public final void dispose() {
        this.items.clear();
        this.listContainer.removeAllViews();
        this.activity = null;
        this.presenter = null;
        this.presenter = null;
        this.listContainer = null;
        this.footerView = null;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) view.getTag();
        // Ignores clicks whose stored position lies past the current items, as when the list
        // shrank after the row was bound.
        if (this.items.size() > historyViewHolder.position) {
            String str = (String) this.items.get(historyViewHolder.position);
            // The keyboard is hidden first, then the entry is searched with the presenter's
            // display limit and current search key.
            this.presenter.getDataSource().hideSoftInput();
            int displayLimit = this.presenter.getDisplayLimit();
            String searchKey = this.presenter.getSearchKey();
            SearchRequest2 request = new SearchRequest2(str);
            request.source = "history";
            request.sceneParam = "history";
            // The history click is logged only when the page accepted the search.
            if (this.presenter.getPage().onSearch(displayLimit, searchKey, request)) {
                SearchPage.logEvent(searchKey, str);
            }
        }
    }
}
