/*
 * List adapter for the login-history dropdown, where each row shows the account masked with
 * maskString. Row clicks and long clicks are forwarded to the caller's listeners with the row's
 * name view, whose tag is the LoginHistory. Filtering goes through a lazily created ArrayFilter,
 * which replaces historyList with its results. After entries are deleted, afterDeleteHistory must
 * be used so the filter's snapshot drops them too.
 */
package com.ali.user.mobile.login.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class LoginHistoryAdapter<T> extends BaseAdapter implements Filterable {
	private List<T> historyList;
	private LayoutInflater inflater;
	private Context context;
	private ArrayFilter filter;
	View.OnLongClickListener longClickListener;
	View.OnClickListener clickListener;
	private String maskString;

	public LoginHistoryAdapter(Context context, View.OnLongClickListener longClickListener, View.OnClickListener clickListener, List<T> list, String maskString) {
		this.longClickListener = longClickListener;
		this.clickListener = clickListener;
		initialize(context, list, maskString);
	}
	
	/**
	 * This form sets no listeners, so rows do not respond to clicks, and Arrays.asList gives a
	 * fixed-size list backed by the array.
	 */
	public LoginHistoryAdapter(Context context, T[] list, String maskString) {
		initialize(context, Arrays.asList(list), maskString);
	}
	
	private void initialize(Context context, List<T> list, String maskString) {
		this.context = context;
		this.historyList = list;
		this.maskString = maskString;
		this.inflater = LayoutInflater.from(context);
	}

	public void afterDeleteHistory(List<T> historyList) {
		resetList(historyList);
		// Creates the filter if needed, then copies the new list into its snapshot so later
		// filtering does not bring deleted entries back. No change is signalled to observers here.
		ArrayFilter filter = (ArrayFilter) getFilter();
		filter.updateOriginData();
	}

	@Override
	public int getCount() {
		if(null == historyList){
			return 0;
		}else{
			return historyList.size();
		}
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ArrayFilter<T>(null,this);
		}
		return filter;
	}

	public List<T> getHistoryList() {
		return historyList;
	}

	@Override
	public T getItem(int position) {
		if(null == historyList){
			return null;
		}else{
			return historyList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViews historyViews;
        if (null == convertView) {
        	convertView = inflater.inflate(R.layout.security_recent_filter_item,
        			parent, false);
        	historyViews = new HistoryViews();
        	historyViews.nameView = (TextView) convertView.findViewById(R.id.name);
        	convertView.setTag(historyViews);
        } else {
        	historyViews = (HistoryViews) convertView.getTag();
        }
        // Items are cast to LoginHistory, so whatever T is, each element must be a LoginHistory.
        LoginHistory loginHistory = (LoginHistory) getItem(position);
		String hiddenAccount = StringUtil.hideAccount(
				loginHistory.loginAccount, maskString);
		historyViews.nameView.setText(hiddenAccount);
		// Tagging the name view with its entry lets the forwarded listeners read which account was
		// tapped.
		historyViews.nameView.setTag(loginHistory);
		if (null != clickListener) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row's tag is the HistoryViews holder set above, so the listener receives
					// the name view rather than the row itself.
					HistoryViews views = (HistoryViews) v.getTag();
					clickListener.onClick(views.nameView);
				}
			});
		}

		if (null != longClickListener) {
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					HistoryViews views = (HistoryViews) v.getTag();
					return longClickListener.onLongClick(views.nameView);
				}
			});
		}
		return convertView;
	}

	public void resetList(List<T> historyList) {
		// Only swaps the reference; ArrayFilter.publishResults notifies observers after calling
		// this.
		this.historyList = historyList;
	}
}
