/*
 * Shows a list of OfficialTypeInfo categories; each row has a name, an optional description and an
 * avatar loaded through the multimedia image service. Callers fill the list with clearItems and
 * addItems. Neither method notifies the view, so the list redraws only after a
 * notifyDataSetChanged call. getView reuses rows through a CategoryViewHolder kept in each row's
 * tag.
 */
package com.alipay.mobile.publicadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseAdapter{
	private Context context;
	private MultimediaImageService imageService;
	int iconSize;

	/**
	 * Raw list: getView casts every element to OfficialTypeInfo, so only that type may be added.
	 */
	List items = new ArrayList();
	
	public CategoryListAdapter(Context context) {
		// The image service and the icon size are fetched once here and reused by every getView
		// call.
		imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		iconSize = context.getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
	    this.context = context;
	}

	public final void clearItems() {
		items.clear();
	}

	public final void addItems(List items) {
		// A null list is ignored; new items are appended after any existing ones.
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(LayoutIds.pp_search_category_item, null);

			holder = new CategoryViewHolder();
			holder.name = (TextView) convertView.findViewById(ViewIds.pp_tvCategoryItemName);
			holder.avatar = (APImageView) convertView.findViewById(ViewIds.pp_ivCategoryItemPic);
			holder.desc = (TextView) convertView.findViewById(ViewIds.pp_tvCategoryItemDesc);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		final OfficialTypeInfo info = (OfficialTypeInfo) getItem(position);
		holder.name.setText(info.name);
		// Visibility is set in both branches because a recycled row may still show the previous
		// item's description.
		if (!StringUtils.isBlank(info.categoryDesc)) {
			holder.desc.setText(info.categoryDesc);
			holder.desc.setVisibility(View.VISIBLE);
		} else {
			holder.desc.setVisibility(View.GONE);
		}
		
		// The avatar is requested at iconSize by iconSize pixels, with the default platform icon
		// passed as the placeholder drawable.
		imageService.loadImage(info.avatar, holder.avatar, context.getResources().getDrawable(DrawableIds.public_platform_default_icon), iconSize, iconSize,
	            "public_platform");

		return convertView;
	}
}
