/*
 * Shows search-history rows and turns a tap on a row into a history search through the callback's
 * tab controller. getView inflates or reuses a row, stores a ViewHolder carrying the row's
 * position in the view tag, and registers the panel itself as the click listener. onClick reads
 * that tag back to find the keyword in items. items is a public list filled from outside. release
 * clears items and the container and drops the references, so the panel cannot be used afterwards.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

public final class HistoryPanel implements OnClickListener, Releasable {
	public SearchConfig callback;
	private final int itemLimit = 10;
	public List<String> items;
	public ViewGroup historyContainer;
	private Activity activity;
	public View rootView;

	public HistoryPanel(View rootView, SearchConfig callback) {
		activity = (Activity) rootView.getContext();
		this.rootView = rootView;
		this.callback = callback;
		items = new ArrayList<String>();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public View emptyView;
	public View footerView;

	/**
	 * Builds a history row. The holder is kept in the view tag so that both reuse and onClick can
	 * find the row's widgets and position.
	 */
	public final View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					LayoutIds.item_history, parent, false);
			holder = new ViewHolder(this, (byte) 0);
			holder.icon = view.findViewById(ViewIds.history_icon);
			holder.item = (LinearLayout) view.findViewById(ViewIds.history_item);
			holder.text = (TextView) view.findViewById(ViewIds.history_txt);
			holder.line = view.findViewById(ViewIds.item_line);
			view.setTag(holder);
		} else {
			// A reused view whose tag is not a ViewHolder throws a ClassCastException. In that
			// case a fresh row is inflated and returned in place of the view that was passed in.
			try {
				holder = (ViewHolder) view.getTag();
			} catch (Exception le) {
				view = LayoutInflater.from(activity).inflate(
						LayoutIds.item_history, parent, false);
				holder = new ViewHolder(this, (byte) 0);
				holder.icon = view.findViewById(ViewIds.history_icon);
				holder.item = (LinearLayout) view
						.findViewById(ViewIds.history_item);
				holder.text = (TextView) view.findViewById(ViewIds.history_txt);
				holder.line = view.findViewById(ViewIds.item_line);
				view.setTag(holder);
			}
		}

		// The result is a divider on every row except the last. Example: with three items, rows 0
		// and 1 show the divider and row 2 hides it; a single item hides it at row 0.
		if ((position == 0 && items.size() > 1) || !(position == items.size() - 1)) {
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.GONE);
		}
		holder.text.setText(items.get(position));
		// The position is stored on the holder so that onClick can map the tapped view back to its
		// keyword.
		holder.position = position;
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public final void release() {
		items.clear();
		// historyContainer must have been assigned before release, because it is dereferenced
		// here.
		historyContainer.removeAllViews();
		activity = null;
		callback = null;
		callback = null;
		historyContainer = null;
		footerView = null;
	}

	@Override
	public final void onClick(View view) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// The size check covers items having shrunk since the row was bound, for example after a
		// clear.
		if (items.size() > holder.position) {
			String keyword = items.get(holder.position);
			// Pending data-source work is cancelled before the history query starts.
			callback.getDataSource().cancel();
			int callerPage = callback.getMode();
			String currentKeyword = callback.getKeyword();
			// The request is marked "history" in both category and buttonText.
			SearchRequest2 request = new SearchRequest2(keyword);
			request.category = "history";
			request.buttonText = "history";
			boolean handled = callback.getTabController().queryTab(callerPage, currentKeyword,
					request);
			// The event is logged only when queryTab reports the query handled. It records the
			// keyword showing before the tap and the keyword tapped.
			if (handled) {
				SearchTabController.logEvent(currentKeyword, keyword);
			}
		}
	}

}
