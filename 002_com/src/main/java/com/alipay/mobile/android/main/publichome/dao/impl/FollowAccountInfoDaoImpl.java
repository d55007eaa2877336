package com.alipay.mobile.android.main.publichome.dao.impl;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.android.main.publichome.dao.FollowAccountInfoDao;
import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The follow relation of a user over the two ormlite tables of PublicHomeBaseHelper: the base info
 * (followaccountbaseinfo) and the show info (FollowAccountShowInfo). DaoHelper creates it by name
 * through its no-arg constructor.
 *
 * List types, as the callers pass them:
 * 0 every account of the list (base infos: every row; show models: every show info except the
 *   accounts not followed, which the no-follow item stands for),
 * 1 vip accounts (vip or userVip "1"),
 * 2 followed accounts (isFollow other than "0"),
 * 3 followed subscription accounts (bizType LIFE_SUBSCRIPTION),
 * 4 accounts not followed (isFollow "0").
 * A show info with no base info (a merge item such as public_no_follow) counts only for type 0.
 */
public class FollowAccountInfoDaoImpl implements FollowAccountInfoDao {
    private static final String TAG = "FollowAccountInfoDaoImpl";

    private static final String TABLE_BASE_INFO = "followaccountbaseinfo";
    private static final String TABLE_SHOW_INFO = "FollowAccountShowInfo";
    private static final String BIZ_TYPE_SUBSCRIPTION = "LIFE_SUBSCRIPTION";
    private static final String PLUGIN_TYPE_SINA_NEWS = "sina_news";

    private static final int LIST_TYPE_ALL = 0;
    private static final int LIST_TYPE_VIP = 1;
    private static final int LIST_TYPE_FOLLOW = 2;
    private static final int LIST_TYPE_SUBSCRIBE = 3;
    private static final int LIST_TYPE_NO_FOLLOW = 4;

    private PublicHomeBaseHelper helper;

    public FollowAccountInfoDaoImpl() {
        helper = PublicHomeBaseHelper.getInstance();
    }

    private Dao getBaseDao() throws SQLException {
        return helper.getFollowAccountInfoDao();
    }

    private Dao getShowDao() throws SQLException {
        return helper.getFollowAccountShowInfoDao();
    }

    /**
     * Whether the base info belongs to the list type; a null base info (no follow relation) to
     * type 0 only.
     */
    private boolean matchType(FollowAccountBaseInfo base, int type, boolean forShow) {
        if (base == null) {
            return type == LIST_TYPE_ALL && forShow;
        }
        switch (type) {
            case LIST_TYPE_ALL:
                return !forShow || base.isFollow();
            case LIST_TYPE_VIP:
                return base.isVipApp() || TextUtils.equals(base.userVip, "1");
            case LIST_TYPE_FOLLOW:
                return base.isFollow();
            case LIST_TYPE_SUBSCRIBE:
                return base.isFollow() && equalsIgnoreCase(BIZ_TYPE_SUBSCRIPTION, base.bizType);
            case LIST_TYPE_NO_FOLLOW:
                return !base.isFollow();
            default:
                return false;
        }
    }

    private static boolean equalsIgnoreCase(String expected, String value) {
        return value != null && value.equalsIgnoreCase(expected);
    }

