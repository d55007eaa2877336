/*
 * Binds a list of RegionInfo rows to list items and reuses inflated views through a ViewHolder
 * stored as each view's tag. A row whose isDisplayLetter flag is set shows a letter header above
 * its name and code. Every other row shows a divider instead. The rows are read in the order and
 * grouping that RegisterUtil.fillData produced.
 */
package com.ali.user.mobile.register;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.commonui.widget.APPinnedHeaderListView;

import java.util.List;

/**
 * 区域适配器
 * 
 */
public class RegionAdapter extends BaseAdapter implements APPinnedHeaderListView.PinnedHeaderAdapter {

	private Context context;

	/**
	 * This is held by reference and read on every getCount and getView call, so it must be
	 * non-null before the adapter is attached.
	 */
	private List<RegionInfo> regions = null;

	public RegionAdapter(Context ctx, List<RegionInfo> data) {
		context = ctx;
		regions = data;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			// Views are inflated only when no recycled view is offered, and the child lookups are
			// cached in the tag, so findViewById stays off the scroll path.
			convertView = LayoutInflater.from(context).inflate(R.layout.region,
					null);
			viewHolder = new ViewHolder();
			viewHolder.mHeaderLayout = (LinearLayout) convertView
					.findViewById(R.id.contact_item_head);
			viewHolder.mHeaderText = (TextView) convertView
					.findViewById(R.id.contact_item_header_text);
			viewHolder.mRegionDivider = convertView
					.findViewById(R.id.region_divider);			
			viewHolder.mRegiontNameText = (TextView) convertView
					.findViewById(R.id.region_name);
			viewHolder.mRegionNubmerText = (TextView) convertView
					.findViewById(R.id.region_number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		RegionInfo aRegion = regions.get(position);

		// Both branches set the header and divider visibility because a recycled view still
		// carries the previous row's state. Setting only one would leave stale headers or
		// dividers.
		if (aRegion.isDisplayLetter) {
			viewHolder.mHeaderLayout.setVisibility(View.VISIBLE);
			viewHolder.mRegionDivider.setVisibility(View.GONE);
			viewHolder.mHeaderText.setText(aRegion.mCharacter);
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			viewHolder.mHeaderLayout.setVisibility(View.GONE);
			viewHolder.mRegionDivider.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(Color.WHITE);
		}
		viewHolder.mRegiontNameText.setText(aRegion.mRegionName);
		viewHolder.mRegionNubmerText.setText(aRegion.mRegionNumber);
		return convertView;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {

	}

	@Override
	public int getPinnedHeaderState(int position) {
		return 0;
	}

	/**
	 * 区域信息容器
	 * 
	 */
	class ViewHolder {
		/**
		 * 区域标题的layout
		 */
		protected LinearLayout mHeaderLayout;

		/**
		 * 区域标题
		 */
		protected TextView mHeaderText;
		
		/**
		 * 区域分割线
		 */
		protected View mRegionDivider;

		/**
		 * 区域名称
		 */
		protected TextView mRegiontNameText;

		/**
		 * 区域编号
		 */
		protected TextView mRegionNubmerText;
	}
}
