/*
 * Filters the history of a LoginHistoryAdapter by matching the lowercased toString of each item
 * against a lowercased prefix, then hands the matches back to the adapter. Filtering works on a
 * private snapshot of the list copied under a lock. Because of that snapshot, resetList with
 * filtered results does not shrink the source for the next query. updateOriginData refreshes the
 * snapshot after deletions.
 */
package com.ali.user.mobile.login.ui.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive prefix filter over the adapter's login history.
 */
public class ArrayFilter<T> extends Filter{
	
	private final Object lock = new Object();
	ArrayList<T> mOriginalValues;
	private LoginHistoryAdapter<T> adapter;
	
	public ArrayFilter(ArrayList<T> originalValues, LoginHistoryAdapter<T> adapter) {
		this.mOriginalValues = originalValues;
		this.adapter = adapter;
	}
	
	@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			
			// The adapter creates the filter with null, so the first query copies the adapter's
			// current list as the full source.
			if (mOriginalValues == null) {
				synchronized (lock) {
					mOriginalValues = new ArrayList<T>(adapter.getHistoryList());
				}
			}

			if (prefix == null || prefix.length() == 0) {
				ArrayList<T> list;
				synchronized (lock) {
					list = new ArrayList<T>(mOriginalValues);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// Example: the prefix "Ab" becomes "ab"; an item whose text is "abc123" is kept,
				// and one whose text is "xab" is dropped.
				String prefixString = prefix.toString().toLowerCase();

				ArrayList<T> values;
				synchronized (lock) {
					values = new ArrayList<T>(mOriginalValues);
				}

				final int count = values.size();
				final ArrayList<T> newValues = new ArrayList<T>();

				for (int i = 0; i < count; i++) {
					final T value = values.get(i);
					final String valueText = value.toString().toLowerCase();
					
					if (valueText.startsWith(prefixString)) {
						newValues.add(value);
					} 
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			adapter.resetList(((List<T>) results.values));
			// An empty result invalidates the data set instead of reporting a change.
			if (results.count > 0) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}
		}
		
		public void updateOriginData() {
			synchronized(lock) {
				mOriginalValues = new ArrayList<T>(adapter.getHistoryList());
			}
		}

}
