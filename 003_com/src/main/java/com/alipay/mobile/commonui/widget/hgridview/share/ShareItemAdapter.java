/*
 * Turns a list of share entries into grid cells, each a vertical layout with a 50dp icon above a
 * single-line white caption. Subclasses decide how the entry at a position yields its background
 * drawable and caption through the two abstract hooks. Subclasses can fall back on getIconResId
 * and getName(int), which map the same set of share-type codes to a logo and a display string. The
 * constructor stores the caller's list reference, and getCount, getItem and getView read it on
 * each call.
 */
package com.alipay.mobile.commonui.widget.hgridview.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

public abstract class ShareItemAdapter extends BaseAdapter {
    /**
     * Shared with the caller: getCount, getItem and both hooks index into this same list.
     */
    private final ArrayList mItems;
    private final Context mContext;

    /**
     * Hook returning the drawable placed behind the selector image for the entry at position. A 0
     * result leaves the icon without a background.
     */
    abstract int getBackgroundResource(ArrayList tt, int position);
    @Override
    public int getCount() {
        return mItems.size();
    }
    /**
     * Maps a share-type code to its logo drawable. Any code outside the ten cases returns 0, which
     * callers such as ShareListAdapter pass straight to setBackgroundResource.
     */
    protected int getIconResId(int action) {
        int res = 0;
        switch (action) {
        case 64:
            res = R.drawable.share_logo_selrovel;
            break;
        case 128:
            res = R.drawable.share_logo_selrovel_timeline;
            break;
        case 2:
            res = R.drawable.share_logo_sms;
            break;
        case 4:
            res = R.drawable.share_logo_weibo;
            break;
        case 8:
            res = R.drawable.share_logo_weixin;
            break;
        case 16:
            res = R.drawable.share_logo_weixin_timeline;
            break;
        case 32:
            res = R.drawable.share_logo_linkcopy;
            break;
        case 512:
            res = R.drawable.share_logo_qq;
            break;
        case 256:
            res = R.drawable.share_logo_qzone;
            break;
        case 1024:
            res = R.drawable.share_logo_contact;
            break;
        }
        return res;
    }
    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Maps the same codes as getIconResId to a caption string. Unknown codes keep the
     * mini_str_null id, so they still resolve through getString instead of failing the lookup.
     */
    protected String getName(int action) {
        int strId = R.string.mini_str_null;
        switch (action) {
        case 64:
            strId = R.string.share_name_selrovel;
            break;
        case 128:
            strId = R.string.share_name_selrovel_timeline;
            break;
        case 2:
            strId = R.string.share_name_sms;
            break;
        case 4:
            strId = R.string.share_name_weibo;
            break;
        case 8:
            strId = R.string.share_name_weixin;
            break;
        case 16:
            strId = R.string.share_name_weixin_timeline;
            break;
        case 32:
            strId = R.string.share_name_linkcopy;
            break;
        case 512:
            strId = R.string.share_name_qq;
            break;
        case 256:
            strId = R.string.share_name_qzone;
            break;
        case 1024:
            strId = R.string.share_name_contact;
            break;
        default:
            break;
        }
        return mContext.getString(strId);
    }
    /**
     * Hook supplying the caption text for the entry at position.
     */
    abstract String getName(ArrayList tt, int position);
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LinearLayout itemloc = new LinearLayout(mContext);
        itemloc.setOrientation(LinearLayout.VERTICAL);
        //图标
        final ImageView img = new ImageView(mContext);
        img.setScaleType(ScaleType.CENTER_INSIDE);
        Resources resources = mContext.getResources();
        // Converts 50dp to pixels for a square icon box. The int cast truncates: at density 2.0
        // this gives 100px, and at 1.33 the 66.5px result is stored as 66.
        int dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                      50,
                                                      resources.getDisplayMetrics());
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(dpValue, dpValue);
        imgparams.gravity = Gravity.CENTER_HORIZONTAL;
        // dpValue is reused for the 6dp gap under the icon, so the icon size must already be in
        // imgparams before this reassignment.
        dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources
            .getDisplayMetrics());
        imgparams.bottomMargin = dpValue;
        img.setLayoutParams(imgparams);
        // The selector image is drawn in front, while the per-entry logo from the hook shows
        // through as the background.
        img.setImageResource(R.drawable.selector_share_item);
        img.setBackgroundResource(getBackgroundResource(mItems, position));
        img.setScaleType(ScaleType.CENTER_INSIDE);

        itemloc.addView(img);
        //文字
        final TextView title = new TextView(mContext);
        title.setTextColor(Color.WHITE);
        // The size is given in dp units, so captions scale with screen density but ignore the
        // user's font-scale setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Keeps long names from wrapping and growing the cell height.
        title.setSingleLine();
        title.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                              LinearLayout.LayoutParams.WRAP_CONTENT);
        // dpValue is reused again, now as a 14dp margin below the caption.
        dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, resources
            .getDisplayMetrics());
        titleparams.bottomMargin = dpValue;
        title.setLayoutParams(titleparams);
        title.setText( getName(mItems, position));
        itemloc.addView(title);
        return itemloc;
    }
    /**
     * Keeps the list reference as given. A null list makes getCount throw on the first layout
     * pass.
     */
    public ShareItemAdapter(Context context, ArrayList tt) {
        mItems = tt;
        mContext = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
