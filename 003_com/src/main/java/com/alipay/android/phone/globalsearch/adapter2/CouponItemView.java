/*
 * Builds and fills the list row for a coupon search result. On first use, bindCouponItem inflates
 * the coupon layout and stores a CouponItemHolder in the view's tag; for a recycled view it reads
 * the holder back from the tag. It then writes the HTML-parsed name and description and splits the
 * discount text into an amount and a one-character unit. Finally it sets a placeholder icon before
 * asking ImageLoader2 for the model's icon.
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

public final class CouponItemView extends BaseItemClickHandler {
    /**
     * Both entries come from the Icon_Height dimension, so the loader always receives two equal
     * pixel values.
     */
    private int[] iconSizes = new int[2];

    public CouponItemView(Activity parent) {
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
        return bindCouponItem((GlobalSearchModel) object, wrapper, parent);
    }

    private View bindCouponItem(GlobalSearchModel model, View wrapper, ViewGroup parent) {
        CouponItemHolder holder;
        Spanned name;
        Spanned desc;
        if (wrapper == null) {
            wrapper = LayoutInflater.from(this.activity).inflate(LayoutIds.item_coupon, parent, false);
            holder = new CouponItemHolder(this, wrapper);
            holder.icon = (APImageView) wrapper.findViewById(ViewIds.icon);
            holder.name = (APTextView) wrapper.findViewById(ViewIds.name);
            holder.desc = (APTextView) wrapper.findViewById(ViewIds.desc);
            holder.discount = (APTextView) wrapper.findViewById(ViewIds.discount);
            holder.unit = (APTextView) wrapper.findViewById(ViewIds.unit);
            wrapper.setTag(holder);
        } else {
            // A recycled view is expected to carry a CouponItemHolder in its tag, set when this
            // method inflated it.
            holder = (CouponItemHolder) wrapper.getTag();
        }
        holder.updateDivider(model);
        name = null;
        try {
            // If HTML parsing throws, the raw name is shown and also written to the debug log.
            name = Html.fromHtml(model.name);
        } catch (Exception tmp) {
            LogCatLog.printStackTraceAndMore(tmp);
        }
        if (name != null) {
            holder.name.setText(name);
        } else {
            holder.name.setText(model.name);
            LogCatLog.d("jdoe", "name = " + model.name);
        }
        // Visibility is set on both branches because recycled rows keep the previous item's state.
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
        // Discount and unit are hidden together, so a row without a discount shows neither part.
        if (TextUtils.isEmpty(model.discount)) {
            holder.discount.setVisibility(View.GONE);
            holder.unit.setVisibility(View.GONE);
        } else {
            // Everything but the last character becomes the amount and the last character the
            // unit; for example "85%" gives "85" and "%", and a one-character value gives an empty
            // amount.
            String discount = model.discount.substring(0, model.discount.length() - 1);
            String unit = model.discount.substring(model.discount.length() - 1, model.discount.length());
            holder.discount.setText(discount);
            holder.discount.setVisibility(View.VISIBLE);
            holder.unit.setText(unit);
            holder.unit.setVisibility(View.VISIBLE);
        }
        int defaulResId = DrawableIds.default_icon;
        // The placeholder is set first so whatever image a recycled row still shows is replaced;
        // here the URL tags and load request follow without checking model.icon for emptiness.
        holder.icon.setImageResource(defaulResId);
        holder.icon.setTag(ViewIds.icon_url, model.icon);
        holder.icon.setTag(ViewIds.icon_name, model.name);
        ImageLoader2.getInstance().loadImage(holder.icon, model.icon, this.iconSizes, defaulResId);
        return wrapper;
    }
}
