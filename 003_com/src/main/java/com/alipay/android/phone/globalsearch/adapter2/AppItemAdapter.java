/*
 * Renders one service search result row. getView casts the data to GlobalSearchModel and passes it
 * to bindView. bindView inflates the row once, caches its views in an ImageViewHolder kept as the
 * view's tag, and on every call refills the title, the optional description and the icon. Title
 * and description go through Html.fromHtml, so markup in the result text shows as styled text,
 * with the raw string as the fallback when parsing fails. The icon starts as the default drawable
 * and, when a URL is present, is handed to ImageLoader2 with the pixel size worked out in the
 * constructor.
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
 * 服务（应用）节点
 */
public final class AppItemAdapter extends BaseItemClickHandler {
	/**
	 * icon width, height
	 */
	private int[] iconSize = new int[2];

    public AppItemAdapter(Activity activity) {
        super(activity);
		Resources resources = activity.getResources();
        // Both entries read the same height dimension, so the icon is always requested as a square
        // of that many pixels.
        iconSize[0] = resources.getDimensionPixelSize(DimenIds.Icon_Height);
        iconSize[1] = resources.getDimensionPixelSize(DimenIds.Icon_Height);

    }

    /**
     * A non-null view is treated as a recycled row whose tag is the ImageViewHolder set below, so
     * a view inflated from any other layout would fail the cast.
     */
    private View bindView(GlobalSearchModel model, View view, ViewGroup parent) {
        ImageViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(LayoutIds.item_app, parent, false);

            viewHolder = new ImageViewHolder(this, view);
            viewHolder.iconView = (APImageView)view.findViewById(ViewIds.icon);
            viewHolder.titleView = (APTextView)view.findViewById(ViewIds.name);
            viewHolder.subtitleView = (APTextView)view.findViewById(ViewIds.desc);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder)view.getTag();
        }

        // 设置底纹样式
        viewHolder.updateDivider(model);

        // Any failure while filling text or icon is logged and swallowed, so the inflated row is
        // still returned and the list keeps drawing.
        try {
            // 标题
            Spanned name = null;
            try {
                name = Html.fromHtml(model.name);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            // name stays null only when fromHtml threw; the raw string is then shown, tags and
            // all.
            if (name != null) {
                viewHolder.titleView.setText(name);
            } else {
                viewHolder.titleView.setText(model.name);
            }

            // 描述
            if (TextUtils.isEmpty(model.desc)) {
                // GONE rather than INVISIBLE, so a row without a description gives up that space;
                // a recycled row that had one is hidden again here.
                viewHolder.subtitleView.setVisibility(View.GONE);
            } else {
                Spanned desc = null;
                try {
                    desc = Html.fromHtml(model.desc);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                if (desc != null) {
                    viewHolder.subtitleView.setText(desc);
                } else {
                    viewHolder.subtitleView.setText(model.desc);
                }
                // Set back to VISIBLE because a recycled row may have been hidden by the branch
                // above.
                viewHolder.subtitleView.setVisibility(View.VISIBLE);
            }

            // 图标
            int defVal = DrawableIds.default_icon;
            // Reset to the default first, so a recycled row does not keep the previous result's
            // icon; with no URL the default simply stays.
            viewHolder.iconView.setImageResource(defVal);
            if (!TextUtils.isEmpty(model.icon)) {
                // The URL and name are attached as keyed tags on the image view before the load
                // starts, so they always match the result now bound to this row.
                viewHolder.iconView.setTag(ViewIds.icon_url, model.icon);
                viewHolder.iconView.setTag(ViewIds.icon_name, model.name);
                ImageLoader2.getInstance().loadImage(viewHolder.iconView, model.icon, iconSize, defVal);
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        return view;
    }

	@Override
	public final View getView(BaseSearchAdapter adapter, Object dataObj, int position, View convertView, ViewGroup parent) {
		return bindView((GlobalSearchModel) dataObj, convertView, parent);
	}

}
