/*
 * Renders one message box search result row in the same recycled view-holder pattern as the other
 * result adapters. getView casts the data to GlobalSearchModel, and bindMessageView inflates the
 * row once and stores a MessageBoxHolder as its tag. On every call it refills the name, time and
 * icon. Unlike the service row, it shows the model's timestamp in place of a description, and it
 * hides the icon entirely when there is no URL. Its binding is not wrapped in an outer try block.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DimenIds;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.util.ImageLoader2;
import com.alipay.android.phone.globalsearch.adapter.BaseItemClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 消息盒子 节点
 */
public final class MessageBoxAdapter extends BaseItemClickHandler {
	/**
	 * icon width, height
	 */
	private int[] iconSize = new int[2];

    public MessageBoxAdapter(Activity activity) {
        super(activity);
		Resources resources = activity.getResources();
        // Both entries come from the height dimension, so the icon is requested as a square.
        iconSize[0] = resources.getDimensionPixelSize(DimenIds.Icon_Height);
        iconSize[1] = resources.getDimensionPixelSize(DimenIds.Icon_Height);

    }

	private View bindMessageView(GlobalSearchModel model, View view, ViewGroup parent) {
		MessageBoxHolder viewHolder;
		// A recycled view must carry the MessageBoxHolder tag set below; a row from another layout
		// would fail the cast.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(LayoutIds.item_messagebox, parent, false);

			viewHolder = new MessageBoxHolder(this, view);
			viewHolder.icon = (APImageView) view.findViewById(ViewIds.icon);
			viewHolder.name = (APTextView) view.findViewById(ViewIds.name);
			viewHolder.time = (APTextView) view.findViewById(ViewIds.time);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxHolder) view.getTag();
		}

		// 设置底纹样式
		viewHolder.updateDivider(model);

		Spanned name = null;
		try {
			name = Html.fromHtml(model.name);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		// name is null only when fromHtml threw, in which case the raw markup string is shown.
		if (name != null) {
			viewHolder.name.setText(name);
		} else {
			viewHolder.name.setText(model.name);
		}

		// The timestamp string is displayed exactly as received, without formatting; a null or
		// empty one hides the time view with GONE.
		if (!TextUtils.isEmpty(model.timestamp)) {// 消息盒子的“时间”，客户端需要取timestamp字段
			viewHolder.time.setText(model.timestamp);
			viewHolder.time.setVisibility(View.VISIBLE);
		} else {
			viewHolder.time.setVisibility(View.GONE);
		}

		// 图标
		int defVal = DrawableIds.default_icon;
		// The default icon is set before any load, so a recycled row never keeps the previous
		// message's image.
		viewHolder.icon.setImageResource(defVal);
		if (!TextUtils.isEmpty(model.icon)) {
			viewHolder.icon.setTag(ViewIds.icon_url, model.icon);
			viewHolder.icon.setTag(ViewIds.icon_name, model.name);
			ImageLoader2.getInstance().loadImage(viewHolder.icon, model.icon, iconSize, defVal);
			// VISIBLE is restored here because this row may earlier have been bound to a result
			// without an icon and hidden by the branch below.
			viewHolder.icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public final View getView(BaseSearchAdapter adapter, Object dataObj, int position, View convertView, ViewGroup parent) {
		return bindMessageView((GlobalSearchModel) dataObj, convertView, parent);
	}

}