    @Override
    public FollowAccountBaseInfo getFollowAccountBaseInfo(String userId, String followObjectId) throws SQLException {
        List<FollowAccountBaseInfo> list = getBaseDao().queryBuilder().where().eq("userId", userId).and().eq("followObjectId", followObjectId).query();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public FollowAccountBaseInfo getFollowAccountBaseInfo(String userId, String followObjectId, SQLiteDatabase db) throws SQLException {
        FollowAccountBaseInfo info = null;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_BASE_INFO, null, "userId=? and followObjectId=?", new String[]{userId, followObjectId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                info = readBaseInfo(cursor);
            }
        } catch (Exception e) {
            throw new SQLException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    @Override
    public List<FollowAccountBaseInfo> getFollowAccountBaseInfos(String userId, int type) throws SQLException {
        List<FollowAccountBaseInfo> all = getBaseDao().queryBuilder().where().eq("userId", userId).query();
        List<FollowAccountBaseInfo> list = new ArrayList<FollowAccountBaseInfo>();
        if (all != null) {
            for (FollowAccountBaseInfo base : all) {
                if (matchType(base, type, false)) {
                    list.add(base);
                }
            }
        }
        return list;
    }

    @Override
    public String getFollowAccountPublicBizType(String userId, String followObjectId) {
        try {
            FollowAccountBaseInfo base = getFollowAccountBaseInfo(userId, followObjectId);
            if (base != null) {
                return base.publicBizType;
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "getFollowAccountPublicBizType error ", e);
        }
        return null;
    }

    @Override
    public List<String> getFollowAccountPublicIds(String userId, int listType) throws SQLException {
        List<String> ids = new ArrayList<String>();
        for (FollowAccountShowModel model : getFollowAccountShowModels(userId, listType)) {
            ids.add(model.followObjectId);
        }
        return ids;
    }

    /**
     * One row per user and account: an old row of the account is replaced by the given one.
     */
    @Override
    public void saveFollowBaseAccountInfo(String userId, FollowAccountBaseInfo info) throws SQLException {
        if (info == null) {
            return;
        }
        info.userId = userId;
        DeleteBuilder deleteBuilder = getBaseDao().deleteBuilder();
        deleteBuilder.where().eq("userId", userId).and().eq("followObjectId", info.followObjectId);
        deleteBuilder.delete();
        getBaseDao().create(info);
    }

    @Override
    public boolean deleteFollowAccountInfo(String userId, String followObjectId) throws SQLException {
        DeleteBuilder deleteBuilder = getBaseDao().deleteBuilder();
        deleteBuilder.where().eq("userId", userId).and().eq("followObjectId", followObjectId);
        return deleteBuilder.delete() > 0;
    }

    /**
     * The user's own vip state with the account (userVip, as the setting page shows it).
     */
    @Override
    public void setVipStatus(String userId, String followObjectId, boolean isVip) throws SQLException {
        UpdateBuilder updateBuilder = getBaseDao().updateBuilder();
        updateBuilder.updateColumnValue("userVip", isVip ? "1" : "0");
        updateBuilder.where().eq("userId", userId).and().eq("followObjectId", followObjectId);
        updateBuilder.update();
    }

    @Override
    public void updateDisturb(String userId, String followObjectId, boolean disturb) throws SQLException {
        UpdateBuilder updateBuilder = getBaseDao().updateBuilder();
        updateBuilder.updateColumnValue("disturb", disturb);
        updateBuilder.where().eq("userId", userId).and().eq("followObjectId", followObjectId);
        updateBuilder.update();
    }

    @Override
    public FollowAccountShowInfo getFollowAccountShowInfo(String userId, String followObjectId) throws SQLException {
        List<FollowAccountShowInfo> list = getShowDao().queryBuilder().where().eq("userId", userId).and().eq("followObjectId", followObjectId).query();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<FollowAccountShowInfo> getFollowAccountShowInfoList(String userId, SQLiteDatabase db) throws SQLException {
        List<FollowAccountShowInfo> list = new ArrayList<FollowAccountShowInfo>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SHOW_INFO, null, "userId=?", new String[]{userId}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(readShowInfo(cursor));
            }
        } catch (Exception e) {
            throw new SQLException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * One row per user and account: an old row of the account is replaced by the given one.
     */
    @Override
    public void updateFollowAccountShowInfo(String userId, FollowAccountShowInfo info) throws SQLException {
        if (info == null) {
            return;
        }
        info.userId = userId;
        DeleteBuilder deleteBuilder = getShowDao().deleteBuilder();
        deleteBuilder.where().eq("userId", userId).and().eq("followObjectId", info.followObjectId);
        deleteBuilder.delete();
        getShowDao().create(info);
    }

    @Override
    public void deleteFollowAccountShowInfo(String userId, String followObjectId) throws SQLException {
        DeleteBuilder deleteBuilder = getShowDao().deleteBuilder();
        deleteBuilder.where().eq("userId", userId).and().eq("followObjectId", followObjectId);
        deleteBuilder.delete();
    }

    /**
     * Puts the account on top at the given time; an account with no show info gets one.
     */
    @Override
    public void setTop(String userId, String followObjectId, long topOperateTime) throws SQLException {
        FollowAccountShowInfo info = getFollowAccountShowInfo(userId, followObjectId);
        if (info == null) {
            info = new FollowAccountShowInfo(userId, followObjectId);
        }
        info.top = true;
        info.topOperateTime = topOperateTime;
        updateFollowAccountShowInfo(userId, info);
    }

    /**
     * The show info joined with the base info; either may be missing. Null when both are.
     */
    @Override
    public FollowAccountShowModel getFollowAccountShowModel(String userId, String followObjectId) throws SQLException {
        FollowAccountShowInfo show = getFollowAccountShowInfo(userId, followObjectId);
        FollowAccountBaseInfo base = getFollowAccountBaseInfo(userId, followObjectId);
        if (show == null && base == null) {
            return null;
        }
        return buildShowModel(userId, followObjectId, base, show);
    }

    @Override
    public List<FollowAccountShowModel> getFollowAccountShowModels(String userId, int type) throws SQLException {
        List<FollowAccountShowInfo> shows = getShowDao().queryBuilder().where().eq("userId", userId).query();
        List<FollowAccountShowModel> list = new ArrayList<FollowAccountShowModel>();
        if (shows == null || shows.isEmpty()) {
            return list;
        }
        Map<String, FollowAccountBaseInfo> bases = new HashMap<String, FollowAccountBaseInfo>();
        List<FollowAccountBaseInfo> baseList = getBaseDao().queryBuilder().where().eq("userId", userId).query();
        if (baseList != null) {
            for (FollowAccountBaseInfo base : baseList) {
                bases.put(base.followObjectId, base);
            }
        }
        for (FollowAccountShowInfo show : shows) {
            FollowAccountBaseInfo base = bases.get(show.followObjectId);
            if (matchType(base, type, true)) {
                list.add(buildShowModel(userId, show.followObjectId, base, show));
            }
        }
        return list;
    }

    /**
     * The show models of the list type without the accounts whose user is vip ("userVip" "1"):
     * those show apart from the list. Null when the query fails.
     */
    @Override
    public List<FollowAccountShowModel> getUserVipFollowAccountShowModels(String userId, int type) {
        try {
            List<FollowAccountShowModel> list = new ArrayList<FollowAccountShowModel>();
            for (FollowAccountShowModel model : getFollowAccountShowModels(userId, type)) {
                if (!TextUtils.equals(model.userVip, "1")) {
                    list.add(model);
                }
            }
            return list;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "getUserVipFollowAccountShowModels error ", e);
        }
        return null;
    }

    @Override
    public long getFollowAccountShowModelCount(String userId, int type) throws SQLException {
        return getFollowAccountShowModels(userId, type).size();
    }

    /**
     * The followed accounts, less those whose account layout is the sina_news plugin.
     */
    @Override
    public long getFollowCountExcludeSinaNews(String userId) throws SQLException {
        Set<String> sinaIds = new HashSet<String>();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery("select publicId from " + PublicHomeBaseHelper.PPCHAT_DB_NAME + " where userId=? and layoutModel like ?", new String[]{userId, "%" + PLUGIN_TYPE_SINA_NEWS + "%"});
            while (cursor != null && cursor.moveToNext()) {
                sinaIds.add(cursor.getString(0));
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "getFollowCountExcludeSinaNews error ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long count = 0;
        for (FollowAccountBaseInfo base : getFollowAccountBaseInfos(userId, LIST_TYPE_FOLLOW)) {
            if (!sinaIds.contains(base.followObjectId)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long getSubcribeFollowCount(String userId) throws SQLException {
        return getFollowAccountBaseInfos(userId, LIST_TYPE_SUBSCRIBE).size();
    }

    @Override
    public boolean handleNoSummaryShowInfo(String userId, SQLiteDatabase db) throws SQLException {
        Cursor cursor = null;
        try {
            db.delete(TABLE_SHOW_INFO, "userId=? and (latestMsg is null or latestMsg=?)", new String[]{userId, ""});
            cursor = db.rawQuery("select count(*) from " + TABLE_SHOW_INFO + " where userId=?", new String[]{userId});
            return cursor != null && cursor.moveToFirst() && cursor.getLong(0) == 0;
        } catch (Exception e) {
            throw new SQLException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Makes sure both tables stand after an upgrade of the database.
     */
    @Override
    public void initWhenDbUpgrade() throws SQLException {
        helper.createNewTable(FollowAccountBaseInfo.class);
        helper.createNewTable(FollowAccountShowInfo.class);
    }

    private FollowAccountShowModel buildShowModel(String userId, String followObjectId, FollowAccountBaseInfo base, FollowAccountShowInfo show) {
        FollowAccountShowModel model = new FollowAccountShowModel();
        model.userId = userId;
        model.followObjectId = followObjectId;
        if (base != null) {
            model.name = base.name;
            model.avatar = base.avatar;
            model.disturb = base.disturb;
            model.followType = base.followType;
            model.gmtFollowTime = base.gmtFollowTime;
            model.gotoAppUri = base.gotoAppUri;
            model.msgNoteType = base.msgNoteType;
            model.topType = base.topType;
            model.isFollow = base.isFollow;
            model.vip = base.vip;
            model.userVip = base.userVip;
            model.bizType = base.bizType;
        }
        if (show != null) {
            model.latestMsg = show.latestMsg;
            model.latestMsgThridAccount = show.latestMsgThridAccount;
            model.latestMsgTime = show.latestMsgTime;
            model.latestMsgBox = show.latestMsgBox;
            model.latestMsgShowType = show.latestMsgShowType;
            model.msgSummary = show.msgSummary;
            model.showInfoExt = show.showInfoExt;
            model.unReadMsgCount = show.unReadMsgCount + show.markUnReadMsgCount;
            model.unreadReplyCount = show.unreadReplyCount;
            model.unreadFeedsCount = show.unreadFeedsCount;
            model.unreadTempleCount = show.unreadTempleCount;
            model.top = show.top;
            model.topOperateTime = show.topOperateTime;
            model.lastOperateTime = show.lastOperateTime;
        }
        return model;
    }

    /**
     * Columns that an older schema lacks keep the field's default.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    private static FollowAccountBaseInfo readBaseInfo(Cursor cursor) {
        FollowAccountBaseInfo info = new FollowAccountBaseInfo(getString(cursor, "userId"), getString(cursor, "followObjectId"));
        info.name = getString(cursor, "name");
        info.pinyin = getString(cursor, "pinyin");
        info.avatar = getString(cursor, "avatar");
        info.desc = getString(cursor, "desc");
        info.cltDefIconType = getString(cursor, "cltDefIconType");
        info.deleteType = getString(cursor, "deleteType");
        if (cursor.getColumnIndex("disturb") >= 0) {
            info.disturb = getLong(cursor, "disturb") != 0;
        }
        if (cursor.getColumnIndex("acceptMsg") >= 0) {
            info.acceptMsg = getLong(cursor, "acceptMsg") != 0;
        }
        info.followType = getString(cursor, "followType");
        info.gmtFollowTime = getLong(cursor, "gmtFollowTime");
        info.gotoAppUri = getString(cursor, "gotoAppUri");
        info.msgNoteType = getString(cursor, "msgNoteType");
        info.publicType = getString(cursor, "publicType");
        info.topType = getString(cursor, "topType");
        info.wgtMsgId = getString(cursor, "wgtMsgId");
        info.isFollow = getString(cursor, "isFollow");
        info.vip = getString(cursor, "vip");
        info.userVip = getString(cursor, "userVip");
        info.bizType = getString(cursor, "bizType");
        info.publicBizType = getString(cursor, "publicBizType");
        return info;
    }

    private static FollowAccountShowInfo readShowInfo(Cursor cursor) {
        FollowAccountShowInfo info = new FollowAccountShowInfo(getString(cursor, "userId"), getString(cursor, "followObjectId"));
        info.latestMsg = getString(cursor, "latestMsg");
        info.latestMsgThridAccount = getString(cursor, "latestMsgThridAccount");
        info.latestMsgTime = getLong(cursor, "latestMsgTime");
        info.latestMsgBox = getString(cursor, "latestMsgBox");
        info.latestMsgShowType = getString(cursor, "latestMsgShowType");
        info.msgSummary = getString(cursor, "msgSummary");
        info.showInfoExt = getString(cursor, "showInfoExt");
        info.unReadMsgCount = (int) getLong(cursor, "unReadMsgCount");
        info.markUnReadMsgCount = (int) getLong(cursor, "markUnReadMsgCount");
        info.unreadReplyCount = (int) getLong(cursor, "unreadReplyCount");
        info.unreadFeedsCount = (int) getLong(cursor, "unreadFeedsCount");
        info.unreadTempleCount = (int) getLong(cursor, "unreadTempleCount");
        info.top = getLong(cursor, "top") != 0;
        info.topOperateTime = getLong(cursor, "topOperateTime");
        info.lastOperateTime = getLong(cursor, "lastOperateTime");
        info.vipOperateTime = getLong(cursor, "vipOperateTime");
        return info;
    }
}
