/*
 * Binds a bill-type search result into a list row: an icon loaded by URL, a name parsed as HTML,
 * and, from the model's extJson, a creation time, a fee and a colored status. getView casts the
 * item and hands it to fillBillView. fillBillView inflates the row and builds a BillViewHolder
 * only when no view is recycled; otherwise it reuses the holder kept in the view's tag. Since rows
 * are reused, each bind resets or overwrites every view it touches, and shows or hides each
 * optional view by whether its key is present. iconSize and defaultStatusColor are shared by all
 * rows this adapter binds.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.alipay.mobile.commonui.widget.APTextView;

public final class BillAdapter 
	extends BaseItemClickHandler {
    /**
     * Target size handed to ImageLoader2 for every icon load; it is {0, 0} until the constructor
     * fills both entries.
     */
    private int[] iconSize = new int[] { 0, 0 };

    /**
     * Status text colors of the inflated layout, restored before each status is bound.
     */
    private ColorStateList defaultStatusColor;

    public BillAdapter(Activity activity) {
        super(activity);
        // Both entries come from the Icon_Height dimension, so the requested icon is square.
        iconSize[0] = activity.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        iconSize[1] = activity.getResources().getDimensionPixelSize(DimenIds.Icon_Height);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reuses convertView when one is given; the returned view is either that view or a new row
     * with its holder set as the tag.
     */
    private View fillBillView(GlobalSearchModel model, View convertView, ViewGroup parent) {
    	BillViewHolder holder = null;
    	
        if (convertView == null) {
        	convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_bill, parent, false);
            holder = new BillViewHolder(this, convertView);
            holder.iconView = ((ImageView)convertView.findViewById(ViewIds.icon));
            holder.nameView = ((APTextView)convertView.findViewById(ViewIds.bill_name));
            holder.statusView = ((APTextView)convertView.findViewById(ViewIds.status));
            // Read from a newly inflated row before any statusColor has been applied to it, so it
            // holds the layout's own colors.
            defaultStatusColor = holder.statusView.getTextColors();
            holder.createTimeView = ((APTextView)convertView.findViewById(ViewIds.create_time));
            holder.feeView = ((APTextView)convertView.findViewById(ViewIds.consume_fee));
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder)convertView.getTag();
        }
        holder.updateDivider(model);
        // The default image is set before any load, so a recycled row never keeps the previous
        // bill's icon, and a row with an empty icon URL keeps this default.
        holder.iconView.setImageResource(DrawableIds.default_icon);
        if (!TextUtils.isEmpty(model.icon)) {
        	holder.iconView.setTag(ViewIds.icon_url, model.icon);
        	holder.iconView.setTag(ViewIds.icon_name, model.name);
            ImageLoader2.getInstance().loadImage(holder.iconView, model.icon, iconSize, DrawableIds.default_icon);
        }

        Spanned displayName = null;
        try {
            // If HTML parsing throws, the exception is logged and the raw name string is shown
            // instead.
            displayName = Html.fromHtml(model.name);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if (displayName != null)
        	holder.nameView.setText(displayName);
        else
        	holder.nameView.setText(model.name);
        
        // Without extJson only the icon and name are bound. The time, fee and status views are
        // hidden.
        if (model.extJson == null) {
            // Time and fee become INVISIBLE and keep their space, while the status becomes GONE
            // and gives its space up.
            holder.createTimeView.setVisibility(View.INVISIBLE);
            holder.feeView.setVisibility(View.INVISIBLE);
            holder.statusView.setVisibility(View.GONE);
            return convertView;
        }

        if (model.extJson.containsKey("createTime")) {
        	holder.createTimeView.setText(model.extJson.getString("createTime"));
        	holder.createTimeView.setVisibility(View.VISIBLE);
        } else
        	holder.createTimeView.setVisibility(View.INVISIBLE);
        
        if (model.extJson.containsKey("consumeFee")) {
            String fee = model.extJson.getString("consumeFee");
            // Cleared so that a failed fee parse falls back to the raw fee, not to the name's
            // parsed text still held in this variable.
            displayName = null;
            try {
                displayName = Html.fromHtml(fee);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            if (displayName != null)
            	holder.feeView.setText(displayName);
            else
            	holder.feeView.setText(fee);
            
            holder.feeView.setVisibility(View.VISIBLE);
        } else
        	holder.feeView.setVisibility(View.INVISIBLE);
        
        if (model.extJson.containsKey("status")) {
        	holder.statusView.setText(model.extJson.getString("status"));
            // A bad statusColor is logged and the layout's default text color is kept.
            holder.statusView.setTextColor(defaultStatusColor);
            if (model.extJson.containsKey("statusColor")) {
                try {
                    // Color.parseColor takes strings such as "#FF0000" (red) or a color name it
                    // knows; anything else throws IllegalArgumentException, which is caught below.
                    int color = Color.parseColor(model.extJson.getString("statusColor"));
                    holder.statusView.setTextColor(color);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            holder.statusView.setVisibility(View.VISIBLE);
            return convertView;
        } else {
        	holder.statusView.setVisibility(View.GONE);
            return convertView;
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object item, int position, View convertView, ViewGroup parent) {
    	return fillBillView((GlobalSearchModel)item, convertView, parent);
    }
}
