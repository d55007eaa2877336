/*
 * Decides whether a card-voucher red-dot mask may be shown, using a KBRedMindResult cached on disk
 * under a key built from the current user id and client version. queryLocalAlipass reads the cache
 * asynchronously and passes the result to checkALipassDataWithShop. That method first runs
 * checkALipassData, which checks the fields, the validEnd expiry and the configured show interval.
 * It then runs checkAlipassShop, which either passes the result straight through or gets a
 * location and calls queryShopInfo to attach shop URLs through an RPC. A location or RPC failure
 * writes the result back under the same key, and an expired result removes it, so each place must
 * build the key identically.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.model.AlipassShopQueryModel;
import com.alipay.android.phone.discovery.o2ohome.utils.AlipassMaskSharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.RedMindInfo;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.squareup.wire.Message;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class O2OAlipassMaskProcessor {
    private static final String TAG = "O2OAlipassMaskProcessor";
    /**
     * Shared instance, created lazily by getInstance under the class lock.
     */
    private static O2OAlipassMaskProcessor o2OAlipassMaskProcessor = null;
    /**
     * Fourteen digits for validEnd, from year down to second, parsed in the default time zone.
     */
    private static final String DATE_FORMATE = "yyyyMMddHHmmss";

    public O2OAlipassMaskProcessor() {
    }

    /**
     * Synchronizing on the class object means concurrent first calls still create only one
     * instance.
     */
    public static O2OAlipassMaskProcessor getInstance() {
        synchronized (O2OAlipassMaskProcessor.class) {
            if (o2OAlipassMaskProcessor == null) {
                o2OAlipassMaskProcessor = new O2OAlipassMaskProcessor();
            }
            return o2OAlipassMaskProcessor;
        }
    }

    /**
     * 根据模型定义的(异步)获取
     *
     * @param callBack
     */
    public void queryLocalAlipass(final O2OTabHotPoint.IReceiveAlipassHotPointSyncCallBack callBack) {
        try {
            // The key ties the cache to both the user and the client version, so data saved by
            // another user or version is not read.
            DiskCacheHelper.asyncReadPbFromDisk(KBRedMindResult.class, "alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion(), new DiskCacheHelper.ReadDiskNotify() {
                @Override
                public void readPbResult(String key, Message result) {
                    // The key is rebuilt when the result arrives, so a result read for a user or
                    // version that has since changed is dropped without reaching the caller.
                    if (!StringUtils.equalsIgnoreCase(key, "alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion())) {
                        LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 查询的缓存key不是卡券蒙层");
                        return;
                    }
                    if (result instanceof KBRedMindResult) {
                        KBRedMindResult queryResult = (KBRedMindResult) result;
                        // This goes through the shared instance, not the instance whose method was
                        // called.
                        O2OAlipassMaskProcessor.getInstance().checkALipassDataWithShop(queryResult, new IkbRedMindResultCallback() {
                            @Override
                            public void onSuccess(KBRedMindResult result) {
                                if (CommonUtils.isDebug) {
                                    LoggerFactory.getTraceLogger().debug(TAG, "卡券红点蒙层 规则校验成功");
                                }
                                // Only success reaches the caller; a failed check is only logged,
                                // so the caller gets no callback in that case.
                                callBack.onReceiveAlipassPoint(result);
                            }

                            @Override
                            public void onFailed() {
                                LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 规则校验失败");
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 查询的缓存对象不是卡券蒙层");
                    }
                }
            });
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "卡券红点蒙层 查询卡券蒙层缓存 error", e);
            LogCatLog.printStackTraceAndMore(e);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "卡券红点蒙层 查询卡券蒙层缓存 throwable", e);
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * 根据模型option校验对象是否满足展示条件, 然后queryShop补充店铺信息
     *
     * @param kbRedMindResult
     * @param callback
     */
    public void checkALipassDataWithShop(KBRedMindResult kbRedMindResult, IkbRedMindResultCallback callback) {
        if (checkALipassData(kbRedMindResult)) {
            checkAlipassShop(kbRedMindResult, callback);
        } else {
            callback.onFailed();
        }
    }

    /**
     * 校验卡券缓存信息(有效期校验、展示间隔校验)
     *
     * @param kbRedMindResult
     */
    public boolean checkALipassData(KBRedMindResult kbRedMindResult) {
        try {
            // The Boolean fields are tested for null before unboxing, since unboxing null would
            // throw a NullPointerException.
            if (kbRedMindResult == null || kbRedMindResult.hasRedPion == null || !kbRedMindResult.hasRedPion || kbRedMindResult.redMindInfoList == null || kbRedMindResult.redMindInfoList.size() <= 0 || StringUtils.isBlank(kbRedMindResult.validEnd)) {
                LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 checkALipassData()  kbRedMindResult is not valid ");
                return false;
            }
            // Expiry is checked before the show interval, so an expired cache entry is removed
            // even when the interval would block display anyway.
            if (!checkValidDate(kbRedMindResult)) {
                return false;
            }
            if (!checkShowTime()) {
                return false;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "卡券红点蒙层 checkALipassData() 出现异常:", e);
            return false;
        }
        return true;
    }

    /**
     * RPC校验商户店铺地址并反馈给调用者
     *
     * @param kbRedMindResult
     * @param callback
     */
    private void checkAlipassShop(final KBRedMindResult kbRedMindResult, final IkbRedMindResultCallback callback) {
        // goToDetail set to true skips both location and the shop RPC.
        if (kbRedMindResult.goToDetail != null && kbRedMindResult.goToDetail) {
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "卡券红点蒙层 直接去券详情");
            }
            callback.onSuccess(kbRedMindResult);
            return;
        }
        // queryShopInfo's success handler sets this flag, so a result that has already been
        // enriched is not queried again.
        if (kbRedMindResult.queryShopSuccess != null && kbRedMindResult.queryShopSuccess) {
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "卡券红点蒙层 RPC的返回标记成功");
            }
            callback.onSuccess(kbRedMindResult);
            return;
        }
        LBSLocationWrap.LocationTask lbsTask = new LBSLocationWrap.LocationTask();
        lbsTask.logSource = "MaskCheckAlipassShop";
        lbsTask.cacheTime = 300L;
        lbsTask.useAlipayTimeout = true;
        lbsTask.callbackNew = new LBSWrapListenerFullBack() {
            public void onLocationResult(int result, LBSLocation lbsLocation) {
                // With no location the result is treated as failed and written back to disk, so a
                // later read can try the shop lookup again.
                if (lbsLocation != null) {
                    queryShopInfo(lbsLocation, kbRedMindResult, callback);
                } else {
                    LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 queryShopRpc 定位失败");
                    callback.onFailed();
                    DiskCacheHelper.asyncWritePbToDisk(kbRedMindResult, "alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion());
                }
            }
        };
        LBSLocationWrap.getInstance().startLocationTaskLazy(lbsTask);
    }

    /**
     * When the list is empty this returns without calling the callback; checkALipassData rejects
     * that input before this path is reached.
     */
    final void queryShopInfo(LBSLocation l, final KBRedMindResult kbRedMindResult, final IkbRedMindResultCallback callback) {
        if (kbRedMindResult.redMindInfoList == null || kbRedMindResult.redMindInfoList.size() <= 0) {
            return;
        }
        final AlipassShopQueryModel model = new AlipassShopQueryModel(new KBShopReq());
        List<String> passList = new ArrayList<>();
        // Null entries are skipped, but an entry whose passId is null still adds null to the
        // request.
        for (RedMindInfo redMindInfo : kbRedMindResult.redMindInfoList) {
            if (redMindInfo != null) {
                passList.add(redMindInfo.passId);
            }
        }
        // Longitude is passed before latitude, both as decimal strings.
        model.setRequestParameter(String.valueOf(l.getLongitude()), String.valueOf(l.getLatitude()), passList);
        RpcExecutor RpcExecutor = new RpcExecutor(model);
        RpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
            @Override
            public void onSuccess(RpcExecutor executor, Object taskResult, boolean resultFromLocal) {
                // Any successful RPC sets the flag, even when the response is null or holds no
                // shops, so the next check skips the RPC.
                kbRedMindResult.queryShopSuccess = true;
                KBShopInfoResult response = model.getResponse();
                if (response != null) {
                    if (CommonUtils.isDebug) {
                        LoggerFactory.getTraceLogger().debug(TAG, "卡券红点蒙层 queryShopRpc onSuccess, response:" + response.toString());
                    }
                    if (response.kbShopInfoList == null || response.kbShopInfoList.size() <= 0) {
                        LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 queryShopRpc onSuccess, kbShopInfoList is null");
                        callback.onSuccess(kbRedMindResult);
                        return;
                    }
                    if (kbRedMindResult.redMindInfoList != null && kbRedMindResult.redMindInfoList.size() > 0) {
                        // Each shop with a non-blank URL sets the passDetailUrl of the first entry
                        // with the same passId. If two shops share passId "x", the later shop's
                        // URL overwrites the earlier one. If two entries share passId "x", only
                        // the first of them is updated.
                        for (KBShopInfo kbShopInfo : response.kbShopInfoList) {
                            for (RedMindInfo redMindinfo : kbRedMindResult.redMindInfoList) {
                                if (StringUtils.equals(kbShopInfo.passId, redMindinfo.passId) && !StringUtils.isBlank(kbShopInfo.shopUrl)) {
                                    redMindinfo.passDetailUrl = kbShopInfo.shopUrl;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 queryShopRpc onSuccess, response is null");
                }
                callback.onSuccess(kbRedMindResult);
            }

            @Override
            public void onFailed(RpcExecutor executor, String bizCode, String describe, boolean resultFromLocal) {
                LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 queryShopRpc onFailed, bizCode: " + bizCode + " describe: " + describe);
                // The flag is cleared and the result saved, so the next check runs the shop RPC
                // again.
                kbRedMindResult.queryShopSuccess = false;
                callback.onFailed();
                DiskCacheHelper.asyncWritePbToDisk(kbRedMindResult, "alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion());
            }

            @Override
            public void onGwException(RpcExecutor executor, int gwCode, String describe) {
                // A gateway exception is handled as an ordinary failure, with the gateway code
                // passed as the bizCode string.
                onFailed(executor, String.valueOf(gwCode), describe, false);
            }
        });
        // The listener has to be set before run, so that the callbacks are delivered.
        RpcExecutor.run();
    }

    /**
     * 校验是否在有效期内, 并清除过期的卡券对象
     *
     * @param kbRedMindResult 待校验的卡券数据, 主要是验证validEnd字段
     * @return true:在有效期; false:过期
     */
    private boolean checkValidDate(KBRedMindResult kbRedMindResult) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // is lenient by default and parses only a leading match, so out-of-range fields roll over
        // and trailing text is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATE);
        Date validEnd = null;
        try {
            validEnd = sdf.parse(kbRedMindResult.validEnd);
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 checkALipassData()  kbRedMindResult.ValidEnd formal error,kbRedMindResult.validEnd=" + kbRedMindResult.validEnd);
            return false;
        }
        if (validEnd == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 checkALipassData() 有效期转换后为空");
            return false;
        }
        // Only a time strictly after validEnd counts as expired; the exact millisecond of validEnd
        // still passes.
        if ((new Date()).after(validEnd)) {
            DiskCacheHelper.removeFromCache("alipass_mask_obj_key_" + GlobalConfigHelper.getCurUserId() + "_" + AlipayUtils.getClientVersion());
            LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 checkALipassData() 当前日期超过有效期,清除缓存");
            return false;
        }
        return true;
    }

    /**
     * 获取配置的显示间隔
     *
     * @return 间隔的天数, 返回-1不显示
     */
    private int getConfigDay() {
        // The configured value is a whole number of days between showings.
        String intervalStr = GlobalConfigHelper.getConfigValue("O2O_DISCOUNT_MASK_INTERVAL_969");
        // A missing, empty or non-numeric value leaves -1, which checkShowTime treats as "never
        // show".
        int mCacheTime = -1;
        if (!TextUtils.isEmpty(intervalStr)) {
            try {
                mCacheTime = Integer.parseInt(intervalStr);
            } catch (NumberFormatException e) {
                LogCatLog.printStackTraceAndMore(e);
                mCacheTime = -1;
            }
        }
        return mCacheTime;
    }

    /**
     * 检查配置的时间间隔是否允许展示
     *
     * @return true 能展示 false 不能展示
     */
    private boolean checkShowTime() {
        int mCacheTime = getConfigDay();
        // A value of 0 is allowed: the threshold is then the local start of the day of the last
        // show, which has already passed, so the mask can show again at once.
        if (mCacheTime < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 开关配置不显示");
            return false;
        }
        // 查询上次展示时间, 规则开关配置时间是否过了
        long lastClickTime = AlipassMaskSharedCacheHelper.getInstance().getShowTime();
        Timestamp timestamp = new Timestamp(lastClickTime);
        LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 lastClickTime is " + timestamp);
        // A stored time of zero or less means no earlier show was recorded, so the interval check
        // is skipped and the mask may show.
        if (lastClickTime > 0) {
            // lastClickTime shifted by the raw offset and divided by the milliseconds in a day
            // gives the whole local days since the epoch, so this drops the local time of day.
            long dayTime = (lastClickTime + TimeZone.getDefault().getRawOffset()) / (24 * 60 * 60 * 1000);
            // getRawOffset leaves out daylight saving, so in zones that use it the computed day
            // boundary can be an hour off from local midnight.
            long defaultOffset = TimeZone.getDefault().getRawOffset();
            // The mask stays hidden until the local day start of the last show, plus the
            // configured number of days. For example, with an offset of +8h,
            // an interval of 1 and a last show at 1000 ms after UTC midnight, it stays hidden
            // until 16:00 UTC that day, the local midnight that starts the next local day. The
            // 1000L keeps the product in long arithmetic, so large day counts do not overflow int.
            if (System.currentTimeMillis() < dayTime * (24 * 60 * 60 * 1000) - defaultOffset + mCacheTime * 1000L * 60 * 60 * 24) {
                LoggerFactory.getTraceLogger().warn(TAG, "卡券红点蒙层 " + mCacheTime + "天之内已经显示过蒙层,所以不显示.");
                return false;
            }
        }
        return true;
    }

    /**
     * Results of the check: onFailed carries no reason, and onSuccess returns the same
     * KBRedMindResult object, possibly with passDetailUrl values filled in.
     */
    public interface IkbRedMindResultCallback {
        /**
         * 校验失败
         */
        void onFailed();

        /**
         * 有券情况
         *
         * @param kbRedMindResult
         */
        void onSuccess(KBRedMindResult kbRedMindResult);
    }

}
