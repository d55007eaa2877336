/*
 * Caches the rows of the space-info table in memory and answers placement lookups from that copy.
 * checkSpaceData loads the list through the DAO when nothing has loaded yet or when dbModifyTime
 * differs from cacheLoadTime. Most write paths update the database and then stamp dbModifyTime
 * with the server time, so the next checking reader reloads the list and rebuilds the black-list
 * map from the CDP_BLACK_LIST row. Lookups by page, by H5 URL or parameter, and by space code scan
 * the list; some of them check for a reload first and some do not. One announcement row is kept
 * apart from the list and is consulted after it.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.dao.SpaceInfoDao;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdDBCacheSingleton {

    /**
     * Replaced as a whole by updateBlackList and never filled in place, so a volatile read sees
     * either the old map or the new one; its keys and values come from the black-list row's JSON.
     */
    private volatile Map            blackList                    = new HashMap();
    /**
     * Null until the first load or the first insertOrUpdateSpaceInfo; checkSpaceData swaps in a
     * new list rather than editing this one, which is why several readers copy the reference into
     * a local first.
     */
    private List                    spaceInfoList;
    /**
     * In this class it is only ever cleared, by resetAllLocalAnnouncement.
     */
    public Map                      viewAnnouncementSpaceInfoMap = new ConcurrentHashMap();
    /**
     * A zero cacheLoadTime means nothing has loaded; any inequality between these two stamps makes
     * the next checkSpaceData reload.
     */
    private long                    cacheLoadTime                = 0l;
    private long                    dbModifyTime                 = 0l;
    /**
     * Set only through setAnnoucementSpaceInfo; the code lookups fall back to it when no list row
     * matches.
     */
    private SpaceInfoTable          annoucementSpaceInfo         = null;                                //局部容器公告 只有一个

    /**
     * The holder class creates the instance during its class initialization, which the JVM runs
     * once and thread-safely on first access.
     */
    public static AdDBCacheSingleton getInstance() {
        return AdDBCacheSingletonHolder.instance;
    }

    private AdDBCacheSingleton() {

    }

    /**
     * Package-private entry point for the holder; the byte is ignored and the work is passed on to
     * the private constructor.
     */
    AdDBCacheSingleton(byte ignored) {
        this();
    }

    /**
     * Reload rule, traced: after a write stamps dbModifyTime with T while cacheLoadTime holds -S
     * from the last load, the two differ and the table is queried again; after a successful load
     * both hold the same negative stamp and later calls do nothing. If the query throws,
     * cacheLoadTime keeps its old value while dbModifyTime holds the new stamp, so the stamps
     * normally stay unequal and the next call tries again.
     */
    public void checkSpaceData() {

        if (0l == cacheLoadTime || cacheLoadTime != dbModifyTime) {
            try {
                // Copy-on-write, so readers iterating the list are not disturbed when
                // insertOrUpdateSpaceInfo appends to it.
                // A negative stamp, which no write stores, is set before the query, so a write
                // made while loading leaves dbModifyTime different from cacheLoadTime.
                long loadStamp = -ServerTimeUtil.getServerTime();
                dbModifyTime = loadStamp;
                List<SpaceInfoTable> list = new CopyOnWriteArrayList<SpaceInfoTable>();
                List<SpaceInfoTable> spinfos = SpaceInfoDao.create2().getDao()
                    .queryBuilder().query();
                list.addAll(spinfos);
                // The new list is published before cacheLoadTime is set, and the black list is
                // rebuilt from it only afterwards, so updateBlackList never sees a null list.
                spaceInfoList = list;
                cacheLoadTime = loadStamp;
                updateBlackList();
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    }

    /**
     * Returns whatever is cached without checking for a reload; null before any load or insert.
     */
    public List getSpaceInfoList() {
        return spaceInfoList;
    }

    /**
     * Clears every row of the given entity's table; the stamp is written even when the delete
     * fails, forcing a reload that shows the table's real state.
     */
    public void deleteAll(Class spaceInfoTableClass) {
        try {
            SpaceInfoDao.create2().getDatabaseHelper().getDao(spaceInfoTableClass)
                .deleteBuilder().delete();
        } catch (Exception e) {
            AdLog.logException(e);
        }
        dbModifyTime = ServerTimeUtil.getServerTime();
    }

    /**
     * Deletes rows whose spaceCode column equals the argument; the cached list stays as it is
     * until the stamp below triggers a reload.
     */
    public void deleteSpaceInfo(String spaceCode) {
        try {
            DeleteBuilder deleteBuilder = SpaceInfoDao.create2().getDao().deleteBuilder();
            deleteBuilder.where().eq("spaceCode", spaceCode);
            deleteBuilder.delete();
        } catch (Exception e) {
            AdLog.logError(spaceCode, e);
        }
        dbModifyTime = ServerTimeUtil.getServerTime();
    }

    /**
     * Same as the two-argument form with the database write done as save-or-update.
     */
    public boolean insertOrUpdateSpaceInfo(SpaceInfoTable spaceInfoTable) {
        return insertOrUpdateSpaceInfo(spaceInfoTable, true);

    }

    /**
     * Updates the cache in place: the first cached row whose spaceCode matches, ignoring case,
     * gets the incoming field values copied onto it (its own spaceCode is kept), so callers
     * already holding that object see the change. With toDb the row is saved or updated in the
     * database and, if no cached row matched, the incoming object itself is appended. Without toDb
     * only a database update runs, and its result is returned at once without stamping
     * dbModifyTime on success.
     */
    public boolean insertOrUpdateSpaceInfo(SpaceInfoTable spaceInfoTable, boolean toDb) {
        boolean flag = false;
        boolean existSpaceInfo = false;
        try {

            // Created here so an insert before any load still has a list to append to; it is not
            // marked as loaded, so the next check replaces it with the database contents.
            if (spaceInfoList == null) {
                spaceInfoList = new CopyOnWriteArrayList();
            }
            for (int i = 0; i < spaceInfoList.size(); i++) {
                if (((SpaceInfoTable) spaceInfoList.get(i)).spaceCode.equalsIgnoreCase(spaceInfoTable.spaceCode)) {
                    existSpaceInfo = true;
                    SpaceInfoTable target = ((SpaceInfoTable) spaceInfoList.get(i));
                    target.spaceObjectList = spaceInfoTable.spaceObjectList;
                    target.localRuleList = spaceInfoTable.localRuleList;
                    target.feedbackRuleList = spaceInfoTable.feedbackRuleList;
                    target.spaceFatigues = spaceInfoTable.spaceFatigues;
                    target.reqRpcTime = spaceInfoTable.reqRpcTime;
                    target.appId = spaceInfoTable.appId;
                    target.viewId = spaceInfoTable.viewId;
                    target.h5ViewId = spaceInfoTable.h5ViewId;
                    target.location = spaceInfoTable.location;
                    target.multiStyle = spaceInfoTable.multiStyle;
                    target.rotationTime = spaceInfoTable.rotationTime;
                    target.updatePolicy = spaceInfoTable.updatePolicy;
                    target.height = spaceInfoTable.height;
                    target.displayMaxCount = spaceInfoTable.displayMaxCount;
                    target.type = spaceInfoTable.type;
                    target.modifyTime = spaceInfoTable.modifyTime;
                    target.extInfo = spaceInfoTable.extInfo;
                    target.close = spaceInfoTable.close;
                    break;
                }
            }

            if (toDb) {
                flag = SpaceInfoDao.create2().saveOrUpdate(spaceInfoTable);
            } else {
                // update only: the cached list is not extended
                return SpaceInfoDao.create2().update2(spaceInfoTable);
            }

        } catch (Exception e) {
            // On failure the stamp still changes, so the next check reloads from the database, and
            // nothing is appended.
            AdLog.logError(AdvertisementUtils.toSpaceInfo(spaceInfoTable).toString(), e);
            dbModifyTime = ServerTimeUtil.getServerTime();
            return false;
        }
        // Stamped before the append, so even a failed append is corrected by the next reload.
        dbModifyTime = ServerTimeUtil.getServerTime();
        if (!existSpaceInfo) {
            try {
                spaceInfoList.add(spaceInfoTable);
            } catch (Exception e) {
                AdLog.logError(AdvertisementUtils.toSpaceInfo(spaceInfoTable).toString(), e);
            }
        }
        return flag;
    }

    /**
     * Writes only to the database; the cached row is not touched here and is refreshed by the
     * reload that the stamp triggers.
     */
    public boolean updateSpaceInfo(SpaceInfoTable spaceInfoTable) {
        boolean flag = false;
        try {
            flag = SpaceInfoDao.create2().update2(spaceInfoTable);

        } catch (Exception e) {
            AdLog.logError(AdvertisementUtils.toSpaceInfo(spaceInfoTable).toString(), e);
        }
        dbModifyTime = ServerTimeUtil.getServerTime();
        return flag;
    }

    /**
     * Saves every converted row inside one SQLite transaction: endTransaction in finally commits
     * only if setTransactionSuccessful was reached, so a throw midway rolls back the whole batch
     * and returns false. A null list returns false without touching the stamp.
     */
    public boolean insertSpaceInfoList(List<SpaceInfo> spaceInfoslist) {
        boolean flag = false;
        SQLiteDatabase db = null;
        if (spaceInfoslist != null) {

            try {
                // Without a DAO the method reports success with nothing written and no stamp; db
                // is still null here, so finally ends no transaction.
                if (SpaceInfoDao.create2().getDatabaseHelper().getSpaceInfoDao() == null) {
                    return true;
                }
                db = SpaceInfoDao.create2().getDatabaseHelper().getWritableDatabase();
                db.beginTransaction();
                for (SpaceInfo spaceInfo : spaceInfoslist) {
                    SpaceInfoTable spaceInfoTable = AdvertisementUtils
                        .toSpaceInfoTable(spaceInfo);
                    SpaceInfoDao.create2().saveOrUpdate(spaceInfoTable);
                }
                db.setTransactionSuccessful();
                flag = true;
            } catch (Throwable e) {
                AdLog.logWarnStack(e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
            // Stamped after both a commit and a rollback.
            dbModifyTime = ServerTimeUtil.getServerTime();
        }
        return flag;
    }

    /**
     * Also true when loading failed and nothing has been inserted, since the list is then null.
     */
    public boolean isDBEmpty() {
        checkSpaceData();
        return (spaceInfoList == null || spaceInfoList.isEmpty());
    }

    /**
     * Returns an empty list when either id is empty or nothing matches; matching rows go through
     * filterUniqueLocations, so only the first row in list order is kept for each location.
     */
    public List getSpaceInfoOnPage(String appId, String viewId) {
        checkSpaceData();
        List<SpaceInfoTable> listOnPage = new ArrayList<SpaceInfoTable>();
        List<SpaceInfoTable> relResult = new ArrayList<SpaceInfoTable>();
        if (spaceInfoList != null && !spaceInfoList.isEmpty() && !StringUtils.isEmpty(appId)
            && !StringUtils.isEmpty(viewId)) {
            for (SpaceInfoTable model : (List<SpaceInfoTable>) spaceInfoList) {
                if (matchSpaceInfo(model, appId, viewId)) {
                    listOnPage.add(model);
                }
            }
            if (!listOnPage.isEmpty()) {
                relResult = filterUniqueLocations(listOnPage);
            }

        }
        return relResult;
    }

    /**
     * Keeps the first row for each distinct location and drops null rows and rows without a
     * location. Example: rows A at TOP, B at TOP and C at BOTTOM give A and C.
     */
    private static List filterUniqueLocations(List<SpaceInfoTable> spaceInfos) {

        List inte = new ArrayList();
        List realList = new ArrayList();
        for (SpaceInfoTable spaceInfo : spaceInfos) {
            if (spaceInfo != null && !StringUtils.isEmpty(spaceInfo.location)) {
                String loc = spaceInfo.location;
                if (!inte.contains(loc)) {
                    inte.add(loc);
                    realList.add(spaceInfo);
                }
            }
        }
        return realList;
    }

    /**
     * Reads the cache without a reload check and returns null when nothing is cached. A row needs
     * a location. When the row has an h5ViewId and a URL is given, the URL must fit that pattern
     * and, if h5Param is given, the row's extInfo must carry the same parameter; otherwise a given
     * h5Param matching extInfo is enough. Matches are keyed by location, so a later row replaces
     * an earlier one at the same location, and the output follows HashMap order rather than list
     * order.
     */
    public List getSpaceInfoByUrl(String viewIdUrl, String h5Param) {
        List<SpaceInfo> spaceInfos = null;
        if (spaceInfoList != null) {
            spaceInfos = new ArrayList<SpaceInfo>();
            Map<String, SpaceInfo> locationSpaceInfoMapMap = new HashMap<String, SpaceInfo>();
            for (SpaceInfoTable spaceInfoTable : (List<SpaceInfoTable>) spaceInfoList) {
                if (!TextUtils.isEmpty(spaceInfoTable.location)) {
                    boolean matched = false;
                    if (!TextUtils.isEmpty(spaceInfoTable.h5ViewId)
                        && !TextUtils.isEmpty(viewIdUrl)) {
                        matched = matchH5ViewId(spaceInfoTable.h5ViewId, viewIdUrl)
                                  && (TextUtils.isEmpty(h5Param) || (!TextUtils
                                      .isEmpty(spaceInfoTable.extInfo) && isH5ParamMatch(spaceInfoTable.extInfo, h5Param)));
                        if (matched) {
                            AdLog.logDebug("matchH5Viewid,url:" + spaceInfoTable.h5ViewId + " "
                                           + spaceInfoTable.spaceCode);
                        }
                    } else if (!TextUtils.isEmpty(h5Param) && !TextUtils.isEmpty(spaceInfoTable.extInfo)
                               && isH5ParamMatch(spaceInfoTable.extInfo, h5Param)) {
                        matched = true;
                        AdLog.logDebug("matchH5Viewid,param:" + h5Param + " "
                                       + spaceInfoTable.spaceCode);
                    }
                    if (matched) {

                        SpaceInfo spaceInfo = AdvertisementUtils.toSpaceInfo(spaceInfoTable);

                        locationSpaceInfoMapMap.put(spaceInfoTable.location, spaceInfo);
                    }
                }

            }
            if (!locationSpaceInfoMapMap.isEmpty()) {
                Iterator iterator = locationSpaceInfoMapMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    SpaceInfo spaceInfo = (SpaceInfo) entry.getValue();
                    spaceInfos.add(spaceInfo);
                    AdLog.logDebug("getSpaceInfoByUrl:" + spaceInfo.spaceCode);
                }
            }
        }
        return spaceInfos;
    }
    
   
    private static final String H5_MATCH  = "match:";
    private static final String H5_UNMATCH = "unmatch:";
    private boolean matchH5ViewId(String pattern, String url) {
        boolean matchFlag = false;
        if (url.startsWith(pattern)) {
            matchFlag = true;
        } else if (pattern.startsWith(H5_MATCH) && pattern.length() > H5_MATCH.length()) {
            matchFlag = url.matches(pattern.substring(H5_MATCH.length()));
        } else if (pattern.startsWith(H5_UNMATCH) && pattern.length() > H5_UNMATCH.length()) {
            matchFlag = !url.matches(pattern.substring(H5_UNMATCH.length()));
        }
        return matchFlag;

    }


    private static final String EXT_H5_PARAM  = "CDP_H5_PARAM";
    /**
     * Parses extInfo as a JSON object and compares its CDP_H5_PARAM entry with param by content.
     * Unparseable JSON or a non-text value gives false, because the cast failure is caught too; a
     * missing key gives false for a non-empty param.
     */
    private boolean isH5ParamMatch(String extInfo, String param) {
        boolean matchFlag = false;

        try {
            Map extInfoMap = JSON.parseObject(extInfo, new ExtInfoTypeReference(this));
            if (extInfoMap != null) {
                CharSequence h5Param = (CharSequence) extInfoMap.get(EXT_H5_PARAM);
                matchFlag = TextUtils.equals(param, h5Param);
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

        return matchFlag;

    }

    /**
     * Accepts three shapes of row, all compared ignoring case: the same appId and viewId; appId
     * and viewId both *; or the same appId with viewId *. A row with appId * and a specific viewId
     * never matches. Example: a row with appId X and viewId * matches (x, home). appId and viewId
     * must be non-null.
     */
    public boolean matchSpaceInfo(SpaceInfoTable spaceInfoTable, String appId, String viewId) {
        boolean matchFlag = false;
        if ((appId.equalsIgnoreCase(spaceInfoTable.appId) && viewId
            .equalsIgnoreCase(spaceInfoTable.viewId))
            || ("*".equalsIgnoreCase(spaceInfoTable.appId) && "*"
                .equalsIgnoreCase(spaceInfoTable.viewId))
            || (appId.equalsIgnoreCase(spaceInfoTable.appId) && "*"
                .equalsIgnoreCase(spaceInfoTable.viewId))) {
            matchFlag = true;
        }
        return matchFlag;

    }

    /**
     * Reads the cache without a reload check; a list row wins over the announcement row, which is
     * returned only if no list row has the code. An empty code gives null.
     */
    public SpaceInfoTable getSpaceInfoByCodeFromCache(String spacecode) {
        List list = spaceInfoList;
        SpaceInfoTable relResult = null;
        if (!StringUtils.isEmpty(spacecode) && list != null) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                SpaceInfoTable model = (SpaceInfoTable) iterator.next();

                if (spacecode.equalsIgnoreCase(model.spaceCode)) {
                    return model;
                }
            }
            if (annoucementSpaceInfo != null
                && spacecode.equalsIgnoreCase(annoucementSpaceInfo.spaceCode)) {
                relResult = annoucementSpaceInfo;
            }
        }

        return relResult;
    }

    /**
     * Same search as getSpaceInfoByCodeFromCache, done after checkSpaceData has reloaded the list
     * if needed.
     */
    public SpaceInfoTable getSpaceInfoByCode(String spacecode) {
        checkSpaceData();
        List list = spaceInfoList;
        SpaceInfoTable relResult = null;
        if (!StringUtils.isEmpty(spacecode) && list != null) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                SpaceInfoTable model = (SpaceInfoTable) iterator.next();

                if (spacecode.equalsIgnoreCase(model.spaceCode)) {
                    return model;
                }
            }
            if (annoucementSpaceInfo != null
                && spacecode.equalsIgnoreCase(annoucementSpaceInfo.spaceCode)) {
                relResult = annoucementSpaceInfo;
            }
        }

        return relResult;
    }

    /**
     * Rebuilds the black list from the last CDP_BLACK_LIST row in the list, whose viewId field
     * holds the JSON map. It is built in a fresh map and swapped in at the end, so readers never
     * see it half filled; a parse failure leaves it empty. Called only after a load, when
     * spaceInfoList is non-null.
     */
    private void updateBlackList() {
        Map blackList = new HashMap();
        SpaceInfoTable blackListInfo = null;
        // the last black list entry wins
        for (Iterator iterator = spaceInfoList.iterator(); iterator.hasNext();) {
            SpaceInfoTable model = (SpaceInfoTable) iterator.next();
            if ("CDP_BLACK_LIST".equalsIgnoreCase(model.spaceCode)) {
                blackListInfo = model;
            }
        }

        if (blackListInfo != null && !StringUtils.isEmpty(blackListInfo.viewId)) {

            try {
                String jsonStr = blackListInfo.viewId;
                Map<String, List<Map>> sourceMap = JSONObject.parseObject(jsonStr,
                    new BlackListTypeReference(this));
                blackList.putAll(sourceMap);
            } catch (Exception e) {
                AdLog.logWarn("updateBlackList error:" + e);
            }
        }
        this.blackList = blackList;

    }

    /**
     * Reloads first, so the black list reflects the latest table contents.
     */
    public Map getBlackList() {
        checkSpaceData();
        return blackList;

    }

    /**
     * Clears the view map and the held announcement row; the cached list is untouched.
     */
    public void resetAllLocalAnnouncement() {
        if (viewAnnouncementSpaceInfoMap != null) {
            viewAnnouncementSpaceInfoMap.clear();
        }
        setAnnoucementSpaceInfo(null);
    }

    /**
     * Returns the held announcement row only if the AdvertisementService found through the
     * framework says it matches this page; returns null when the service is missing, no row is
     * held, or the row does not match.
     */
    public SpaceInfoTable getAnnoucementSpaceInfo(String appId, String pageId) {
        AdvertisementService cdpService = (AdvertisementService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());

        SpaceInfoTable spaceInfo = null;

        if (cdpService != null && annoucementSpaceInfo != null) {
            SpaceInfo info = AdvertisementUtils.toSpaceInfo(annoucementSpaceInfo);
            boolean match = cdpService.isMatchSpaceInfo(info, appId, pageId);
            if (match) {
                spaceInfo = annoucementSpaceInfo;
            } else {
                AdLog.logDebug("AdDBCacheSingleton.getAnnoucementSpaceInfo:当前页面的" + "appid:" + appId
                               + " " + "viewid:" + pageId + " " + "与本地广告"
                               + annoucementSpaceInfo.appId + " " + annoucementSpaceInfo.viewId
                               + "不匹配,不予返回");
            }
        }
        return spaceInfo;
    }

    //查找当前页面下的容器公告容器
    public SpaceInfoTable getAnnoucementByPage(String appId, String pageId){
        // A candidate must match the page and have location TOP and style ANNOUNCEMENT, compared
        // ignoring case; the first one after sorting by SpaceInfoTable's own ordering is returned,
        // otherwise null.
        checkSpaceData();
        List<SpaceInfoTable> listTop = new ArrayList<SpaceInfoTable>();
        SpaceInfoTable relResult = null;
        if (spaceInfoList != null && !spaceInfoList.isEmpty() &&
            !StringUtils.isEmpty(appId) && !StringUtils.isEmpty(pageId)) {
            for (Iterator iterator = spaceInfoList.iterator(); iterator.hasNext();) {
                SpaceInfoTable model = (SpaceInfoTable) iterator.next();
                if(matchSpaceInfo(model, appId, pageId) && "TOP".equalsIgnoreCase(model.location) && "ANNOUNCEMENT".equalsIgnoreCase(model.multiStyle)){
                    listTop.add(model);
                }
            }
           Collections.sort(listTop);
            if(!listTop.isEmpty()){
                relResult = listTop.get(0);
            }
        }
        return relResult;
    }
    public void setAnnoucementSpaceInfo(SpaceInfoTable annoucementSpaceInfo) {
        this.annoucementSpaceInfo = annoucementSpaceInfo;
    }

    /**
     * Any value other than cacheLoadTime forces a reload at the next check, while a value equal to
     * cacheLoadTime cancels a pending one.
     */
    public void setDbModifyTime(long dbModifyTime) {
        this.dbModifyTime = dbModifyTime;
    }

}
