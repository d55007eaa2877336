/*
 * Builds and fills the list row for a chat search result from a GlobalSearchModel. getView casts
 * the item and hands it to bindChatItem. On first use, bindChatItem inflates the chat layout and
 * caches a ChatItemHolder in the view's tag; for a recycled view it takes the holder back from the
 * tag. It then writes the HTML-parsed name and description, the timestamp and a placeholder icon,
 * and asks ImageLoader2 to fetch the real icon when a URL is present. Each field is set on every
 * bind because recycled rows still show the previous item's content.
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

public final class ChatItemView extends BaseItemClickHandler {
    /**
     * Size passed to the image loader; both entries are read from the same Icon_Height dimension
     * in the constructor, so they always hold equal pixel values.
     */
    private int[] iconSizes = new int[2];

    public ChatItemView(Activity parent) {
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
        // The adapter must hand this view only GlobalSearchModel items; any other object fails the
        // cast.
        return bindChatItem((GlobalSearchModel) object, wrapper, parent);
    }

    private View bindChatItem(GlobalSearchModel model, View wrapper, ViewGroup parent) {
        ChatItemHolder holder;
        Spanned name;
        Spanned desc;
        if (wrapper == null) {
            wrapper = LayoutInflater.from(this.activity).inflate(LayoutIds.item_chat, parent, false);
            holder = new ChatItemHolder(this, wrapper);
            holder.icon = (APImageView) wrapper.findViewById(ViewIds.icon);
            holder.name = (APTextView) wrapper.findViewById(ViewIds.name);
            holder.desc = (APTextView) wrapper.findViewById(ViewIds.desc);
            holder.time = (APTextView) wrapper.findViewById(ViewIds.time);
            wrapper.setTag(holder);
        } else {
            // If the recycled view's tag is not a ChatItemHolder, the cast throws and the holder
            // is rebuilt from the views already inside that wrapper, then stored back in the tag.
            try {
                holder = (ChatItemHolder) wrapper.getTag();
            } catch (Exception exception) {
                LogCatLog.printStackTraceAndMore(exception);
                holder = new ChatItemHolder(this, wrapper);
                holder.icon = (APImageView) wrapper.findViewById(ViewIds.icon);
                holder.name = (APTextView) wrapper.findViewById(ViewIds.name);
                holder.desc = (APTextView) wrapper.findViewById(ViewIds.desc);
                holder.time = (APTextView) wrapper.findViewById(ViewIds.time);
                wrapper.setTag(holder);
            }
        }
        holder.updateDivider(model);
        name = null;
        try {
            // Names may carry HTML markup; if parsing throws, the raw string is shown instead.
            name = Html.fromHtml(model.name);
        } catch (Exception tmp) {
            LogCatLog.printStackTraceAndMore(tmp);
        }
        if (name != null) {
            holder.name.setText(name);
        } else {
            holder.name.setText(model.name);
        }
        // Both branches set visibility so a recycled row that hid or showed the description for
        // its last item is corrected.
        if (TextUtils.isEmpty(model.desc)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            desc = null;
            try {
                desc = Html.fromHtml(model.desc);
            } catch (Exception tmp) {
                LogCatLog.printStackTraceAndMore(tmp);
            }
            if (desc != null) {
                holder.desc.setText(desc);
            } else {
                holder.desc.setText(model.desc);
            }
            holder.desc.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.timestamp)) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setText(model.timestamp);
            holder.time.setVisibility(View.VISIBLE);
        }
        int defaulResId = DrawableIds.default_icon;
        // The placeholder is set before any load, so a row whose model has no icon URL shows it
        // instead of the previous item's picture.
        holder.icon.setImageResource(defaulResId);
        if (!TextUtils.isEmpty(model.icon)) {
            holder.icon.setTag(ViewIds.icon_url, model.icon);
            holder.icon.setTag(ViewIds.icon_name, model.name);
            ImageLoader2.getInstance().loadImage(holder.icon, model.icon, this.iconSizes, defaulResId);
        }
        return wrapper;
    }
}
