/*
 * Keeps an in-memory copy of the ad space table and answers page, URL and code lookups from it.
 * Most write methods go to the database through AdDaoManager and then stamp dbModifyTime. The next
 * read that calls checkSpaceData sees that stamp differ from lastLoadTime, reloads the whole table
 * into a new list, and rebuilds the black list from the same rows. A separately set announcement
 * row sits beside the list, and code lookups fall back to it. Reads that skip checkSpaceData see
 * whatever list was last loaded or appended to.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.dao.AdDaoManager;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.TimeUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据库操作单例
 */
public class AdDBCacheSingleton {
    /**
     * Null until the first successful load or insert. Each reload replaces it as a whole;
     * otherwise only insertOrUpdateSpaceInfo changes it, by appending or by editing a cached row
     * in place.
     */
    private List<SpaceInfoTable> spaceInfoList;//广告位管理数据
    /**
     * Held only in memory, and changed only through setAnnoucementSpaceInfo and
     * resetAllLocalAnnouncement. Code lookups fall back to it after searching the list.
     */
    private SpaceInfoTable       announcementSpaceInfo       = null;
    /**
     * This class never adds to this public map; it only clears it, in resetAllLocalAnnouncement.
     */
    public Map<String, SpaceInfo> viewAnnouncementSpaceInfoMap = new ConcurrentHashMap<String, SpaceInfo>();
    /**
     * Stamp of the last completed load. Zero means nothing has been loaded yet, which forces
     * checkSpaceData to query.
     */
    private long                 lastLoadTime           = 0;
    /**
     * Stamp of the last write. Any value that differs from lastLoadTime makes the next
     * checkSpaceData reload.
     */
    private long dbModifyTime = 0;
    /**
     * updateBlackList replaces this map as a whole and this class never edits it afterwards, so a
     * reader holding the returned map sees one consistent snapshot.
     */
    private volatile Map<String, List<String>> blackList = new HashMap<>();

    private AdDBCacheSingleton() {
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call. JVM class initialization guarantees it is created
         * only once across threads.
         */
        static final AdDBCacheSingleton instance = new AdDBCacheSingleton();
    }

    /** 单例模式*/
    public static AdDBCacheSingleton getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 检查SpaceInfo数据
     * 未加载或数据库有变动时重新读取数据
     */
    @SuppressWarnings("unchecked")
    public void checkSpaceData() {
        // Worked case: a load sets both fields to -T. A later deleteSpaceInfo writes a server time
        // T2, the fields now differ, and the next call queries again. If the query throws,
        // lastLoadTime keeps its old value while dbModifyTime holds the new stamp, so the
        // following call retries.
        if (0 != lastLoadTime && lastLoadTime == dbModifyTime) {
            return;
        }
        try {
            // A fresh list is filled and then swapped in. Callers still iterating the previous
            // list keep a consistent snapshot.
            // The stamp is negative, a value no write path stores, and is set before the query, so
            // any write from here on leaves dbModifyTime different from lastLoadTime.
            long loadStamp = -TimeUtil.currentServerTime();
            dbModifyTime = loadStamp;
            CopyOnWriteArrayList<SpaceInfoTable> tmpSpaceInfoList = new CopyOnWriteArrayList<SpaceInfoTable>();
            tmpSpaceInfoList.addAll(AdDaoManager.getInstance().getDao().queryBuilder().query());
            spaceInfoList = tmpSpaceInfoList;
            lastLoadTime = loadStamp;
            // Runs after the swap because it reads the new spaceInfoList.
            updateBlackList();
        } catch (Exception e) {
            AdLogger.warn(e);
        }
    }

    /**
     * 删除clazz 类型的数据
     * @param clazz
     */
    public void deleteAll(Class<?> clazz) {
        try {
            AdDaoManager.getInstance().getDbHelper().getDao(clazz).deleteBuilder().delete();
        } catch (Exception e) {
            AdLogger.warn(e);
        }
        // Stamped even when the delete failed, so the cache is reread from the database rather
        // than kept.
        dbModifyTime = TimeUtil.currentServerTime();
    }

