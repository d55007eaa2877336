/*
 * Backs a checkable list of followed accounts. items holds the rows, and getView renders each one
 * into a reusable AUDoubleTitleListItem with name, last message, avatar and check state. A
 * FollowAccountClickListener on each row flips that item's checked flag, updates checkedCount and
 * asks the activity to refresh. getCheckedItems then collects the objectIds of the checked items.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.pubsvc.ui.CleanActivity;

import java.util.ArrayList;
import java.util.List;

public final class FollowAccountAdapter extends BaseAdapter
{
    CleanActivity activity;
    /**
     * Only FollowAccountClickListener changes this, by one on each tap that actually flips an
     * item. Replacing items or setting checked directly leaves it stale.
     */
    public int checkedCount;
    private MultimediaImageService imageService;
    /**
     * getCount, getItem and getView need this to be non-null, while getCheckedItems returns null
     * when it is null.
     */
    public List<FollowAccountItem> items = new ArrayList();
    private int iconSize;

    public FollowAccountAdapter(CleanActivity paramCleanActivity)
    {
        this.activity = paramCleanActivity;
        this.imageService = ((MultimediaImageService)MicroServiceUtil.getMicroService(MultimediaImageService.class));
        this.iconSize = paramCleanActivity.getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
    }

    /**
     * Returns null, not an empty list, when items is null or empty. Otherwise it returns the
     * objectIds of checked items in list order, skipping null entries, and that list is empty if
     * none are checked.
     */
    public final List getCheckedItems()
    {
        if ((this.items != null) && (!this.items.isEmpty()))
        {
            List localList = new ArrayList();
            for (FollowAccountItem localFollowAccountItem : this.items)
            {
                if ((localFollowAccountItem != null) && (localFollowAccountItem.checked))
                    localList.add(localFollowAccountItem.objectId);
            }
            return localList;
        }
        return null;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, so ids are not stable if items are reordered.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        AUDoubleTitleListItem localAUDoubleTitleListItem;
        // A recycled view is reused as is, which assumes every row view in this list is an
        // AUDoubleTitleListItem.
        if (paramView == null)
            localAUDoubleTitleListItem = new AUDoubleTitleListItem(this.activity);
        else
            localAUDoubleTitleListItem = (AUDoubleTitleListItem)paramView;
        // A new listener is set on each bind so it holds the current position. The check icon is
        // made non-clickable so taps on it reach the row's listener.
        localAUDoubleTitleListItem.setOnClickListener(new FollowAccountClickListener(this, paramInt));
        localAUDoubleTitleListItem.getLeftCheckIcon().setClickable(false);
        localAUDoubleTitleListItem.setItemPositionStyle(21);
        FollowAccountItem localObject = this.items.get(paramInt);
        localAUDoubleTitleListItem.setLeftText(localObject.displayName);
        localAUDoubleTitleListItem.setLeftSubText(localObject.lastMessage);
        // The avatar loads as an iconSize by iconSize square, with the default platform icon shown
        // until it arrives.
        this.imageService.loadImage(localObject.avatarUrl, localAUDoubleTitleListItem.getLeftImageView(), this.activity.getResources().getDrawable(DrawableIds.public_platform_default_icon), this.iconSize, this.iconSize, "public_platform");
        localAUDoubleTitleListItem.setLeftImageVisibility(0);
        // The right text, arrow and check state are set explicitly on every bind, so nothing
        // carries over from a recycled row.
        localAUDoubleTitleListItem.setRightText(null);
        localAUDoubleTitleListItem.setArrowVisibility(false);
        localAUDoubleTitleListItem.setLeftCheckIconChecked(localObject.checked);
        return localAUDoubleTitleListItem;
    }
}
