/*
 * Lays out search-result models two per horizontal row directly into a container. Each distinct
 * model type gets a view-type index in the SearchPageManager registry. Building each view and
 * handling each click are handed to the registry's delegate. viewPositions maps every rendered
 * view to its index, so that the shared ResultItemClickListener can find the model. renderItems
 * clears the old listeners and views before it rebuilds, and release drops them.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.SearchPageManager;
import com.alipay.android.phone.globalsearch.model.HomeItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 结果集adapter，每种结果类型对应一种view类型，每行2个item
 */
public final class ResultListAdapter extends BaseSearchAdapter<HomeItemModel> {

	/**
	 * A request with a null keyword, returned as the search keyword for every call.
	 */
	private SearchRequest2 defaultModel;

	private SearchPageManager typeRegistry; // 结果集的view类型注册表
	
	public ResultListAdapter(Activity activity, SearchConfig context) {
		super(activity, context);
		typeRegistry = new SearchPageManager(activity);
		viewPositions = new HashMap<View, Integer>();
		defaultModel = new SearchRequest2(null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Filled as each view is added in renderItems, and emptied by clearViewListeners.
	 */
	Map<View, Integer> viewPositions;
	/**
	 * One listener instance is shared by all item views; each click is told apart through
	 * viewPositions.
	 */
	private OnClickListener itemClickListener2 = new ResultItemClickListener(this);

	/**
	 * Detaches the listener from every tracked view before the map is emptied, so views that are
	 * removed no longer call back into this adapter.
	 */
	private void clearViewListeners() {
		Set<View> views = viewPositions.keySet();
		for (View view : views) {
			view.setOnClickListener(null);
		}
		viewPositions.clear();
	}

	@Override
	public final void release() {
		super.release();
		typeRegistry.release();
		clearViewListeners();
		defaultModel = null;
	}

	public final void renderItems(ViewGroup container, List<HomeItemModel> models) {
		clearViewListeners();
		container.removeAllViews();//清空后，可以重新添加
		synchronized (this) {
			super.items.clear();
			// models must be non-null, because it is dereferenced here.
			if (!models.isEmpty()) {//更新数据
				for (HomeItemModel model : models) {
					//为每种结果类型分配一个view类型，类型为空时归为default
					String type = model.type;
					if (TextUtils.isEmpty(type)) {
						type = "default";
					}
					// Type indexes persist in the registry across renders. Example: if pageType is
					// n, the types ["a", "", "b", "a"] map a to n, default to n+1 and b to n+2,
					// and the second "a" reuses n.
					if (!typeRegistry.typeIndexes.containsKey(type)) {
						typeRegistry.typeIndexes.put(type, typeRegistry.pageType);
						typeRegistry.pageType++;
					}
					super.items.add(model);//更新item的新值
				}
			}
			// 每行2个item
			LinearLayout row = null;
			// An even index starts a new row. Example: five items give rows holding 0–1, 2–3 and
			// 4, and the lone last item takes the full width through its weight.
			for (int i = 0; i < super.items.size(); i++) {
				if (i % 2 == 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, -2);//宽match_parent，高wrap_content
					row = new LinearLayout(super.activity);
					row.setLayoutParams(lp);
					row.setOrientation(LinearLayout.HORIZONTAL);//行的水平方向
					container.addView(row);
				}
				if (row != null) {
					// Each item is built fresh with no convert view. The delegate's view must
					// carry LinearLayout.LayoutParams and a bottom_line child with the same kind
					// of params, or the casts fail.
					View view = getView(i, null, row);
					LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
					// A zero width with weight 1 splits each row evenly between its two items.
					itemLayoutParams.width = 0;
					itemLayoutParams.weight = 1.0f;

					View bottom_line = view.findViewById(ViewIds.bottom_line);
					LinearLayout.LayoutParams bottomLineParams = (LinearLayout.LayoutParams) bottom_line.getLayoutParams();
					// The left item drops the right margin of its divider and the right item drops
					// the left margin, so the two lines meet in the middle.
					if (i % 2 == 0) {
						bottomLineParams.rightMargin = 0;
					} else {
						bottomLineParams.leftMargin = 0;
					}

					view.setOnClickListener(itemClickListener2);
					row.addView(view);
					viewPositions.put(view, i);
				}
			}
		}
	}

	@Override
	public final boolean handleClick(HomeItemModel model, int position) {
		super.items.get(position);
		return typeRegistry.getDelegate().onClick(ResultListAdapter.this, model, position);
	}

	@Override
	public final SearchRequest2 getSearchKeyword() {
		return defaultModel;
	}

	@Override
	public final int getSearchType() {
		return 0;
	}

	@Override
	public final int getItemViewType(int position) {
		HomeItemModel model = super.items.get(position);
		String type = model.type;
		if (TextUtils.isEmpty(type)) {
			type = "default";
		}
		// Only valid for types registered by renderItems; an unregistered type yields null, and
		// intValue throws.
		return typeRegistry.typeIndexes.get(type).intValue();
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		final HomeItemModel model = super.items.get(position);
		return typeRegistry.getDelegate().getView(this, model, position, view, parent);
	}

	@Override
	public final int getViewTypeCount() {
		// Returns at least 1, even before any type has been registered.
		if (typeRegistry.typeIndexes.isEmpty()) {
			return 1;
		}
		return typeRegistry.typeIndexes.size();
	}
}
