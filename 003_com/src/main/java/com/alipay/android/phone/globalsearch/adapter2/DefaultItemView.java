/*
 * Builds and fills the generic list row used for search results, and also serves FlyBirdItemView
 * as its fallback when a template view cannot be produced. On first use, bindDefaultItem inflates
 * the default layout and puts a DefaultItemHolder in its tag; for a recycled view it reuses the
 * holder already there. It writes the HTML-parsed name and description and picks a contact or
 * generic placeholder from the model's group. It then asks ImageLoader2 for the icon when a URL
 * exists.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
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

public final class DefaultItemView extends BaseItemClickHandler {
    /**
     * Both entries are read from Icon_Height, so the loader gets two equal pixel values.
     */
    private int[] iconSizes = new int[2];

    public DefaultItemView(Activity parent) {
        super(parent);
        this.iconSizes[0] = parent.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        this.iconSizes[1] = parent.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object object, int position, View wrapper, ViewGroup parent) {
        return bindDefaultItem((GlobalSearchModel) object, wrapper, parent);
    }

    /**
     * Public so FlyBirdItemView can call it directly; with a null wrapper it inflates a fresh
     * default row.
     */
    public final View bindDefaultItem(GlobalSearchModel model, View wrapper, ViewGroup parent) {
        DefaultItemHolder holder;
        if (wrapper == null) {
            wrapper = LayoutInflater.from(this.activity).inflate(LayoutIds.item_default, parent, false);
            holder = new DefaultItemHolder(this, wrapper);
            holder.icon = (APImageView) wrapper.findViewById(ViewIds.icon);
            holder.name = (APTextView) wrapper.findViewById(ViewIds.name);
            holder.desc = (APTextView) wrapper.findViewById(ViewIds.desc);
            wrapper.setTag(holder);
        } else {
            holder = (DefaultItemHolder) wrapper.getTag();
        }
        // The divider update runs before the guarded block, so it happens even if filling the text
        // or icon later throws.
        holder.updateDivider(model);
        // Any exception while filling the row is logged and the view is still returned, partly
        // filled.
        try {
            int defaulResId;
            Spanned name;
            Spanned desc;
            name = null;
            try {
                name = Html.fromHtml(model.name);
            } catch (Exception e) {
                name = null;
                LogCatLog.printStackTraceAndMore(e);
            }
            if (name != null) {
                holder.name.setText(name);
            } else {
                holder.name.setText(model.name);
            }
            // Visibility is set on both branches because a recycled row keeps the previous item's
            // state.
            if (TextUtils.isEmpty(model.desc)) {
                holder.desc.setVisibility(View.GONE);
            } else {
                desc = null;
                try {
                    desc = Html.fromHtml(model.desc);
                } catch (Exception e2) {
                    desc = null;
                    LogCatLog.printStackTraceAndMore(e2);
                }
                if (desc != null) {
                    holder.desc.setText(desc);
                } else {
                    holder.desc.setText(model.desc);
                }
                holder.desc.setVisibility(View.VISIBLE);
            }
            // Results whose groupId equals the Contacts category name get the contact placeholder
            // and all others get the generic icon; the same id is passed to the loader as its
            // default.
            if (TextUtils.equals(SearchCategory.Contacts.getName(), model.groupId)) {
                defaulResId = DrawableIds.default_contact;
            } else {
                defaulResId = DrawableIds.default_icon;
            }
            // Setting the placeholder first means a row with no icon URL shows it rather than a
            // recycled row's old picture.
            holder.icon.setImageResource(defaulResId);
            if (!TextUtils.isEmpty(model.icon)) {
                holder.icon.setTag(ViewIds.icon_url, model.icon);
                holder.icon.setTag(ViewIds.icon_name, model.name);
                ImageLoader2.getInstance().loadImage(holder.icon, model.icon, this.iconSizes, defaulResId);
            }
        } catch (Exception e22) {
            LogCatLog.printStackTraceAndMore(e22);
        }
        return wrapper;
    }
}
