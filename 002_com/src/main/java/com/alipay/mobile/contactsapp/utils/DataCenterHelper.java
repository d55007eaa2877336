/*
 * Keeps per-user, per-fund-group data for the contacts app in two stores: small strings in the
 * encrypted shared store, and income and expenditure query results as JSON bytes in the disk cache
 * service. Each group-scoped read or write first calls hasUserInfo and then ensureCurrentGroupId.
 * These refresh userInfo and read the current fund group id stored for that user, and together
 * they form the key. If either is missing, reads return null and writes do nothing.
 * updateTotalAmount combines getGroupCacheString, parseAmount and saveGroupCacheString to keep a
 * running group total as a decimal string.
 */
package com.alipay.mobile.contactsapp.utils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

public class DataCenterHelper {
    public UserInfo userInfo;
    /**
     * Passed unchanged as the expiry argument of every put2Cache call in this class.
     */
    protected int cacheExpiry = 999999999;
    /**
     * Looked up once in the constructor from the micro-application context and shared by every
     * cache read and write below.
     */
    private CacheManagerService cacheManager;
    /**
     * Set only by ensureCurrentGroupId, so it reflects the stored group id as of the last
     * group-scoped call.
     */
    private String currentGroupId;


    public DataCenterHelper() {
        this.cacheManager = (CacheManagerService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CacheManagerService.class.getName());
        this.userInfo = BaseHelperUtil.obtainUserInfo();
    }


    /**
     * Turns a signed decimal string into a double; null or empty gives 0.0, and text that is not a
     * number throws NumberFormatException to the caller. Example: "+12.5" gives 12.5 and "-3"
     * gives -3.0.
     */
    private static double parseAmount(String str) {
        double amount = 0.0d;
        if (StringUtils.isEmpty(str)) {
            amount = 0.0d;
        } else if (str.startsWith("+")) {
            amount = Double.parseDouble(str.substring(1));
        } else if (str.startsWith("-")) {
            amount = Double.parseDouble(str.substring(1)) * -1.0d;
        } else {
            amount = Double.parseDouble(str);
        }
        return amount;
    }

    public static void saveSecurityString(String key, String value) {
        SecurityShareStore.putString(AlipayApplication.getInstance().getBaseContext(), key, value);
    }

    /**
     * Blank values, including whitespace-only ones, come back as null so that callers only need a
     * null check.
     */
    private static String getSecurityString(String key) {
        String str = SecurityShareStore.getString(AlipayApplication.getInstance().getBaseContext(), key);
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return str;
    }

