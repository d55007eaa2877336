/*
 * List adapter that draws the activity's recentApps without copying it. The rows shown are
 * whatever the activity, the receiver or the menu listener last left in that field before calling
 * notifyDataSetChanged. Each row shows the app's market-stage icon, loaded through the image
 * service with the app's local drawable as placeholder, and the app's market-stage name.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentAppAdapter extends BaseAdapter {
    private Context context;
    private int iconSize = 0; // icon size
    final AppRecentUsedActivity activity;

    RecentAppAdapter(AppRecentUsedActivity parent, Context context) {
        activity = parent;
        this.context = context;
        Resources resources = context.getResources();
        // Icons are requested as squares whose side is the home header height in pixels.
        iconSize = resources.getDimensionPixelSize(R.dimen.home_headview_height);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so a failed load in onCreate shows no rows.
        return activity.recentApps == null ? 0 : activity.recentApps.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.recentApps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so ids shift when an earlier entry is removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RecentAppViewHolder holderView = null;

        // Rows are inflated once and then recycled; the holder kept in the view tag avoids
        // repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_app_recent_used,
                    null);
            holderView = new RecentAppViewHolder();
            holderView.icon = (AUImageView) convertView.findViewById(R.id.image_app_icon);
            holderView.nameView = (AUTextView) convertView.findViewById(R.id.text_app_name);
            convertView.setTag(holderView);
        } else {
            holderView = (RecentAppViewHolder) convertView.getTag();
        }

        if (activity.recentApps != null) {
            final App app = activity.recentApps.get(position);

            Drawable defaultDrawable = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
            activity.imageService.loadImage(app.getIconUrl(AlipayHomeConstants.marketStageKey), holderView.icon, defaultDrawable, iconSize, iconSize, "wallet_home");

            holderView.nameView.setText(app.getName(AlipayHomeConstants.marketStageKey));
        }
        return convertView;
    }
}
