package com.alipay.mobile.socialwidget.util;

import android.content.Context;
import android.database.Cursor;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionColumn;

import java.util.ArrayList;
import java.util.List;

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
    }

    /**
     * Reads every row of the header cursor into a new banner list. A null cursor leaves the
     * banners as they are. The cursor is left after its last row.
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
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            BannerModel model = new BannerModel();
            model.itemType = cursor.getInt(typeIndex);
            model.name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            model.unread = unreadIndex >= 0 ? cursor.getInt(unreadIndex) : 0;
            model.redPointStyle = styleIndex >= 0 ? cursor.getString(styleIndex) : null;
            model.notDisturb = notDisturbIndex >= 0 && cursor.getShort(notDisturbIndex) == 1;
            model.lastBizMemo = memoIndex >= 0 ? cursor.getString(memoIndex) : null;
            models.add(model);
        }
        banners = models;
        SocialLogger.info("wd", "updateFromCursor: banners=" + models.size());
    }
}
