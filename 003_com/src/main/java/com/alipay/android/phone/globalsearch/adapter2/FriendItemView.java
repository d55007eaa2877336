/*
 * Builds and fills the list row for a friend search result, with a contact placeholder for every
 * row. On first use, bindFriendItem inflates the layout named by getLayoutId and keeps a
 * FriendSuggestHolder in the view's tag; for a recycled view it takes the holder from the tag. It
 * then writes the HTML-parsed name and description and asks ImageLoader2 for the icon when a URL
 * is present. The class is not final, so a subclass can swap the layout through getLayoutId.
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
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class FriendItemView extends BaseItemClickHandler {
    /**
     * Both entries come from Icon_Height, so the loader receives two equal pixel values.
     */
    private int[] iconSizes = new int[2];

    public FriendItemView(Activity activity) {
        super(activity);
        this.iconSizes[0] = activity.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        this.iconSizes[1] = activity.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object object, int position, View wrapper, ViewGroup parent) {
        return bindFriendItem((GlobalSearchModel) object, wrapper, parent);
    }

    /**
     * A replacement layout must still contain views with the icon, name and desc ids, since
     * bindFriendItem looks them up and casts them.
     */
    protected int getLayoutId() {
        return LayoutIds.item_friend;
    }

    private View bindFriendItem(GlobalSearchModel model, View wrapper, ViewGroup parent) {
        FriendSuggestHolder holder;
        if (wrapper == null) {
            wrapper = LayoutInflater.from(this.activity).inflate(getLayoutId(), parent, false);
            holder = new FriendSuggestHolder(this, wrapper);
            holder.icon = (APImageView) wrapper.findViewById(ViewIds.icon);
            holder.name = (APTextView) wrapper.findViewById(ViewIds.name);
            holder.desc = (APTextView) wrapper.findViewById(ViewIds.desc);
            wrapper.setTag(holder);
        } else {
            holder = (FriendSuggestHolder) wrapper.getTag();
        }
        holder.updateDivider(model);
        // Any exception while filling text or icon is logged and the view is still returned,
        // partly filled; the divider update above runs first.
        try {
            int defaulResId;
            Spanned name = null;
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
            // Both branches set visibility because a recycled row keeps the state of its previous
            // item.
            if (TextUtils.isEmpty(model.desc)) {
                holder.desc.setVisibility(View.GONE);
            } else {
                Spanned desc = null;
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
            // Every friend row uses the contact placeholder, set before loading so a row with no
            // icon URL does not keep a recycled row's old picture.
            defaulResId = DrawableIds.default_contact;
            holder.icon.setImageResource(defaulResId);
            if (!TextUtils.isEmpty(model.icon)) {
                holder.icon.setTag(ViewIds.icon_url, model.icon);
                holder.icon.setTag(ViewIds.icon_name, model.name);
                // The same placeholder id goes to the loader as its default image.
                ImageLoader2.getInstance().loadImage(holder.icon, model.icon, this.iconSizes, defaulResId);
            }
        } catch (Exception e22) {
            LogCatLog.printStackTraceAndMore(e22);
        }
        return wrapper;
    }
}
