/*
 * Base adapter that builds share-target cells, each a 50dp icon stacked above a one-line white
 * label, from a list whose element kind is left to subclasses. Subclasses supply the icon
 * background and label for each position through two package-private abstract hooks. They may fall
 * back on the shared type-to-drawable and type-to-string lookups defined here. Types are
 * single-bit values from 2 to 1024; any other value yields no icon and a placeholder label.
 */
package com.alipay.mobile.commonui.widget.hgridview.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

import java.util.ArrayList;

public abstract class ShareItemAdapter extends BaseAdapter {
    /**
     * Backing list, kept as passed rather than copied; it must be non-null because getCount and
     * getItem read it directly, and its element type is whatever the subclass casts to.
     */
    private ArrayList items;
    private Context context;
    public ShareItemAdapter(Context context, ArrayList items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Maps a share type bit to its icon drawable; an unmatched value such as 3 or 0 falls through
     * to return 0, which getView passes to setBackgroundResource, leaving the icon with no
     * background.
     */
    protected int getIconResId(int type) {
        // 短信、微博、微信好友、微信朋友圈、复制链接、来往好友、来往动态、QQ空间、QQ好友、联系人
        switch (type) {
            case 2:
                return R.drawable.share_logo_sms;
            case 4:
                return R.drawable.share_logo_weibo;
            case 8:
                return R.drawable.share_logo_weixin;
            case 16:
                return R.drawable.share_logo_weixin_timeline;
            case 32:
                return R.drawable.share_logo_linkcopy;
            case 64:
                return R.drawable.share_logo_selrovel;
            case 128:
                return R.drawable.share_logo_selrovel_timeline;
            case 256:
                return R.drawable.share_logo_qzone;
            case 512:
                return R.drawable.share_logo_qq;
            case 1024:
                return R.drawable.share_logo_contact;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so an id only identifies the same item while the list
        // order is unchanged.
        return pos;
    }

    /**
     * Resolves the label for a type the same way getIconResId resolves the icon, but unmatched
     * types fall to the mini_str_null string resource instead of 0, so getString always gets a
     * defined id.
     */
    protected String getName(int type) {
        String name;
        final int resId;
        switch (type) {
            case 2:
                resId = R.string.share_name_sms;
                break;
            case 4:
                resId = R.string.share_name_weibo;
                break;
            case 8:
                resId = R.string.share_name_weixin;
                break;
            case 16:
                resId = R.string.share_name_weixin_timeline;
                break;
            case 32:
                resId = R.string.share_name_linkcopy;
                break;
            case 64:
                resId = R.string.share_name_selrovel;
                break;
            case 128:
                resId = R.string.share_name_selrovel_timeline;
                break;
            case 256:
                resId = R.string.share_name_qzone;
                break;
            case 512:
                resId = R.string.share_name_qq;
                break;
            case 1024:
                resId = R.string.share_name_contact;
                break;
            default:
                resId = R.string.mini_str_null;
        }

        name = context.getString(resId);

        return name;
    }
    /**
     * Package-private hooks, so only subclasses in this package can implement them; each receives
     * the backing list and the position being drawn.
     */
    abstract  int getBackgroundResource(ArrayList items, int position) ;

    abstract  String getName(ArrayList items, int position) ;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout itemContent = new LinearLayout(context);
        itemContent.setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(context);
        icon.setScaleType(ScaleType.CENTER_INSIDE);
        Resources resources = context.getResources();
        // Dimensions are converted from dp to pixels with the screen density; at density 2.0 the
        // 50dp icon becomes 100px square and the 6dp gap becomes 12px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics());
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(size, size);
        lllp.gravity = Gravity.CENTER_HORIZONTAL;
        lllp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources.getDisplayMetrics());
        icon.setLayoutParams(lllp);
        // The selector is set as the image, so it is drawn over the per-item icon that the next
        // line sets as the background.
        icon.setImageResource(R.drawable.selector_share_item);
        icon.setBackgroundResource(getBackgroundResource(items, position));
        icon.setScaleType(ScaleType.CENTER_INSIDE);
        itemContent.addView(icon);

        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        // Text size is given in dp rather than sp, so it does not follow the user's font scale.
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        name.setSingleLine();
        name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The label spans the full cell width so that CENTER_HORIZONTAL gravity centres it under
        // the icon.
        lllp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lllp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, resources.getDisplayMetrics());
        name.setLayoutParams(lllp);
        name.setText(getName(items, position));
        itemContent.addView(name);

        return itemContent;
    }
}