    /**
     * Reloads userInfo on every call rather than trusting the value from the constructor, so later
     * calls see the current login; a null user or empty user id means false.
     */
    private boolean hasUserInfo() {
        this.userInfo = BaseHelperUtil.obtainUserInfo();
        if (this.userInfo == null || ExtStringUtil.isEmpty(this.userInfo.getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * Needs userInfo to be non-null, so it is only called after hasUserInfo has returned true. The
     * group id key is "cache_current_fund_group_id" followed by the user id.
     */
    private boolean ensureCurrentGroupId() {
        this.currentGroupId = getSecurityString("cache_current_fund_group_id" + this.userInfo.getUserId());
        LogCatLog.d("DataCenterHelper", "当前经费群群号：" + this.currentGroupId);
        if (ExtStringUtil.isEmpty(this.currentGroupId)) {
            return false;
        }
        return true;
    }

    public final GroupIncomeQueryRes getGroupIncomeCache() {
        GroupIncomeQueryRes groupIncomeQueryRes = null;
        if (hasUserInfo() && ensureCurrentGroupId()) {
            try {
                // The disk-cache entry key is user id plus group id, so each user and fund group
                // pair has its own income snapshot. Cache or parse failures are logged and leave
                // the result null.
                byte[] cached = (byte[]) this.cacheManager.getValue(this.userInfo.getUserId() + this.currentGroupId, "cache_group_income_query");
                if (cached != null) {
                    groupIncomeQueryRes = JSON.parseObject(new String(cached), new GroupIncomeTypeReference(this));
                }
            } catch (CacheException e) {
                LogCatLog.printStackTraceAndMore(e);
            } catch (Exception e2) {
                LogCatLog.printStackTraceAndMore(e2);
            }
        }
        return groupIncomeQueryRes;
    }

    /**
     * Applies the given amount to the cached group total according to the update type,
     * stores the result and returns it.
     */
    public final String updateTotalAmount(UpdataTotalAmountEnum updateType, String amount) {
        double changeAmount = 0.0d;
        double currentTotal = 0.0d;
        String result = "";
        try {
            // A missing total reads as 0.0. If this parse throws, both values stay 0.0; if only
            // the amount parse throws, the change stays 0.0 while the current total is kept.
            currentTotal = parseAmount(getGroupCacheString("cache_current_fund_total_amount"));
            if (amount != null) {
                changeAmount = parseAmount(amount);
            }
        } catch (Exception e) {
            LogCatLog.e("DataCenterHelper", "the parseint occur error" + e.toString());
        }
        switch (updateType) {
            case ADD:
                // Example: cached "+10.5" and amount "2" give "12.5"; string concatenation of a
                // double always yields at least one decimal place, so "2" alone would become
                // "2.0".
                result = (changeAmount + currentTotal) + "";
                break;
            case REFRESH:
                // REFRESH ignores the cached total and replaces it with the parsed amount, for
                // example "-3" gives "-3.0".
                result = changeAmount + "";
                break;
            case DECREASE:
                result = (currentTotal - changeAmount) + "";
                break;
            case GETTOTALAMOUNT:
                // Returns the stored string as is, which may be null, and the save below writes it
                // back unchanged.
                result = getGroupCacheString("cache_current_fund_total_amount");
                break;
        }
        // The save is skipped silently when there is no user or group id, but the computed result
        // is still returned.
        saveGroupCacheString("cache_current_fund_total_amount", result);
        return result;
    }

    public final String getGroupCacheString(String key) {
        if (hasUserInfo() && ensureCurrentGroupId()) {
            // Group-scoped secure keys are the caller's key followed by user id and group id, for
            // example "cache_current_fund_total_amount" + userId + groupId.
            return getSecurityString(key + this.userInfo.getUserId() + this.currentGroupId);
        }
        return null;
    }

    public final void saveGroupExpenditureCache(GroupExpenditureQueryRes groupExpenditureQueryRes) {
        if (hasUserInfo() && ensureCurrentGroupId()) {
            try {
                byte[] bytes = JSON.toJSONString(groupExpenditureQueryRes).getBytes();
                // The same JSON bytes are passed in both data positions. The timestamp is the
                // current time and the expiry is cacheExpiry; any exception is logged and the
                // write is lost.
                this.cacheManager.put2Cache(this.userInfo.getUserId() + this.currentGroupId, null, "cache_group_expenditure", bytes, bytes, System.currentTimeMillis(), this.cacheExpiry, "text");
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    public final void saveGroupIncomeCache(GroupIncomeQueryRes groupIncomeQueryRes) {
        if (hasUserInfo() && ensureCurrentGroupId()) {
            try {
                byte[] bytes = JSON.toJSONString(groupIncomeQueryRes).getBytes();
                this.cacheManager.put2Cache(this.userInfo.getUserId() + this.currentGroupId, null, "cache_group_income_query", bytes, bytes, System.currentTimeMillis(), this.cacheExpiry, "text");
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    public final void saveGroupCacheString(String key, String value) {
        if (hasUserInfo() && ensureCurrentGroupId()) {
            saveSecurityString(key + this.userInfo.getUserId() + this.currentGroupId, value);
        }
    }

    public final GroupExpenditureQueryRes getGroupExpenditureCache() {
        GroupExpenditureQueryRes groupExpenditureQueryRes = null;
        if (hasUserInfo() && ensureCurrentGroupId()) {
            SocialLogger.info("DataCenterHelper", "getGroupExpenditureCacheDate" + System.currentTimeMillis() + "开始加载");
            try {
                // Reads the entry written by saveGroupExpenditureCache under the same
                // user-plus-group key. The two log lines around it record the start and end time
                // of the load.
                byte[] cached = (byte[]) this.cacheManager.getValue(this.userInfo.getUserId() + this.currentGroupId, "cache_group_expenditure");
                if (cached != null) {
                    groupExpenditureQueryRes = JSON.parseObject(new String(cached), new GroupExpenditureTypeReference(this));
                }
            } catch (CacheException e) {
                LogCatLog.printStackTraceAndMore(e);
            } catch (Exception e2) {
                LogCatLog.printStackTraceAndMore(e2);
            }
            SocialLogger.info("DataCenterHelper", "getGroupExpenditureCacheDate" + System.currentTimeMillis() + "加载结束");
        }
        return groupExpenditureQueryRes;
    }
}
