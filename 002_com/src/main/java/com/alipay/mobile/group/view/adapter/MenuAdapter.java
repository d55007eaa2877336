/*
 * Backs a list of COMMenu entries for an AdapterView, showing each entry's icon and name in an
 * inflated item_menu row. The list given to the constructor is used as it is, so its size and
 * order define the rows, and item ids are simply positions. Rows are recycled through an
 * ImageTextViewHolder stored as the view tag. Icons load through a MultimediaImageService fetched
 * once at construction, with the default group drawable as placeholder.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.proguard.g.ImageTextViewHolder;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

import java.util.List;

public final class MenuAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private MultimediaImageService imageService;
    /**
     * Kept by reference, not copied, so changes to the caller's list show up on the next getCount
     * or getView call.
     */
    private List menus;
    private final Drawable placeholderIcon;

    private COMMenu getMenu(int i) {
        return (COMMenu) this.menus.get(i);
    }

    public final int getCount() {
        // The constructor's list must be non-null, because size() is called on it directly.
        return this.menus.size();
    }

    public final Object getItem(int i) {
        return getMenu(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageTextViewHolder imageTextViewHolder;
        // A new row is inflated with attachToRoot false, since the AdapterView attaches it itself.
        // Its two child views are looked up once and cached in the tag.
        if (view == null) {
            view = this.inflater.inflate(GroupLayoutIds.item_menu, viewGroup, false);
            imageTextViewHolder = new ImageTextViewHolder();
            imageTextViewHolder.image = (APImageView) view.findViewById(IdRes.menu_icon);
            imageTextViewHolder.text = (APTextView) view.findViewById(IdRes.menu_name);
            view.setTag(imageTextViewHolder);
        } else {
            // A recycled row reuses the holder set when it was first inflated, so findViewById is
            // not repeated on each bind.
            imageTextViewHolder = (ImageTextViewHolder) view.getTag();
        }
        COMMenu menu = getMenu(i);
        // Every bind requests the icon again, because a recycled row may still show another
        // entry's image.
        this.imageService.loadImage(menu.icon, imageTextViewHolder.image, this.placeholderIcon, "quanzi");
        imageTextViewHolder.text.setText(menu.name);
        return view;
    }

    public MenuAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.menus = list;
        // The image service is looked up once per adapter, not once per row.
        this.imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        this.placeholderIcon = context.getResources().getDrawable(DrawableRes.group_default_icon);
    }
}
