package com.alipay.mobile.android.main.publichome.dao;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads and writes the followed accounts of a user: the base info, the show info and the show
 * model that joins the two. DaoHelper loads the implementation by name.
 */
public interface FollowAccountInfoDao {

    FollowAccountBaseInfo getFollowAccountBaseInfo(String userId, String followObjectId) throws SQLException;

    /**
     * Reads on the given database, for use while it is being upgraded.
     */
    FollowAccountBaseInfo getFollowAccountBaseInfo(String userId, String followObjectId, SQLiteDatabase db) throws SQLException;

    List<FollowAccountBaseInfo> getFollowAccountBaseInfos(String userId, int type) throws SQLException;

    String getFollowAccountPublicBizType(String userId, String followObjectId);

    List<String> getFollowAccountPublicIds(String userId, int listType) throws SQLException;

    void saveFollowBaseAccountInfo(String userId, FollowAccountBaseInfo info) throws SQLException;

    /**
     * Drops the follow relation (the base info) of the account. True when a row went.
     */
    boolean deleteFollowAccountInfo(String userId, String followObjectId) throws SQLException;

    void setVipStatus(String userId, String followObjectId, boolean isVip) throws SQLException;

    void updateDisturb(String userId, String followObjectId, boolean disturb) throws SQLException;

    FollowAccountShowInfo getFollowAccountShowInfo(String userId, String followObjectId) throws SQLException;

    /**
     * Reads on the given database, for use while it is being upgraded.
     */
    List<FollowAccountShowInfo> getFollowAccountShowInfoList(String userId, SQLiteDatabase db) throws SQLException;

    void updateFollowAccountShowInfo(String userId, FollowAccountShowInfo info) throws SQLException;

    void deleteFollowAccountShowInfo(String userId, String followObjectId) throws SQLException;

    void setTop(String userId, String followObjectId, long topOperateTime) throws SQLException;

    FollowAccountShowModel getFollowAccountShowModel(String userId, String followObjectId) throws SQLException;

    List<FollowAccountShowModel> getFollowAccountShowModels(String userId, int type) throws SQLException;

    List<FollowAccountShowModel> getUserVipFollowAccountShowModels(String userId, int type);

    long getFollowAccountShowModelCount(String userId, int type) throws SQLException;

    long getFollowCountExcludeSinaNews(String userId) throws SQLException;

    long getSubcribeFollowCount(String userId) throws SQLException;

    /**
     * Drops the show info of accounts with no message summary. True when no account is left in the
     * list.
     */
    boolean handleNoSummaryShowInfo(String userId, SQLiteDatabase db) throws SQLException;

    void initWhenDbUpgrade() throws SQLException;
}
