/*
 * Fetches the user's phone-contact list from a server RPC, either in one request or page by page,
 * converts each contact into records and saves them through two DAOs. Progress is kept in per-user
 * preference keys, each built from a tag constant plus userId: the last-load time, the
 * last-failure flag, the all-loaded flag, the set of finished upload batch numbers and a
 * sync-requested full-pull flag. tryToRefreshData reads these flags and configured intervals to
 * decide whether a pull is due, while forceToPullAllMobile pulls without those checks. Both hold
 * the instance monitor, and both choose the single-request path only when the "mobilePullPage"
 * config value is "0". trySetMobileListAllLoaded marks the list complete once every upload batch
 * from 1 to the stored batch count is recorded.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobilerelation.biz.shared.rpc.pb.AlipayMobileContact;
import com.alipay.mobilerelation.rpc.FriendRecommendRpc;
import com.alipay.mobilerelation.rpc.protobuf.request.Request;
import com.alipay.mobilerelation.rpc.protobuf.result.MobileContactListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MobileRecordProcesser {
    /**
     * Key prefix for the all-loaded flag. It is read by isMobileListAllLoaded and only ever
     * written as true, either by trySetMobileListAllLoaded or directly after an interval-limited
     * or retried pull.
     */
    public static final String MOBILERECORD_TRYLOAD_TAG = "mobile_record_try_v2";
    public static final String MOBILERECORD_TRYLOAD_9_TAG = "mobile_record_try";
    /**
     * Key prefix for the epoch-millisecond time of the last load; a missing value reads as 0.
     */
    public static final String MOBILE_LOADED_TAG = "mobile_loaded_time";
    /**
     * Key prefix for the comma-joined set of batch numbers, parsed by getOrderPreferences.
     */
    public static final String MOBILE_ORDER_TAG = "mobile_loaded_order";
    /**
     * Key prefix for the flag raised by askToPullAllBySync and cleared by tryToRefreshData just
     * before it pulls.
     */
    public static final String NEED_PULL_ALL_SYNC = "need_pull_all_sync";
    /**
     * Key prefix for the persisted copy of hasPulledMobileList, so the flag survives a new
     * instance.
     */
    public static final String MOBILE_LOAD_TAG = "mobile_load_tag92";
    public static final String MOBILE_LOAD_FAIL_TAG = "mobile_load_fail";
    private static final String SOCIALSDK_SDK = "SocialSdk_Sdk";
    /**
     * Key prefix for the number of upload batches expected; 0 means none and makes the all-loaded
     * check a no-op.
     */
    private static final String FIRST_UPLOAD_SIZE = "first_upload_size";

    private final MobileRecordDaoOp daoOp;
    private final TraceLogger traceLogger;
    final String userId;
    private final PinyinSearchService pinyinSearchService;
    private final FriendRecommendRpc friendRecommendRpc;
    /**
     * Stays false until a pull gets result code 100. While false, tryToRefreshData pulls no matter
     * which interval applies.
     */
    private boolean hasPulledMobileList = false;
    /**
     * Guards only the writes in addOrderPreferences; it is a separate monitor from the one the
     * pull methods hold.
     */
    private Object lock = new Object();

    /**
     * Resolves the logger, the DAO and the services, then builds a background proxy for the RPC.
     * The interceptor can only be attached after the proxy exists, because it is registered on
     * that proxy's invoke context.
     */
    public MobileRecordProcesser(String userId){
        this.userId = userId;
        traceLogger = LoggerFactory.getTraceLogger();
        daoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        pinyinSearchService = (PinyinSearchService) microApplicationContext.findServiceByInterface(
                PinyinSearchService.class.getName());
        friendRecommendRpc = rpcService.getBgRpcProxy(FriendRecommendRpc.class);
        rpcService.getRpcInvokeContext(friendRecommendRpc).addRpcInterceptor(new GetMobileContactRpcInterceptor(this));
        hasPulledMobileList = SocialPreferenceManager.getBoolean(MOBILE_LOAD_TAG + userId, false);
    }

    /**
     * Single request with no page number. On code 406 it returns early and skips the final report;
     * any other non-100 result records a failure.
     */
    private void pullAllMobileRecords(boolean limitedToInterval, boolean lastDownloadFailed,
                                      boolean shouldRequestJustMobileNumberAndName) {
        boolean downloadFailed = true;
        try {
            long sTimeRequest = System.currentTimeMillis();
            Request request = new Request(); // 这边请求参数没有 pageNumber
            request.simple = shouldRequestJustMobileNumberAndName;
            MobileContactListResult mobileContactListResult;
            mobileContactListResult = friendRecommendRpc.getMobileContactList(request);
            // A 406 reply counts as a finished download: the timestamp is stamped, the failure
            // flag is cleared and the all-loaded check runs, but nothing is saved.
            if (mobileContactListResult != null && mobileContactListResult.resultCode == 406) {
                traceLogger.error(SOCIALSDK_SDK, "MobilePull:通讯录完整拉取失败406错误");
                setMobileLoadedTimestamp();// RPC的错误也当做全部下载
                setLastDownloadFailed(false);
                trySetMobileListAllLoaded();
                return;
            }
            // A null result or any code other than 100 or 406 marks the last download as failed.
            // The all-loaded check still runs, since it depends only on the stored batch data.
            if (mobileContactListResult == null || mobileContactListResult.resultCode != 100) {
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:获取手机通讯录请求失败");
                setLastDownloadFailed(true);
                trySetMobileListAllLoaded();
            } else {
                hasPulledMobileList = true;
                SocialPreferenceManager.putBoolean(MOBILE_LOAD_TAG + userId, true);
                List<AlipayMobileContact> insertMobileContact;
                // An empty result still passes an empty list to both DAOs. The load timestamp is
                // not updated on this path.
                if (mobileContactListResult.resultList == null || mobileContactListResult.resultList.isEmpty()) {
                    ArrayList infoList = new ArrayList();
                    daoOp.addAllMobileInfo(infoList);
                    CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache
                            .getCacheObj(CombinedMobileRecordDaoOp.class);
                    combinedMobileRecordDaoOp.combineMobileList(infoList, isMobileListAllLoaded());
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录接收空响应");
                    setLastDownloadFailed(false);
                } else {
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录接收正常" + mobileContactListResult.resultList.size() + " cost "
                            + (System.currentTimeMillis() - sTimeRequest));


                    ArrayList mobileAccountInfoList = new ArrayList(
                            mobileContactListResult.resultList.size());
                    insertMobileContact = mobileContactListResult.resultList;
                    ArrayList combinedList = new ArrayList(insertMobileContact.size());
                    // Either flag means this pull may not reflect the full set. The branch below
                    // then sets the all-loaded flag outright instead of checking the batch
                    // numbers.
                    boolean notAllDownloaded = limitedToInterval || lastDownloadFailed;

                    // The pinyin library is loaded only around the conversion loop and released as
                    // soon as the loop ends.
                    pinyinSearchService.loadPinyinLib();

                    for (AlipayMobileContact contact : insertMobileContact) {
                        // Each contact is converted twice with the same arguments, once into the
                        // list for the combined DAO and once into the list for the mobile DAO, so
                        // the two DAOs get separate lists.
                        daoOp.convertMobileToAccount(contact, combinedList, 0, null);
                        daoOp.convertMobileToAccount(contact, mobileAccountInfoList, 0, null);
                    }

                    // 拼音库要记得释放
                    pinyinSearchService.releasePinyinLib();

                    if (notAllDownloaded) {
                        SocialPreferenceManager.putBoolean(MOBILERECORD_TRYLOAD_TAG + userId, true);
                    } else {
                        trySetMobileListAllLoaded();
                    }
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:准备保存通讯录" + mobileAccountInfoList.size());

                    CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache
                            .getCacheObj(CombinedMobileRecordDaoOp.class);
                    // combineMobileList is given the all-loaded flag as it stands after the update
                    // just above, so that update has to come first.
                    combinedMobileRecordDaoOp.combineMobileList(combinedList, isMobileListAllLoaded());
                    setMobileLoadedTimestamp();
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:手机通讯录保存完毕");

                    // The failure flag comes from the save's boolean result; a false return is
                    // recorded as a failed download.
                    setLastDownloadFailed(!daoOp.addAllMobileInfo(mobileAccountInfoList));
                    daoOp.printTwoWayOfContactList(combinedList);
                }
            }

        } catch (Exception e) {
            traceLogger.error(SOCIALSDK_SDK, e);
            setLastDownloadFailed(downloadFailed);
        }
        // The upload event is reported only once the list is marked complete.
        if (isMobileListAllLoaded()) {
            ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId, daoOp, downloadFailed);
        }
    }

    /**
     * Requests pages from 1 upward and gathers their results until hasMore is false or a request
     * fails. A page whose hasMore is null keeps the previous value. For example, page 1 with true
     * followed by page 2 with null goes on to request page 3, while a null on page 1 stops after
     * that page.
     */
    private void pullPagedMobileRecords(boolean limitedToInterval, boolean lastDownloadFailed,
                                        boolean shouldRequestJustMobileNumberAndName, boolean allLoadedBefore) {
        boolean downloadFailed = false;
        boolean hasMore = false;
        boolean mobileListAllLoaded = false;
        long sTimeRequest = System.currentTimeMillis();
        List<AlipayMobileContact> combinedContactList = new ArrayList<AlipayMobileContact>();
        int pageNum = 1;
        while(true) {
            try {
                Request request = new Request();
                request.simple = shouldRequestJustMobileNumberAndName;
                request.pageNum = pageNum;
                MobileContactListResult mobileContactListResult = friendRecommendRpc.getMobileContactList(request);
                if (mobileContactListResult == null || mobileContactListResult.resultCode != 100) {
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页接收失败" + (mobileContactListResult != null ? mobileContactListResult.resultCode : null));
                    downloadFailed = true;
                    // In paged mode a 406 still ends the loop as a failure. It only causes the
                    // failure flag to be cleared and the timestamp to be stamped below.
                    if (mobileContactListResult != null && mobileContactListResult.resultCode == 406) { //全量情况下406也保存了,分页情况下舍弃
                        mobileListAllLoaded = true;
                    }
                    break;
                }
                if (mobileContactListResult.hasMore != null){
                    hasMore = mobileContactListResult.hasMore;
                }
                if (mobileContactListResult.resultList == null || mobileContactListResult.resultList.isEmpty()) {
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页接收" + pageNum + "空hasMore "+hasMore );
                }else {
                    combinedContactList.addAll(mobileContactListResult.resultList);
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页接收" + pageNum + "-数量" + mobileContactListResult.resultList.size()+" hasMore "+hasMore);
                }
                if (!hasMore){
                    break;
                }
                pageNum++;
            } catch (Exception e) {
                traceLogger.error(SOCIALSDK_SDK, e);
                downloadFailed = true;
                break;
            }
        }
        // The failure flag is first written from the loop's outcome; a 406 then overrides it as
        // not failed.
        setLastDownloadFailed(downloadFailed);
        if (mobileListAllLoaded) {
            setLastDownloadFailed(false);
            setMobileLoadedTimestamp();// RPC的错误也当做全部下载
        }

        // If the list was already complete before this pull, a failed paged pull saves none of its
        // collected pages and only reports the upload event.
        if (downloadFailed && allLoadedBefore) {
            traceLogger.error(SOCIALSDK_SDK, "MobilePull:已经全部下载,新的分页失败了丢弃");
            ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId, daoOp, true);
        }else if (daoOp == null) {
            setLastDownloadFailed(true);
            traceLogger.debug(SOCIALSDK_SDK, "MobilePull:数据库异常放弃保存");
            return;
        }else {
            // Only a fully successful loop marks the list as pulled. An empty success writes empty
            // lists to both DAOs, runs the all-loaded check and stamps the time.
            if (!downloadFailed) {
                hasPulledMobileList = true;
                SocialPreferenceManager.putBoolean(MOBILE_LOAD_TAG+userId, true);

                if (combinedContactList.isEmpty()) {
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录接收空响应");
                    ArrayList infoList = new ArrayList();
                    daoOp.addAllMobileInfo(infoList);
                    CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache
                            .getCacheObj(CombinedMobileRecordDaoOp.class);
                    combinedMobileRecordDaoOp.combineMobileList(infoList, isMobileListAllLoaded());
                    trySetMobileListAllLoaded();
                    setMobileLoadedTimestamp();// RPC的错误也当做全部下载
                    traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录空响应保存完毕");
                }
            }
            // This also runs after a failed loop when the list was not complete before, so pages
            // received before the failure are saved. For example, page 1 returns 50 contacts with
            // hasMore true and page 2 throws: the 50 are converted and saved, and the failure flag
            // is then overwritten with the save result.
            if (!combinedContactList.isEmpty()) {
                ArrayList mobileAccountInfoList = new ArrayList(combinedContactList.size());
                List<AlipayMobileContact> insertContacts = combinedContactList;
                List combinedList = new ArrayList(insertContacts.size());
                pinyinSearchService.loadPinyinLib();
                for (AlipayMobileContact contact : insertContacts) {
                    daoOp.convertMobileToAccount(contact, combinedList, 0, null);
                    daoOp.convertMobileToAccount(contact, mobileAccountInfoList, 0, null);
                }

                // 拼音库要记得释放
                pinyinSearchService.releasePinyinLib();
                // Same rule as in the single-request path: a limited or retried pull sets the
                // all-loaded flag outright, otherwise the batch check decides.
                if (limitedToInterval || lastDownloadFailed) {
                    SocialPreferenceManager.putBoolean(MOBILERECORD_TRYLOAD_TAG + userId, true);
                } else {
                    trySetMobileListAllLoaded();
                }
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:分页准备保存通讯录" + mobileAccountInfoList.size());
                CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache
                        .getCacheObj(CombinedMobileRecordDaoOp.class);
                combinedMobileRecordDaoOp.combineMobileList(combinedList, isMobileListAllLoaded());
                setMobileLoadedTimestamp();
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:分页拉取结束cost" + (System.currentTimeMillis() - sTimeRequest));
                downloadFailed = !daoOp.addAllMobileInfo(mobileAccountInfoList);
                setLastDownloadFailed(downloadFailed);
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页手机保存完毕");
                daoOp.printTwoWayOfContactList(combinedList);
            }else {
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:分页拉取结束cost" + (System.currentTimeMillis() - sTimeRequest));
            }
            // The report passes true here whatever the outcome of the pull.
            if (isMobileListAllLoaded()) {
                ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId, daoOp, true);
            }
        }
    }

    /**
     * Splits the stored comma string into a set. An empty or missing value splits to a single "",
     * which is removed, so the result is an empty set. For example, "1,3" gives {"1","3"}.
     */
    public static HashSet<String> getOrderPreferences(String userId, String tag) {
        String orderResult = SocialPreferenceManager.getString(tag + userId, "");
        String[] parts = orderResult.split(",");
        HashSet<String> result = new HashSet<String>(parts.length);
        Collections.addAll(result, parts);
        result.remove("");
        return result;
    }

    /**
     * Replaces the whole stored set. Join order follows HashSet iteration, which is harmless
     * because readers parse the value back into a set.
     */
    public void addOrderPreferences(String tag, HashSet<String> orderSet) {
        synchronized (lock) {
            SocialPreferenceManager.putString(tag + userId, TextUtils.join(",", orderSet));
        }
    }

    /**
     * Only raises the flag; the full pull happens on the next tryToRefreshData. The same leading 1
     * argument is used wherever this key is read or removed.
     */
    public void askToPullAllBySync() {
        traceLogger.debug(SOCIALSDK_SDK, "MobileSync:收到Sync通知全量拉取");
        SocialPreferenceManager.putBoolean(1, NEED_PULL_ALL_SYNC + userId, true);
    }

    /**
     * Pulls without the interval limit and with full contact data. Passing the current all-loaded
     * state means that, once the list is complete, a failed paged pull discards what it fetched.
     */
    public void forceToPullAllMobile() {
        synchronized(this) {
            SocialConfigManager socialConfigManager = SocialConfigManager.getInstance();
            String isPullPage = socialConfigManager.getString("mobilePullPage", "");
            traceLogger.info("SocialSdk_Sdk_SCM", "mobilePullPage = " + isPullPage);
            if ("0".equals(isPullPage)){
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录完整请求");
                pullAllMobileRecords(false, false, false);
            }else {
                traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页请求");
                boolean mobileListAllLoaded = isMobileListAllLoaded();
                pullPagedMobileRecords(false, false, false, mobileListAllLoaded);
            }
        }
    }

    /**
     * Returns 0 if nothing was ever loaded, which makes the elapsed time in tryToRefreshData
     * exceed any interval.
     */
    public long getLastModileLoadedTimestamp() {
        return SocialPreferenceManager.getLong(MOBILE_LOADED_TAG + userId, 0L);
    }

    public boolean isLastDownloadFailed() {
        boolean returnValue = SocialPreferenceManager.getBoolean(MOBILE_LOAD_FAIL_TAG + userId, false);
        traceLogger.debug(SOCIALSDK_SDK, "Mobile:上次拉取失败" + returnValue);
        return returnValue;
    }

    /**
     * Counts as first-loaded once at least one batch number is stored.
     */
    public boolean isMobileFirstLoaded() {
        return !getOrderPreferences(userId, MOBILE_ORDER_TAG).isEmpty();
    }

    public boolean isMobileListAllLoaded() {
        boolean returnValue = SocialPreferenceManager.getBoolean(MOBILERECORD_TRYLOAD_TAG + userId, false);
        traceLogger.debug(SOCIALSDK_SDK, "Mobile:通讯录全部" + returnValue);
        return returnValue;
    }

    public void setLastDownloadFailed(boolean lastDownloadFailed) {
        SocialPreferenceManager.putBoolean(MOBILE_LOAD_FAIL_TAG + userId, lastDownloadFailed);
    }

    public void setMobileLoadedTimestamp() {
        SocialPreferenceManager.putLong(MOBILE_LOADED_TAG + userId, System.currentTimeMillis());
    }

    public void trySetMobileListAllLoaded() {
        HashSet<String> orderResult = getOrderPreferences(userId, MOBILE_ORDER_TAG);
        int first_import_size = SocialPreferenceManager.getInt(FIRST_UPLOAD_SIZE + userId, 0);
        trySetMobileListAllLoaded(orderResult, first_import_size);
    }

    /**
     * Sets the all-loaded flag only when every batch from 1 to batchSize is in the set; it never
     * clears the flag. With batchSize 3 and {"1","3"}, batch 2 is missing and the loop stops
     * there, so nothing is written.
     */
    public void trySetMobileListAllLoaded(HashSet<String> orderResult, int batchSize) {
        if (batchSize == 0) {
            return;
        }

        boolean mobileListAllLoaded = true;
        for (int i = 1; i <= batchSize; i++) {
            if (!orderResult.contains(String.valueOf(i))) {
                traceLogger.debug(SOCIALSDK_SDK, "Mobile:批次" + i + "没有洗完");
                mobileListAllLoaded = false;
                break;
            }
        }
        if (mobileListAllLoaded) {
            SocialPreferenceManager.putBoolean(MOBILERECORD_TRYLOAD_TAG + userId, true);
            traceLogger.debug(SOCIALSDK_SDK, "Mobile:设置通讯录全部拿到");
        }
    }

    /**
     * Nothing happens while MobileContactUploader.sIsAllUploading is set, unless forcePull is
     * true.
     */
    public void tryToRefreshData(boolean limitedToInterval,
                                 boolean shouldRequestJustMobileNumberAndName, boolean forcePull) {
        synchronized(this) {
            if (forcePull || !MobileContactUploader.sIsAllUploading) {
                long lastTimestamp = getLastModileLoadedTimestamp();
                long currentTimestamp = System.currentTimeMillis();
                boolean lastDownloadFailed = isLastDownloadFailed();
                // 获取配置时间,默认72小时
                SocialConfigManager socialConfigManager = SocialConfigManager.getInstance();
                 String fullInterval = socialConfigManager.getString("mobileContactInterval", "");
                traceLogger.info("SocialSdk_Sdk_SCM", "MobilePull: fullInterval配置的时间间隔为fullInterval= " + fullInterval +"小时");
                // The default full interval is 72 hours, which is 259,200,000 ms; the config value
                // is in hours, and a value that fails to parse keeps this default.
                long fullIntervalL = 72 * 60 * 60 * 1000L;
                try {
                    if (!TextUtils.isEmpty(fullInterval)) {
                        fullIntervalL = Long.parseLong(fullInterval) * 1000 * 60 * 60;
                    }
                } catch ( NumberFormatException e) {
                    // keep the default interval
                }
                boolean firstTimeLoaded = isMobileFirstLoaded();
                boolean mobileListAllLoaded = isMobileListAllLoaded();
                traceLogger.verbose(SOCIALSDK_SDK, "MobilePull:通讯录首次"+firstTimeLoaded+"全部"+mobileListAllLoaded);
                // After a first load that is not yet complete, the shorter retry interval applies.
                // Its config value is in seconds, so "30" gives 30,000 ms; the default is 180,000
                // ms, and a value of zero or less falls back to that default.
                if (firstTimeLoaded && !mobileListAllLoaded) {
                    //分页的时间间隔.默认3分钟
                    String partialInterval = socialConfigManager.getString("mobileContactTimeout", "");
                    traceLogger.info("SocialSdk_Sdk_SCM", "mobileContactTimeout: " + partialInterval);
                    fullIntervalL = 3 * 60 * 1000L;
                    try {
                        if (!TextUtils.isEmpty(partialInterval)) {
                            fullIntervalL = Integer.parseInt(partialInterval) * 1000;
                        }
                    } catch (NumberFormatException e) {
                        // keep the default interval
                    }
                    if (fullIntervalL <= 0){
                        fullIntervalL = 3 * 60 * 1000L;
                    }
                }
                // A sync request overrides the caller: no interval limit, full contact data, and
                // the list is treated as already complete, so a failed paged pull saves nothing.
                boolean fullPull = SocialPreferenceManager.getBoolean(1, NEED_PULL_ALL_SYNC + userId, false);
                if (fullPull) {
                    traceLogger.verbose(SOCIALSDK_SDK, "MobilePull:服务端下发Sync要求通讯录全量下载");
                    limitedToInterval = false;
                    shouldRequestJustMobileNumberAndName = false;
                    mobileListAllLoaded = true;
                }

                // A pull runs if any of these holds: the last download failed, the caller did not
                // limit by interval, the interval has passed, or no pull has succeeded yet.
                // Math.abs lets a clock moved backwards also count as elapsed time.
                if (lastDownloadFailed || !limitedToInterval
                        || Math.abs(currentTimestamp - lastTimestamp) >= fullIntervalL
                        || !hasPulledMobileList) {
                    // Returns before the sync flag is removed, so a pending sync request stays set
                    // until the device has system contacts.
                    if (MobileRecordDaoOp.getSystemContactCount() == 0) {
                        traceLogger.verbose(SOCIALSDK_SDK, "MobilePull:手机无系统通讯录, 不拉取");
                        return;
                    }
                    // The flag is removed before the pull runs, so a failed pull does not bring it
                    // back.
                    if (fullPull) {
                        SocialPreferenceManager.remove(1, NEED_PULL_ALL_SYNC + userId);
                    }
                    String isPullPage = socialConfigManager.getString("mobilePullPage", "");
                    traceLogger.info("SocialSdk_Sdk_SCM", "mobilePullPage = " + isPullPage);
                    if ("0".equals(isPullPage)){
                        traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录完整请求");
                        pullAllMobileRecords(limitedToInterval, lastDownloadFailed,
                                shouldRequestJustMobileNumberAndName);
                    }else {
                        traceLogger.debug(SOCIALSDK_SDK, "MobilePull:通讯录分页请求");
                        pullPagedMobileRecords(limitedToInterval, lastDownloadFailed,
                                shouldRequestJustMobileNumberAndName, mobileListAllLoaded);
                    }
                }else {
                    traceLogger.verbose(SOCIALSDK_SDK, "MobilePull:通讯录全量补偿时间未到");
                }
            }else {
                traceLogger.verbose(SOCIALSDK_SDK, "MobilePull:通讯录上传ing, 先不拉取");
            }
        }
    }
}
