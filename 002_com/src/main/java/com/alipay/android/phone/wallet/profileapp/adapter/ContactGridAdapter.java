/*
 * Fills a grid with friend avatars followed by two fixed cells: an add cell and a manage cell.
 * getItem maps each position to a contact from items, a fresh AddItem or a fresh ManageItem, and
 * getView chooses how to render the cell from the type of that object. When contactMap holds the
 * same userId, the account details come from the map. deleteMode, switched through setDeleteMode,
 * shows a delete badge on contact cells only. Rows are recycled through a ViewHolder kept as the
 * view's tag.
 */
package com.alipay.android.phone.wallet.profileapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDimen;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactGridAdapter extends BaseAdapter {

    /**
     * 多媒体图片服务，用于加载头像和图标
     */
    private MultimediaImageService imageService;

    /**
     * 加号图标
     */
    private Drawable addDrawable;

    /**
     * 管理项图标
     */
    private Drawable placeholderDrawable;

    /**
     * 默认头像
     */
    private Drawable defaultAvatar;

    /**
     * 头像区域尺寸
     */
    private int avatarSize;

    /**
     * 用于填充单个item
     */
    private Context context;

    /**
     * 要显示的好友列表
     */
    public List items = new ArrayList();

    /**
     * 删除模式
     */
    public boolean deleteMode;

    /**
     * 联系人的帐号信息<userId, ContactAccount>
     */
    private HashMap contactMap;

    public ContactGridAdapter(Context context, HashMap contactMap) {
        this.context = context;
        // The image service comes from the framework's micro-application context; getView uses it
        // for the avatars and for both fixed icons.
        imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        // The drawables and the avatar size are resolved once here rather than on each getView
        // call.
        addDrawable = this.context.getResources().getDrawable(1023672326);

        placeholderDrawable = this.context.getResources().getDrawable(1023672354);
        defaultAvatar = this.context.getResources().getDrawable(ProfileAppDrawable.default_account_icon);
        avatarSize = this.context.getResources()
                .getDimensionPixelOffset(ProfileAppDimen.grid_view_head_icon);
        this.contactMap = contactMap;
    }

    /**
     * 设置是否为删除模式
     */
    public final void setDeleteMode(boolean suc) {
        this.deleteMode = suc;
        // Redraws the grid so every visible contact cell reads deleteMode again; assigning the
        // public field directly does not redraw.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Two extra cells follow the contacts. With 3 contacts the count is 5: positions 0 to 2
        // are contacts, 3 is the add cell and 4 is the manage cell. An empty list still gives 2.
        return items.size() + 2;
    }

    @Override
    public final Object getItem(int position) {
        // 前面的位置为常规联系人
        if (position < items.size()) {
            return items.get(position);
        } else if (position == items.size()) {
            // 联系人之后的加号
            return new AddItem();
        } else if (position == items.size() + 1) {
            // 列表结束的管理项
            return new ManageItem();
        }
        // Only reached for positions beyond items.size() + 1, which getCount never reports.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View newConvertView = convertView;
        ViewHolder holder = null;
        // Only a newly inflated view builds a holder; a recycled view already carries one as its
        // tag, which is read back below.
        if (newConvertView == null) {
            newConvertView = LayoutInflater.from(context).inflate(ProfileAppLayout.grid_view_item, null);
            holder = new ViewHolder();
            holder.iconView = (APImageView) newConvertView.findViewById(ProfileAppId.iv_icon);
            holder.deleteView = (APImageView) newConvertView.findViewById(ProfileAppId.ic_delete);
            holder.nameView = (APTextView) newConvertView.findViewById(ProfileAppId.name);
            newConvertView.setTag(holder);
        }
        ViewHolder holderCache = (ViewHolder) newConvertView.getTag();
        // Each branch sets the visibility of all three child views, because a recycled cell may
        // still show the state of a different kind of item.
        Object item = getItem(position);
        if (item instanceof ContactAccount) {
            ContactAccount ca = (ContactAccount) item;
            // 优先使用contactMap中的帐号信息
            if (contactMap.containsKey(ca.userId)) {
                // The map's entry replaces the list's account, so its icon URL and display name
                // are the ones shown.
                ca = (ContactAccount) contactMap.get(ca.userId);
            }
            SocialCommonUtils.loadUserIconWithSize(imageService, ca.headImageUrl,
                    holderCache.iconView, defaultAvatar, ca.userId, null, avatarSize, avatarSize);
            holderCache.nameView.setText(ca.getDisplayName());
            holderCache.nameView.setVisibility(View.VISIBLE);
            holderCache.iconView.setVisibility(View.VISIBLE);
            if (deleteMode) {
                holderCache.deleteView.setVisibility(View.VISIBLE);
            } else {
                holderCache.deleteView.setVisibility(View.INVISIBLE);
            }
            newConvertView.setContentDescription(ca.getDisplayName());
        } else if (item instanceof AddItem) {
            // Passes no path, only addDrawable as the default image, to show the plus icon through
            // the same image service as the avatars.
            imageService.loadImage(null, holderCache.iconView, addDrawable, MultiCleanTag.ID_ICON);
            holderCache.deleteView.setVisibility(View.INVISIBLE);
            holderCache.nameView.setVisibility(View.INVISIBLE);
            holderCache.iconView.setVisibility(View.VISIBLE);
            newConvertView.setContentDescription(context.getString(ResString.desc_add));
        } else {
            // When items is empty, the manage cell keeps its slot but hides its icon and clears
            // its description. Otherwise it shows the icon and is described with desc_delete.
            if (items.size() == 0) {
                holderCache.iconView.setVisibility(View.INVISIBLE);
                newConvertView.setContentDescription("");
            } else {
                holderCache.iconView.setVisibility(View.VISIBLE);
                newConvertView.setContentDescription(context.getString(ResString.desc_delete));
            }
            imageService.loadImage(null, holderCache.iconView, placeholderDrawable,
                    MultiCleanTag.ID_HOME_IMAGE);
            holderCache.deleteView.setVisibility(View.INVISIBLE);
            holderCache.nameView.setVisibility(View.INVISIBLE);
        }
        return newConvertView;
    }
}
