/*
 * Renders gift results as rows with a rounded icon and a name, recycling each row through a
 * GiftHolder stored as the view tag. The constructor sizes image loading once from a background
 * drawable, and getView binds each model. release drops the image helpers, so any later bind hides
 * the icon instead of loading it.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.globalsearch.adapter.BaseItemClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.commonbiz.image.plugin.RoundImagePlugin;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class GiftAdapter extends BaseItemClickHandler {
	private RoundImagePlugin roundPlugin;
	private ImageWorker imageWorker;

	public GiftAdapter(Activity activity) {
		super(activity);
		imageWorker = new ImageWorker(activity, DrawableIds.default_icon);
		// The intrinsic height of the middle gift background serves as both width and height for
		// loading and for the round corners, so a 120px drawable gives 120x120 icons with 120px
		// rounding.
		int roundHeight = activity.getResources()
				.getDrawable(DrawableIds.gift_bg_middle).getIntrinsicHeight();
		LogCatLog.d("TAG", new StringBuilder("roundHeight is ")
				.append(roundHeight).toString());
		imageWorker.setHeight(roundHeight).setWidth(roundHeight);
		roundPlugin = new RoundImagePlugin();
		roundPlugin.setRoundHeight(roundHeight);
		roundPlugin.setRoundWidth(roundHeight);
	}

	@Override
	public final View getView(BaseSearchAdapter adapter, Object info,
			int position, View convertView, ViewGroup parent) {
		GiftHolder holder;
		GlobalSearchModel suggest = (GlobalSearchModel) info;
		// A new row inflates the layout and caches its views in the holder. A recycled row reuses
		// the holder from its tag, so that tag must be a GiftHolder.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					LayoutIds.item_gift, parent, false);
			holder = new GiftHolder(this, convertView);
			holder.icon = ((APImageView) convertView
					.findViewById(ViewIds.gift_icon));
			holder.name = ((APTextView) convertView
					.findViewById(ViewIds.gift_name));
			convertView.setTag(holder);
		} else {
			holder = (GiftHolder) convertView.getTag();
		}
		holder.updateDivider(suggest);
		holder.name.setText(suggest.name);
		if (imageWorker == null || holder.icon == null) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			imageWorker.loadImage(suggest.icon, holder.icon, roundPlugin);
		}
		return convertView;
	}

	@Override
	public final void release() {
		super.release();
		imageWorker = null;
		roundPlugin = null;
	}
}