    /**
     * 删除广告位管理数据中spaceCode的数据
     * @param spaceCode
     */
    public void deleteSpaceInfo(String spaceCode) {
        try {
            DeleteBuilder<SpaceInfoTable, ?> deleteBuilder = AdDaoManager.getInstance().getDao()
                .deleteBuilder();
            deleteBuilder.where().eq("spaceCode", spaceCode);
            deleteBuilder.delete();
        } catch (Exception e) {
            AdLogger.warn(spaceCode, e);
        }
        // As in deleteAll, the stamp is set whether or not the delete succeeded.
        dbModifyTime = TimeUtil.currentServerTime();
    }

    /**
     * 根据AppId 和ViewId 获取顶部广播广告
     * @param appId
     * @param viewId
     * @return
     */
    public SpaceInfoTable getAnnoucementByPage(String appId, String viewId) {
        // Refreshes the cache first. The empty-argument check below also keeps matchSpaceInfo from
        // being called with a null appId or viewId.
        checkSpaceData();
        List<SpaceInfoTable> spaceList = new ArrayList<SpaceInfoTable>();
        if (spaceInfoList == null || spaceInfoList.isEmpty() || StringUtils.isEmpty(appId)
            || StringUtils.isEmpty(viewId)) {
            return null;
        }
        for (SpaceInfoTable temp : spaceInfoList) {
            if (!matchSpaceInfo(temp, appId, viewId)) {
                continue;
            }

            // Both tests ignore case, and a null location or multiStyle simply fails them.
            if ("TOP".equalsIgnoreCase(temp.location) && "ANNOUNCEMENT".equalsIgnoreCase(temp.multiStyle)) {
                spaceList.add(temp);
            }
        }

        // The order comes from SpaceInfoTable's own compareTo, so the row returned is whichever
        // sorts first there.
        Collections.sort(spaceList);

        if (!spaceList.isEmpty()) {
            return spaceList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取本地一条顶部广播消息
     * @param appId
     * @param viewId
     * @return
     */
    public SpaceInfoTable getAnnoucementSpaceInfo(String appId, String viewId) {
        AdvertisementService service = (AdvertisementService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());
        // Reads only the in-memory announcement, without calling checkSpaceData. A missing
        // AdvertisementService yields null, just as a mismatch does.
        if (null != service && announcementSpaceInfo != null) {
            if (!service.isMatchSpaceInfo(AdUtils.toSpaceInfo(announcementSpaceInfo), appId, viewId)) {
                AdLogger.debug("AdDBCacheSingleton.getAnnoucementSpaceInfo:当前页面的appid:" + appId + " viewid:"
                        + viewId + " 与本地广告" + announcementSpaceInfo.appId + " " + announcementSpaceInfo.viewId
                        + "不匹配,不予返回");
                return null;
            }
            return announcementSpaceInfo;
        }
        return null;

    }

    public Map<String, List<String>> getBlackList() {
        // Reloading first keeps the black list in step with the same rows the other lookups see.
        checkSpaceData();
        return blackList;
    }

    /**
     * 通过spaceCode 获取本地Table数据
     * 如未找到 返回null
     * @param spaceCode
     * @return
     */
    public SpaceInfoTable getSpaceInfoByCode(String spaceCode) {
        checkSpaceData();
        // Matching ignores case. The list is searched before the announcement row, so a list row
        // with the same code wins.
        if (!StringUtils.isEmpty(spaceCode) && spaceInfoList != null) {
            // 从list中取出指定项
            for (SpaceInfoTable item : spaceInfoList) {
                if (spaceCode.equalsIgnoreCase(item.spaceCode)) {
                    return item;
                }
            }
            if (announcementSpaceInfo != null && spaceCode.equalsIgnoreCase(announcementSpaceInfo.spaceCode)) {
                return announcementSpaceInfo;
            }
        }
        return null;
    }

    /**
     * 从Cache中获取本地广告位数据
     * @param spaceCode
     * @return
     */
    public SpaceInfoTable getSpaceInfoByCodeFromCache(String spaceCode) {
        // Skips checkSpaceData and reads the field once, so a concurrent reload cannot swap the
        // list partway through the search.
        List<SpaceInfoTable> cacheSpaceInfoList = spaceInfoList;
        if (!StringUtils.isEmpty(spaceCode) && cacheSpaceInfoList != null) {
            // 从list中取出指定项
            for (SpaceInfoTable item : cacheSpaceInfoList) {
                if (spaceCode.equalsIgnoreCase(item.spaceCode)) {
                    return item;
                }
            }
            if (announcementSpaceInfo != null && spaceCode.equalsIgnoreCase(announcementSpaceInfo.spaceCode)) {
                    return announcementSpaceInfo;
            }
        }
        return null;
    }

    /**
     * 取出h5ViewId 为url前缀的广告位，每个location只保留一条，优先取前缀最长的。
     * @param url
     * @return
     */
    public List<SpaceInfo> getSpaceInfoByUrl(String url) {
        // Returns null for an empty url or an empty cache; otherwise the returned list may still
        // be empty.
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        checkSpaceData();

        List<SpaceInfo> dataList = new ArrayList<SpaceInfo>();

        if (spaceInfoList == null || spaceInfoList.isEmpty() ) {
            return null;
        }

        for (SpaceInfoTable temp : spaceInfoList) {
            if (temp == null || StringUtils.isEmpty(temp.h5ViewId) || !url.startsWith(temp.h5ViewId))
                continue;

            // existFlag stays true while no kept entry shares this row's location, and turns false
            // once one does.
            boolean existFlag = true;
            for (int i=0;i<dataList.size();i++){
                SpaceInfo spaceInfo = dataList.get(i);
                if(!spaceInfo.location.equals(temp.location))
                    continue;

                existFlag = false;
                // Example: for url "a/b/c", a row with h5ViewId "a/" at location TOP is kept
                // first. A later TOP row with "a/b/" is longer and replaces it. When two lengths
                // are equal, the earlier row stays.
                if(temp.h5ViewId.length()>spaceInfo.h5ViewId.length()){
                    dataList.set(i,AdUtils.toSpaceInfo(temp));
                }
                break;
            }

            // Rows without a location are never added, so every location compared in the loop
            // above is non-null.
            if(existFlag && !StringUtils.isEmpty(temp.location)){
                dataList.add(AdUtils.toSpaceInfo(temp));
            }
        }
        return dataList;
    }

    /**
     * 取到指定页面appId viewId 中多个location
     * @param appId
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<SpaceInfoTable> getSpaceInfoOnPage(String appId, String viewId) {
        checkSpaceData();
        List<SpaceInfoTable> dataList = new ArrayList<SpaceInfoTable>();
        if (spaceInfoList == null || spaceInfoList.isEmpty() || StringUtils.isEmpty(appId)
                || StringUtils.isEmpty(viewId)) {
            // Unlike getSpaceInfoByUrl, bad input or an empty cache gives an empty list rather
            // than null.
            return dataList;
        }
        for (SpaceInfoTable temp : spaceInfoList) {

            if (!matchSpaceInfo(temp, appId, viewId)) {
                continue;
            }
            dataList.add(temp);
        }

        // Cache order decides which row survives for each location.
        return filterUniqueLocations(dataList);
    }

    /**
     * 过滤相同的location
     *
     * @param spaceList
     * @return
     */
    private static List<SpaceInfoTable> filterUniqueLocations(List<SpaceInfoTable> spaceList) {
        List<SpaceInfoTable> resultList = new ArrayList<SpaceInfoTable>();

        List<String> locations = new ArrayList<String>();

        for (SpaceInfoTable temp : spaceList) {

            // Null rows and rows without a location are dropped. When a location repeats, the
            // first row in input order wins.
            if (temp == null || StringUtils.isEmpty(temp.location)) {
                continue;
            }

            String location = temp.location;
            if (!locations.contains(location)) {
                locations.add(location);
                resultList.add(temp);
            }

        }

        return resultList;
    }

    /**
     * 插入或更新广告位管理数据
     * @param spaceInfo
     * @return
     */
    public boolean insertOrUpdateSpaceInfo(SpaceInfoTable spaceInfo) {
        // Uses the save path.
        return insertOrUpdateSpaceInfo(spaceInfo, true);
    }

    /**
     * 插入或更新广告位管理数据，并同步缓存。isUpdate 为false 时调用updateSpaceInfo。
     * @param spaceInfo
     * @param isUpdate
     * @return
     */
    @SuppressWarnings("unchecked")
    public boolean insertOrUpdateSpaceInfo(SpaceInfoTable spaceInfo, boolean isUpdate) {
        boolean result = false;
        boolean hasUpdate = false;
        try {
            // Lets a write land in memory before any load has happened. The stamp set later still
            // forces a full reload on the next read, because lastLoadTime is then zero or differs.
            if (spaceInfoList == null) {
                spaceInfoList = new CopyOnWriteArrayList<SpaceInfoTable>();
            }

            //先更新缓存
            for (int i = 0; i < spaceInfoList.size(); i++) {
                // Matches by spaceCode, ignoring case, and edits the cached object in place, so
                // references handed out earlier see the new values. The cached row's own spaceCode
                // is not overwritten.
                if (spaceInfoList.get(i).spaceCode.equalsIgnoreCase(spaceInfo.spaceCode)) {

                    SpaceInfoTable existedSpaceInfo = spaceInfoList.get(i);
                    existedSpaceInfo.spaceObjectList = spaceInfo.spaceObjectList;
                    existedSpaceInfo.localRuleList = spaceInfo.localRuleList;
                    existedSpaceInfo.feedbackRuleList = spaceInfo.feedbackRuleList;
                    existedSpaceInfo.spaceFatigues = spaceInfo.spaceFatigues;
                    existedSpaceInfo.reqRpcTime = spaceInfo.reqRpcTime;
                    existedSpaceInfo.appId = spaceInfo.appId;
                    existedSpaceInfo.viewId = spaceInfo.viewId;
                    existedSpaceInfo.h5ViewId = spaceInfo.h5ViewId;
                    existedSpaceInfo.location = spaceInfo.location;
                    existedSpaceInfo.multiStyle = spaceInfo.multiStyle;
                    existedSpaceInfo.rotationTime = spaceInfo.rotationTime;
                    existedSpaceInfo.updatePolicy = spaceInfo.updatePolicy;
                    existedSpaceInfo.height = spaceInfo.height;
                    existedSpaceInfo.displayMaxCount = spaceInfo.displayMaxCount;
                    existedSpaceInfo.type = spaceInfo.type;
                    existedSpaceInfo.modifyTime = spaceInfo.modifyTime;
                    existedSpaceInfo.extInfo = spaceInfo.extInfo;

                    //设置close
                    existedSpaceInfo.close = spaceInfo.close;

                    hasUpdate = true;
                    break;
                }
            }

            // 默认更新
            if(true != isUpdate){
                return AdDaoManager.getInstance().updateSpaceInfo(spaceInfo);
            }

            result = AdDaoManager.getInstance().saveSpaceInfo(spaceInfo);
        } catch (Exception e) {
            AdLogger.warn(AdUtils.toSpaceInfo(spaceInfo).toString(), e);
            // Stamped on failure too, so the next read resyncs with what the database actually
            // holds.
            dbModifyTime = TimeUtil.currentServerTime();
            return false;
        }

        dbModifyTime = TimeUtil.currentServerTime();
        // A row already in the cache was edited above, so it must not be appended a second time.
        if (hasUpdate) {
            return result;
        }

        try {
            //不包含时，加入缓存
            spaceInfoList.add(spaceInfo);
            return result;
        } catch (Exception e) {
            AdLogger.warn(AdUtils.toSpaceInfo(spaceInfo).toString(), e);
        }

        return result;

    }

    /**
     * 批量插入广告位管理数据，不做重复判断。
     * @param spaceInfoList
     * @return
     */
    public boolean insertSpaceInfoList(List<SpaceInfo> spaceInfoList) {
        // The parameter shadows the cache field, so this method never touches the cached list. The
        // stamp at the end makes the next read pick up the new rows.
        if(spaceInfoList == null){
            return false;
        }

        SQLiteDatabase db = null;
        boolean result = false;

        try {

            Dao<SpaceInfoTable, Integer> spaceInfoDao = AdDaoManager.getInstance().getDbHelper().getSpaceInfoDao();

            if(spaceInfoDao == null){
                return true;
            }

            db = AdDaoManager.getInstance().getDbHelper().getWritableDatabase();
            // setTransactionSuccessful is reached only if no save throws. Otherwise endTransaction
            // in the finally block closes the transaction without marking it successful, and
            // SQLite rolls it back.
            db.beginTransaction();//手动设置开始事务


            for(SpaceInfo spaceInfo : spaceInfoList){
                AdDaoManager.getInstance().saveSpaceInfo(AdUtils.toTable(spaceInfo));
            }

            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            result = true;
        }catch (Throwable e) {
            AdLogger.printStackTrace(e);
        } finally {
            // db stays null when getting the writable database failed, in which case no
            // transaction was begun.
            if(db != null){
                db.endTransaction(); //结束事务
            }
        }
        // Stamped whatever the outcome, so the cache rereads the table.
        dbModifyTime = TimeUtil.currentServerTime();
        return result;
    }

    private void updateBlackList() {
        Map<String, List<String>> newBlackList = new HashMap<>();
        SpaceInfoTable tmp = null;
        // The last row whose spaceCode is CDP_BLACK_LIST wins. Its viewId holds a JSON map of
        // string to string list. A fresh map is built, so a parse failure leaves it empty.
        for (SpaceInfoTable table : spaceInfoList) {
            if ("CDP_BLACK_LIST".equalsIgnoreCase(table.spaceCode)) {
                tmp = table;
            }
        }
        try {
            if (tmp != null && !StringUtils.isEmpty( tmp.viewId)) {
                Map<String, List<String>> map = JSONObject.parseObject(tmp.viewId,
                        new TypeReference<Map<String, List<String>>>() {});
                newBlackList.putAll(map);
            }
        }catch (Exception e){
            AdLogger.error("updateBlackList error:" + e);
        }
        // A single reference write to the volatile field publishes the finished map to other
        // threads.
        blackList = newBlackList;
    }

    /**
     * 判断当前数据库中是否包含数据。
     * @return
     */
    public boolean isDBEmpty(){
        // Also true when no load has succeeded and nothing has been inserted, because the list is
        // then null.
        checkSpaceData();
        if (spaceInfoList == null || spaceInfoList.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * 判断广告位是否匹配：appId、viewId 都相同，或appId 相同且viewId 为*，或两者都为*
     * @param spaceInfo 广告位数据
     * @param appId 待匹配appId
     * @param viewId 待匹配viewId
     * @return true 匹配，False：不匹配
     */
    public boolean matchSpaceInfo(SpaceInfoTable spaceInfo, String appId, String viewId)
    {
        // appId and viewId must be non-null because methods are called on them; the row's fields
        // may be null. Example: a row (A, *) matches any viewId on page A, while a row (*, V)
        // matches only when the caller itself passes appId "*" and viewId V.
        if ( (appId.equalsIgnoreCase(spaceInfo.appId) && viewId.equalsIgnoreCase(spaceInfo.viewId))
            || ("*".equalsIgnoreCase(spaceInfo.appId) && "*".equalsIgnoreCase(spaceInfo.viewId))
            || (appId.equalsIgnoreCase(spaceInfo.appId) && "*".equalsIgnoreCase(spaceInfo.viewId)) ){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 清空本地所有广播广告
     */
    public void resetAllLocalAnnouncement()
    {
        if(null != viewAnnouncementSpaceInfoMap)
        {
            viewAnnouncementSpaceInfoMap.clear();
        }

        setAnnoucementSpaceInfo(null);
    }

    /**
     * 更新广播广告
     * @param announcementSpaceInfo
     */
    public void setAnnoucementSpaceInfo(SpaceInfoTable announcementSpaceInfo) {
        this.announcementSpaceInfo = announcementSpaceInfo;
    }

    /***
     * 设置数据变动时间，数据通过其他方式变更后需调用该方法，便于缓存刷新。
     * @param dbModifyTime
     */
    public void setDbModifyTime(long dbModifyTime) {
        // Any value other than lastLoadTime forces the next checkSpaceData to reload; passing the
        // current lastLoadTime suppresses that reload.
        this.dbModifyTime = dbModifyTime;
    }

    /***
     * 数据变更方法
     * @param spaceInfoTable
     */
    public boolean updateSpaceInfo(SpaceInfoTable spaceInfoTable){

        boolean result = false;
        try {

            result = AdDaoManager.getInstance().updateSpaceInfo(spaceInfoTable);

        } catch (Exception e) {
            AdLogger.warn(AdUtils.toSpaceInfo(spaceInfoTable).toString(), e);
        }

        // The cache is not edited here. This stamp, set even after a failure, makes the next
        // checkSpaceData reread the row.
        dbModifyTime = TimeUtil.currentServerTime();
        return result;
    }
}
