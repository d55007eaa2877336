/*
 * Shows search suggestions and turns a tap on one into a new search. createItemView inflates the
 * suggest row and stores a SuggestHolder with its icon, text and divider lines. bindView styles
 * the row by actionType: "more" gets a top line and extra text padding, while other rows get a
 * bottom line only when showFooterDivider is set. handleClick builds a SearchRequest2 from the
 * tapped item's actionParam with HTML stripped and passes it to the page held by the adapter's
 * searchContext. Once the page reports the search started, it logs the event, sends a tracking
 * record and, if the request has a listener, queues a ClickGroupTask on ThreadHandler.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.result.ResultViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.ClickGroupTask;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

public final class SuggestAdapter extends ResultViewFactory {
	public SuggestAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View createItemView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(LayoutIds.item_suggest, parent, false);
			// SuggestHolder has no divider base class and no row view, so bindView drives itemLine
			// and topLine directly.
			SuggestHolder holder = new SuggestHolder(this);
			convertView.setTag(holder);
			holder.iconView = convertView.findViewById(IdIds.suggest_icon);
			holder.itemLayout = (LinearLayout) convertView.findViewById(IdIds.suggest_item);
			holder.textView = (TextView) convertView.findViewById(IdIds.suggest_txt);
			holder.itemLine = convertView.findViewById(IdIds.item_line);
			holder.topLine = convertView.findViewById(IdIds.top_line);
		}
		return convertView;
	}

	@Override
	public void bindView(View convertView, SearchResultAdapter parentAdapter, Object item,
			int position) {
		GlobalSearchModel result = (GlobalSearchModel) item;
		SuggestHolder holder = (SuggestHolder) convertView.getTag();

		int bottomPadding = 0;
		int topPadding = 0;
		// The "more" row gets 2dp top and 4dp bottom padding, converted with dipToPx. Other rows
		// reset padding to 0 so a recycled "more" row does not keep it.
		if (TextUtils.equals(result.actionType, "more")) {
			holder.itemLine.setVisibility(View.GONE);
			holder.topLine.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			bottomPadding = com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.dipToPx(4);
			topPadding = com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.dipToPx(2);
			holder.textView.setPadding(0, topPadding, 0, bottomPadding);
		} else {
			if (result.showFooterDivider) {
				holder.itemLine.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
			}
			holder.topLine.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.textView.setPadding(0, 0, 0, 0);
		}
		// An empty or null name clears the text, so a recycled row does not show the previous
		// suggestion.
		if (!TextUtils.isEmpty(result.name)) {
			holder.textView.setText(Html.fromHtml(result.name));
		} else {
			holder.textView.setText(null);
		}
	}

	@Override
	public boolean handleClick(SearchResultAdapter adapter, Object target, int position) {
		GlobalSearchModel data = (GlobalSearchModel) target;
		PageConfig2 config = adapter.searchContext;
		boolean handled;
		// Without a searchContext nothing happens and false is returned. With one, true is
		// returned even if the page does not start the search.
		if (adapter.searchContext != null) {
			String stripParam = SearchUtils.stripHtml(data.actionParam);
			SearchRequest2 request = new SearchRequest2(stripParam);
			request.requestType = "search";
			if (!TextUtils.equals(data.actionType, "more")) {
				// For example, bizId "app" gives source "suggest_[app]"; the "more" row uses
				// "common" instead.
				request.source = String.format("suggest_[%s]", data.bizId);
			} else {
				request.source = "common";
			}
			// The display limit is the value passed to onSearch as its request code.
			int requestCode = config.getDisplayLimit();
			String searchKey = config.getSearchKey();
			boolean started = config.getPage().onSearch(requestCode, searchKey, request);
			// All logging below happens only when onSearch returns true.
			if (started) {
				SearchPage.logEvent(searchKey, stripParam);
				String event;
				if (TextUtils.equals(data.actionType, "more")) {
					event = "moreClick";
				} else {
					event = "resultClick";
				}
				// 发送点击日志
				SearchTrackHelper.logExpose("UC-SS-150324-02", "sugClick", adapter.getSearchInfo().sessionToken, event, data.bizId, data.groupIdForLog, data.position, data.name);

				// 发送其它日志
				GlobalSearchLogger listener = request.getListener();
				// The listener comes from the request built above; the task is queued only when it
				// is non-null.
				if (listener != null) {
					// 异步
					ThreadHandler.getInstance().addMonitorTask(
							new ClickGroupTask(listener, "sugClick", adapter.getSearchInfo().sessionToken,
									event, data.groupIdForLog, data
											.bizId, data.position, data.name, config.getName()));
				}
			}
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
