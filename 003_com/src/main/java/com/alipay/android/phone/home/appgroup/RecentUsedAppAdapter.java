/*
 * List adapter that shows the activity's recent apps as icon-and-name rows. It reads the
 * activity's recentApps list on every call rather than keeping a copy, so count and rows follow
 * whatever that list holds, and a null list shows as empty. Icons are loaded through the
 * activity's image service at a square size taken from the home_headview_height dimension, with a
 * local or default drawable shown meanwhile.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RecentUsedAppAdapter extends BaseAdapter {
    private Context context;
    /**
     * Pixel size used for both the width and the height of each requested icon. It stays 0 until
     * the constructor reads the dimension resource.
     */
    private int iconSize;
    final  AppRecentUsedActivity activity;

     RecentUsedAppAdapter(AppRecentUsedActivity activity, Context context) {
        super();
        this.iconSize = 0;
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.activity = activity;
        this.context = context;
        this.iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.home_headview_height);
    }

    public final int getCount() {
        int count;
        if(this.activity.recentApps == null) {
            count = 0;
        }
        else {
            count = this.activity.recentApps.size();
        }

        return count;
    }

    public final Object getItem(int position) {
        return this.activity.recentApps.get(position);
    }

    public final long getItemId(int position) {
        return ((long)position);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RecentUsedViewHolder holder;
        // Rows are recycled. A new view is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the holder stored on the reused view is taken back.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_app_recent_used, null);
            holder = new RecentUsedViewHolder();
            holder.icon = (AUImageView) convertView.findViewById(R.id.image_app_icon);
            holder.name = (AUTextView) convertView.findViewById(R.id.text_app_name);
            convertView.setTag(holder);
        }
        else {
            holder = (RecentUsedViewHolder) convertView.getTag();
        }

        if(this.activity.recentApps == null) {
            return convertView;
        }
        else {
            App app = this.activity.recentApps.get(position);
            int iconId = app.getLocalIconIdByStage("marketStage");
            // A stage icon id of -1 is treated as no local icon, so the generic app_default
            // drawable becomes the placeholder.
            if(iconId == -1) {
                iconId = com.alipay.mobile.openplatform.common.R.drawable.app_default;
            }

            // The placeholder shows until the image at the marketStage icon URL loads, requested
            // at iconSize by iconSize and tagged openplatform.
            this.activity.imageService.loadImage(app.getIconUrl("marketStage"), holder.icon, this.context.getResources().getDrawable(iconId), this.iconSize, this.iconSize, "openplatform");
            holder.name.setText(app.getName("marketStage"));
            return convertView;
        }
    }
}
