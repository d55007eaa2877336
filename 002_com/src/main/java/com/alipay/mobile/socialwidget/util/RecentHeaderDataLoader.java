package com.alipay.mobile.socialwidget.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the banners shown above the recent session list: the sessions of the header cursor of
 * RecentSessionDaoOp.loadRecentListCursor (the types configured in NewFriendTabConfig.filterTypes),
 * in that cursor's order.
 */
public class RecentHeaderDataLoader {

    /**
     * Replaced as a whole by updateFromCursor, so a reader iterating an older list is not
     * disturbed.
     */
    public static volatile List<BannerModel> banners = new ArrayList<BannerModel>();

    /**
     * One banner: the session's type, its name, unread count and red point style, and the memo
     * of its last message.
     */
    public static class BannerModel {
        public int itemType;
        public String name;
        public int unread;
        public String redPointStyle;
        public boolean notDisturb;
        public String lastBizMemo;
        public String itemId;
        /** The scheme a click on the banner opens; null for the default banners. */
        public String uri;
        public String icon;
        /** Id and type param of the banner's show log. */
        public String logId;
        public String logParam;
        /** Icon and memo shown while the banner has no icon or memo of its own; 0 for none. */
        public int defaultIconRes;
        public String defaultMemo;
    }

    /**
     * The banners shown before any session of the header types exists; set by
     * RecentListViewHeader.initBanners.
     */
    public static volatile List<BannerModel> defaultBanners = new ArrayList<BannerModel>();

    /**
     * Icon urls the friend tab's ad space configures, keyed by the banner's item type; they
     * replace the session icons.
     */
    public static final Map<String, String> configIcons = new ConcurrentHashMap<String, String>();

    /**
     * Set when the page is destroyed; icon refreshes arriving later are dropped.
     */
    public volatile boolean destroyed;
    final RecentListViewHeader header;

    public RecentHeaderDataLoader(RecentListViewHeader header) {
        this.header = header;
    }

    /**
     * Reads the banner icons of the ad space: each space object names the banner type in its
     * bizExtInfo "itemType" and carries the icon url as its content. The banner icons then reload
     * on the main thread.
     */
    public void refreshConfigIcon(SpaceInfo spaceInfo) {
        if (destroyed || spaceInfo.spaceObjectList == null) {
            return;
        }
        for (Object object : spaceInfo.spaceObjectList) {
            SpaceObjectInfo objectInfo = (SpaceObjectInfo) object;
            if (objectInfo == null || objectInfo.bizExtInfo == null) {
                continue;
            }
            String itemType = objectInfo.bizExtInfo.get("itemType");
            if (!TextUtils.isEmpty(itemType) && !TextUtils.isEmpty(objectInfo.content)) {
                configIcons.put(itemType, objectInfo.content);
            }
        }
        SocialLogger.info("wd", "refreshConfigIcon: " + configIcons);
        List<RecentListViewHeader.BannerHolder> holders = header.holders;
        List<BannerModel> models = banners;
        if (holders == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (int index = 0; index < holders.size() && index < models.size(); index++) {
            handler.post(new BannerRefreshTask(header, models.get(index), holders.get(index)));
        }
    }

    /**
     * Reads every row of the header cursor into a new banner list, filled up to three with the
     * default banners. A null cursor leaves the banners as they are. The cursor is left after its
     * last row.
     */
    public static void updateFromCursor(Cursor cursor, Context context) {
        if (cursor == null) {
            return;
        }
        List<BannerModel> models = new ArrayList<BannerModel>();
        int typeIndex = cursor.getColumnIndex(RecentSessionColumn.sItemType);
        int nameIndex = cursor.getColumnIndex(RecentSessionColumn.sDisplayName);
        int unreadIndex = cursor.getColumnIndex(RecentSessionColumn.sUnread);
        int styleIndex = cursor.getColumnIndex(RecentSessionColumn.sRedPointStyle);
        int notDisturbIndex = cursor.getColumnIndex("notDisturb");
        int memoIndex = cursor.getColumnIndex(RecentSessionColumn.sLastBizMemo);
        int itemIdIndex = cursor.getColumnIndex(RecentSessionColumn.sItemId);
        int uriIndex = cursor.getColumnIndex(RecentSessionColumn.sUri);
        int iconIndex = cursor.getColumnIndex(RecentSessionColumn.sIcon);
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            BannerModel model = new BannerModel();
            model.itemType = cursor.getInt(typeIndex);
            model.name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            model.unread = unreadIndex >= 0 ? cursor.getInt(unreadIndex) : 0;
            model.redPointStyle = styleIndex >= 0 ? cursor.getString(styleIndex) : null;
            model.notDisturb = notDisturbIndex >= 0 && cursor.getShort(notDisturbIndex) == 1;
            model.lastBizMemo = memoIndex >= 0 ? cursor.getString(memoIndex) : null;
            model.itemId = itemIdIndex >= 0 ? cursor.getString(itemIdIndex) : null;
            model.uri = uriIndex >= 0 ? cursor.getString(uriIndex) : null;
            model.icon = iconIndex >= 0 ? cursor.getString(iconIndex) : null;
            model.logId = model.itemId;
            model.logParam = RecentSession.getItemType(model.itemType);
            models.add(model);
        }
        // The header always shows three banners: missing ones are taken from the defaults, in
        // their order.
        List<BannerModel> defaults = defaultBanners;
        for (int index = models.size(); index < 3 && index < defaults.size(); index++) {
            models.add(defaults.get(index));
        }
        banners = models;
        SocialLogger.info("wd", "updateFromCursor: banners=" + models.size());
    }
}
