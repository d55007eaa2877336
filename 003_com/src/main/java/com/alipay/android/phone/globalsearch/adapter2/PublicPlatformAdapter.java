/*
 * Renders one life or public account search result row. getView casts the data to
 * GlobalSearchModel, and bindPublicPlatformView inflates the row once and keeps a
 * PublicPlatformHolder in the view's tag. Each call refills the name, the optional description and
 * the icon. Text goes through Html.fromHtml with the raw string as the fallback, and any failure
 * while filling is logged so the row is still returned. The placeholder icon depends on the group:
 * LifeSubscription results get their own placeholder, all others the default one, and that
 * placeholder is also passed to ImageLoader2 along with the URL.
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
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 生活号，公众号
 */
public final class PublicPlatformAdapter extends BaseItemClickHandler {
	/**
	 * icon width, height
	 */
	private final int[] iconSize = new int[2];

    public PublicPlatformAdapter(Activity activity) {
        super(activity);
		Resources resources = activity.getResources();
        iconSize[0] = resources.getDimensionPixelSize(DimenIds.Icon_Height);
        // Both entries take the height dimension, so the requested icon is square.
        iconSize[1] = resources.getDimensionPixelSize(DimenIds.Icon_Height);
    }

    private View bindPublicPlatformView(GlobalSearchModel model, View view, ViewGroup parent) {
        PublicPlatformHolder viewHolder;
        // A recycled view must carry the PublicPlatformHolder tag set below, or the cast fails.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(LayoutIds.item_publicplatform, parent, false);

            viewHolder = new PublicPlatformHolder(this, view);
            viewHolder.icon = (APImageView)view.findViewById(ViewIds.icon);
            viewHolder.name = (APTextView)view.findViewById(ViewIds.name);
            viewHolder.desc = (APTextView)view.findViewById(ViewIds.desc);

            view.setTag(viewHolder);
        } else {
            viewHolder = (PublicPlatformHolder)view.getTag();
        }

        // 设置底纹样式
        viewHolder.updateDivider(model);

        // Failures anywhere in text or icon binding are logged here, and the partly filled row is
        // still returned.
        try {
            // 标题
            Spanned name = null;
            try {
                name = Html.fromHtml(model.name);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            // name is null only if fromHtml threw; the unparsed string is shown instead.
            if (name != null) {
                viewHolder.name.setText(name);
            } else {
                viewHolder.name.setText(model.name);
            }

            // 描述
            if (TextUtils.isEmpty(model.desc)) {
                // A missing description collapses with GONE, and recycled rows that had one are
                // hidden again.
                viewHolder.desc.setVisibility(View.GONE);
            } else {
                Spanned desc = null;
                try {
                    desc = Html.fromHtml(model.desc);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                if (desc != null) {
                    viewHolder.desc.setText(desc);
                } else {
                    viewHolder.desc.setText(model.desc);
                }
                // Restores visibility that a previous binding of this recycled row may have
                // removed.
                viewHolder.desc.setVisibility(View.VISIBLE);
            }
            // 图标
            int defVal;

            // The comparison ignores case, and a null groupId does not match, so it gets the
            // default placeholder.
            if (SearchCategory.LifeSubscription.getName().equalsIgnoreCase(
                    model.groupId)) {
                defVal = DrawableIds.search_life;
            } else {
                defVal = DrawableIds.default_icon;
            }
            // The placeholder goes in before any load, so the previous result's icon never lingers
            // on a recycled row.
            viewHolder.icon.setImageResource(defVal);
            if (!TextUtils.isEmpty(model.icon)) {
                viewHolder.icon.setTag(ViewIds.icon_url, model.icon);
                viewHolder.icon.setTag(ViewIds.icon_name, model.name);
                ImageLoader2.getInstance().loadImage(viewHolder.icon, model.icon, iconSize, defVal);
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        return view;
    }

	@Override
	public final View getView(BaseSearchAdapter adapter, Object dataObj, int position, View convertView, ViewGroup parent) {
		return bindPublicPlatformView((GlobalSearchModel) dataObj, convertView, parent);
	}

}
