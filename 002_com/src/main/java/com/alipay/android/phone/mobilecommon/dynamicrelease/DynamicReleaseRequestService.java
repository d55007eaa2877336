/*
 * Runs dynamic-release work for hotpatch, bundle and birdnest resources on the IntentService
 * worker thread, and also hands out a binder so other processes can request bundles or cancel
 * downloads. On the first creation in a process, it compares the stored app version name with the
 * installed one. If they differ, it wipes the release database, its preferences and the downloaded
 * resource directories, keeping bundles reported as updated or reusable. onHandleIntent dispatches
 * by action: process results go to result handlers and coverage monitoring, barcode extras become
 * a one-item resource result, and any other action starts DynamicReleaseLauncher. requireBundle
 * stores its callback in a static map under a new task id, which the process-result path later
 * looks up by its token extra.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.monitor.DynamicReleaseMonitor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseCenterOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseLauncher;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestCanceller;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleUpdateReader;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers.CoverageMonitor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers.DynamicResultHandler;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceResult;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DynamicReleaseRequestService extends IntentService {
    // Actions
    public static final String ACTION_DYNAMIC_RELEASE_BARCODE = "action.dynamic.release.barcode";
    // Barcode Actions Keys
    public static final String KEY_BIZ_TYPE = "bizType";
    /**
     * Extra keys read from barcode intents; rollBack may arrive as a Boolean or a String, and size
     * as a decimal string.
     */
    public static final String KEY_ROLL_BACK = "rollBack";
    public static final String KEY_RES_ID = "resId";
    public static final String KEY_RES_VERSION = "resVersion";
    public static final String KEY_RES_TYPE = "resType";
    public static final String KEY_URL = "url";
    public static final String KEY_MD5 = "md5";
    public static final String KEY_SIZE = "size";

    // Process之间升级时，回调调度Map
    static Map<Integer, IDynamicReleaseCallback> callbacks = new ConcurrentHashMap<Integer, IDynamicReleaseCallback>();
    /**
     * Pre-incremented from 0, so the first task id handed out is 1; the non-binder launcher path
     * passes 0, and a missing token extra also reads as 0, so neither matches a registered
     * callback.
     */
    private static final AtomicInteger sTaskIdGenerator = new AtomicInteger(0);

    /**
     * Binder stub returned by onBind; its methods are reached through binder IPC rather than the
     * worker thread, so they only touch the concurrent callback map and the launcher singleton.
     */
    class DynamicReleaseRequestServiceImpl extends IDynamicRequestProcessor.Stub {

        DynamicReleaseRequestServiceImpl() {
            super();
        }

        @Override
        public boolean cancelDownload(final int taskId) throws RemoteException {
            // Delegates straight to the launcher singleton; taskId is expected to be an id
            // returned by requireBundle.
            return DynamicReleaseLauncher.getInstance(getApplicationContext()).cancelDownload(taskId);
        }

        @Override
        public int requireBundle(final List<String> bundleNames, final IDynamicReleaseCallback callback) throws RemoteException {
            Context context = getApplicationContext();
            // The callback is stored before start is called, so it is already in the map when the
            // PROCESS_RESULT branch looks it up by the same id.
            int requireTaskId = sTaskIdGenerator.incrementAndGet();
            callbacks.put(requireTaskId, callback);
            // User-driven request: forced (true), not delayed (false), timing WHEN_USER, limited
            // to the given bundle names and carrying the callback and its task id.
            DynamicReleaseLauncher.getInstance(context).start(context, true, false, StartTiming.WHEN_USER.getValue(),
                    bundleNames, callback, requireTaskId);
            // Return the task id as callback handle
            return requireTaskId;
        }
    }

    public DynamicReleaseRequestService() {
        // Name used by IntentService for its worker thread.
        super("DynamicReleaseRequestService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is built for each bind; all stubs share the static callback map and id
        // generator.
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "DynamicReleaseRequestService.onBind(intent=" + intent + ")");
        // Return the interface
        return new DynamicReleaseRequestServiceImpl();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // needsUpgradeCheck is static, so this block runs once per process on the first service
        // creation. The flag is cleared before any work, so a failing check is not retried in the
        // same process.
        if (needsUpgradeCheck) {
            needsUpgradeCheck = false;
            SharedPreferences sp = getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // 检测升级
            String newVersion = null;
            String oldVersion = sp.getString("key_product_version_name", null);
            // Stays NEW when no version was stored, and also when the lookup or a parse throws,
            // because upgradeEnum is only reassigned after a part comparison succeeds; NEW still
            // triggers the cleanup below.
            UpgradeHelper.UpgradeEnum upgradeEnum = UpgradeHelper.UpgradeEnum.NEW;
            try {
                newVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                // 只要有旧版本，就检测升级
                if (oldVersion != null) {
                    // split takes a regex, so the dot is escaped to split on a literal dot.
                    String[] newVersionParts = newVersion.split("\\.");
                    String[] oldVersionParts = oldVersion.split("\\.");
                    int maxPartCount = 4;
                    // At most the first four parts are compared, e.g. "10.1.2" vs "10.1" gives
                    // partCount 2.
                    int partCount = Math.min(Math.min(newVersionParts.length, oldVersionParts.length), maxPartCount);
                    compare:
                    {
                        // Parts are compared numerically left to right, and the first difference
                        // decides, e.g. "10.2" vs "10.10" is 2 < 10, so DOWNGRADE. A non-numeric
                        // part such as "0-beta" makes Long.parseLong throw.
                        for (int idx = 0; idx < partCount; ++idx) {
                            long newVal = Long.parseLong(newVersionParts[idx]);
                            long oldVal = Long.parseLong(oldVersionParts[idx]);
                            if (newVal > oldVal) {
                                upgradeEnum = UpgradeHelper.UpgradeEnum.UPGRADE;
                                break compare;
                            } else if (newVal < oldVal) {
                                upgradeEnum = UpgradeHelper.UpgradeEnum.DOWNGRADE;
                                break compare;
                            }
                        }
                        if (partCount < maxPartCount && newVersionParts.length != oldVersionParts.length) {
                            if (newVersionParts.length > oldVersionParts.length) {
                                upgradeEnum = UpgradeHelper.UpgradeEnum.UPGRADE;
                            } else if (newVersionParts.length < oldVersionParts.length) {
                                upgradeEnum = UpgradeHelper.UpgradeEnum.DOWNGRADE;
                            }
                        } else {
                            upgradeEnum = UpgradeHelper.UpgradeEnum.NONE;
                        }
                    }
                }
            } catch (Throwable tr) {
                TraceLogger.w("DynamicRelease", tr);
            }
            TraceLogger.d("DynamicRelease", "DynamicReleaseRequestService.onCreate(): newVersion=" + newVersion + ", oldVersion=" + oldVersion + ", upgradeEnum=" + upgradeEnum);
            // 版本发生变化，删除旧文件
            if (UpgradeHelper.UpgradeEnum.NONE != upgradeEnum) {
                // Any result other than NONE (NEW, UPGRADE or DOWNGRADE) clears stored state; the
                // DynamicRelease.db file is deleted outright before the helper is asked to clear.
                File dbFile = getDatabasePath("DynamicRelease.db");
                if (dbFile.exists()) {
                    FileUtil.deleteSingleFileImmediately(dbFile.getAbsolutePath());
                }
                // Updated bundle names are read before clearing so the helper can keep their
                // records.
                Set<String> updateBundleNames = BundleUpdateReader.getUpdateBundleNames(this);
                try {
                    // 清空数据库，保留已更新的Bundle
                    DynamicReleaseDatabaseHelper.getInstance(this).clear(updateBundleNames);
                } catch (Throwable tr) {
                    TraceLogger.w("DynamicRelease", tr);
                    // Fallback when clearing throws: remove the dynamic_release.db file if
                    // present, with its own catch so the cleanup below still runs.
                    try {
                        // 清空失败时删除旧数据库文件
                        File oldDbFile = getDatabasePath("dynamic_release.db");
                        if (oldDbFile.exists()) {
                            FileUtil.deleteSingleFileImmediately(oldDbFile.getAbsolutePath());
                        }
                    } catch (Throwable t) {
                        TraceLogger.w("DynamicRelease", t);
                    }
                }
                // 清空配置
                editor.clear().apply();
                // 存储新版本号
                if (newVersion != null) {
                    // The editor was cleared and applied just above, so only the version key is
                    // written here. If the version lookup failed, nothing is stored, so the next
                    // process again sees no old version and treats it as NEW.
                    editor.putString("key_product_version_name", newVersion).apply();
                }
                // 删除热补丁源文件
                File hotpatchFile = new File(getFilesDir(), DynamicResourceBizType.HOTPATCH.name().toLowerCase());
                // Resource directories sit under filesDir, named by the lowercase enum name, e.g.
                // HOTPATCH gives "hotpatch"; the hotpatch directory is removed as a whole.
                TraceLogger.i("DynamicRelease", "UpgradeEnum=" + upgradeEnum + ": delete : " + hotpatchFile);
                FileUtil.deleteFile(hotpatchFile);
                // 删除Bundle文件
                Set<String> bundleKeys = BundleUpdateReader.getReusableBundleKeys(this);
                // Reusable bundle keys are passed as the third argument to deleteFiles (logged as
                // excludePrefixes), so matching bundle files are kept while the rest of the
                // directory is deleted.
                File bundleDir = new File(getFilesDir(), DynamicResourceBizType.BUNDLE.name().toLowerCase());
                TraceLogger.i("DynamicRelease", "UpgradeEnum=" + upgradeEnum + ": delete : " + bundleDir + ", excludePrefixes=" + StringUtil.collection2String(bundleKeys));
                FileUtil.deleteFiles(bundleDir, null, bundleKeys);
                // 删除鸟巢源文件
                File birdnestDir = new File(getFilesDir(), DynamicResourceBizType.BIRDNEST.name().toLowerCase());
                TraceLogger.i("DynamicRelease", "UpgradeEnum=" + upgradeEnum + ": delete : " + birdnestDir);
                // The birdnest directory is removed as a whole, like the hotpatch one.
                FileUtil.deleteFile(birdnestDir);
            }
        }
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "DynamicReleaseRequestService.onDestroy()");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease",
                "DynamicReleaseRequestService.onStartCommand(" + "intent=" + intent + ", flags=" + flags + ", startId=" + startId + ")");
        // IntentService's default queues the intent for onHandleIntent on its single worker
        // thread, so intents are handled one at a time in arrival order.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "DynamicReleaseRequestService.onUnbind(intent=" + intent + ")");
        return super.onUnbind(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored entirely.
        if (null != intent) {
            // 记录主进程到tools进程的监控事件
            long hotpatchUniqueId = intent.getLongExtra("hotpatchUniqueId", -1);
            // -1 is the default meaning the extra is absent; only a present id records the
            // main-to-tools monitor event.
            if (-1 != hotpatchUniqueId) {
                DynamicReleaseMonitor.recordEvent("MainToTools", "tools", hotpatchUniqueId);
            }
            // Perform the requested task.
            String action = intent.getAction();
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "DynamicReleaseRequestService.onHandleIntent(): action=" + action);
            // Execute the action.
            if ("com.alipay.android.phone.mobilecommon.dynamicrelease.PROCESS_RESULT".equals(action)) {
                // Cache context
                Context context = getApplicationContext();
                // Process result?
                boolean success = false;
                // success records whether the result was acted on; the finally block reports it to
                // CoverageMonitor on every path, including exceptions.
                try {
                    DynamicReleaseProcessResult processResult = (DynamicReleaseProcessResult) intent.getParcelableExtra("dynamic_release_process_result");
                    // Dynamic Release Type
                    String drt = intent.getStringExtra("dynamic_release_process_type");
                    // Dynamic Release Version.
                    String drv = intent.getStringExtra("dynamic_release_process_version");
                    // ArrayList<DynamicReleaseEntity>, 可回退version列表.
                    List<DynamicReleaseEntity> rollbackEntities = intent.getParcelableArrayListExtra("dynamic_release_process_rollback");
                    // ArrayList<DynamicReleaseEntity>, 可应用version列表.
                    List<DynamicReleaseEntity> applyEntities = intent.getParcelableArrayListExtra("dynamic_release_process_apply");
                    // Task Token
                    int token = intent.getIntExtra("dynamic_release_process_token", 0);
                    // Process
                    final DynamicResultHandler handler = new DynamicResultHandler();
                    // With a missing token, the id is 0 and the lookup yields null because issued
                    // ids start at 1; only the BUNDLE and BIRDNEST handler receives this callback.
                    IDynamicReleaseCallback callback = callbacks.get(token);
                    LoggerFactory.getTraceLogger().debug("DynamicRelease", "HandleResult.handleProcessResult(result=" + processResult + ", drt=" + drt
                            + ", drv=" + drv + ", rollbackEntities=" + StringUtil.collection2String(rollbackEntities)
                            + ", applyEntities=" + StringUtil.collection2String(applyEntities) + ")");
                    // A missing result parcel is treated as EXCEPTION, so the hotpatch branch
                    // leaves success false.
                    if (null == processResult) {
                        processResult = DynamicReleaseProcessResult.EXCEPTION;
                    }
                    // Match biz type.
                    DynamicResourceBizType bizType = DynamicResourceBizType.valueOf(drt);
                    // bizType comes from valueOf, which throws for a null or unknown type string;
                    // that lands in the catch below.
                    switch (bizType) {
                        case HOTPATCH:
                            if (DynamicReleaseProcessResult.SUCCESS == processResult) {
                                LoggerFactory.getTraceLogger().warn("DynamicRelease", "Force to handleHotpatchResult(result=" + processResult
                                        + ", drt=" + drt + ", drv=" + drv + ", rollbackEntities=" + StringUtil.collection2String(rollbackEntities)
                                        + ", applyEntities=" + StringUtil.collection2String(applyEntities) + ")");
                            }
                            switch (processResult) {
                                case SUCCESS:
                                    // Only the first entry is examined, and a non-empty apply list
                                    // takes precedence over the rollback list. Nothing is recorded
                                    // unless quickRollback is 1, otherwise success stays false.
                                    if (applyEntities != null && !applyEntities.isEmpty()) {
                                        DynamicReleaseEntity entity = applyEntities.get(0);
                                        if (1 == entity.getQuickRollback()) {
                                            // 设置热补丁版本号
                                            LoggerFactory.getLogContext().setHotpatchVersion(entity.getDynamicReleaseVersion());
                                            // 保存热补丁信息
                                            String newIssueDesc = entity.getIssueDesc();
                                            // An empty issue description leaves the stored one
                                            // untouched but still counts as success.
                                            if (!TextUtils.isEmpty(newIssueDesc)) {
                                                SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                                                String oldIssueDesc = sp.getString("hotpatch_issue_desc", "");
                                                // The preference is rewritten only when the
                                                // description changed.
                                                if (TextUtils.equals(newIssueDesc, oldIssueDesc)) {
                                                    LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: "
                                                            + newIssueDesc + ", not updated (equals).");
                                                } else {
                                                    sp.edit().putString("hotpatch_issue_desc", newIssueDesc).apply();
                                                    LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: \""
                                                            + oldIssueDesc + "\" -> \"" + newIssueDesc + "\"");
                                                }
                                                success = true;
                                            } else {
                                                LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: newIssueDesc="
                                                        + newIssueDesc + ", not updated (empty).");
                                                success = true;
                                            }
                                        }
                                    } else if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                                        // A quick rollback resets the logged hotpatch version to
                                        // "0" and removes the stored issue description.
                                        DynamicReleaseEntity entity = rollbackEntities.get(0);
                                        if (1 == entity.getQuickRollback()) {
                                            // 设置热补丁版本号
                                            LoggerFactory.getLogContext().setHotpatchVersion("0");
                                            // 清除热补丁信息
                                            SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                                            sp.edit().remove("hotpatch_issue_desc").apply();
                                            LoggerFactory.getTraceLogger().info("DynamicRelease", "KEY_HOTPATCH_ISSUE_DESC: 0");
                                            success = true;
                                        }
                                    }
                                    break;
                                // Non-SUCCESS hotpatch results are not acted on and leave success
                                // false.
                                default:
                                    break;
                            }
                            break;
                        case BUNDLE:
                        case BIRDNEST:
                            // Bundle and birdnest results go to the shared static handler along
                            // with the callback found by token; its return value becomes the
                            // coverage outcome.
                            success = DynamicResultHandler.handleResult(context, processResult, drt, drv,
                                    rollbackEntities, applyEntities, bizType, callback);
                            break;
                        // CMD and RESOURCE results are accepted without action, so success stays
                        // false.
                        case CMD:
                        case RESOURCE:
                            break;
                        default:
                            LoggerFactory.getTraceLogger().error("DynamicRelease", "Not support dynamic release type: " + bizType);
                            break;
                    }
                } catch (Throwable tr) {
                    // Any exception in parsing or handling is reported to coverage as success and
                    // only logged.
                    success = true;
                    TraceLogger.w("DynamicRelease", tr);
                } finally {
                    CoverageMonitor.monitorCoverage2(context, success);
                }
            } else if (ACTION_DYNAMIC_RELEASE_BARCODE.equals(action)) {
                // 二维码更新包
                try {
                    // If the intent has no extras, params is null and the first getString throws
                    // into the catch, so nothing is processed.
                    Bundle params = intent.getExtras();
                    DynamicResourceInfo info = new DynamicResourceInfo();
                    info.success = true;
                    // Biz type
                    String bizTypeStr = params.getString(KEY_BIZ_TYPE, DynamicResourceBizType.UNKNOWN.name());
                    // A missing bizType defaults to UNKNOWN and reaches the default branch; an
                    // unrecognised string makes valueOf throw into the catch.
                    info.bizType = DynamicResourceBizType.valueOf(bizTypeStr);
                    // Rollback
                    Object rollbackValue = params.get(KEY_ROLL_BACK);
                    // A Boolean is used as is and a String goes through parseBoolean ("TRUE" gives
                    // true, "yes" gives false); a missing value or any other type means false.
                    info.rollback = rollbackValue == null
                            ? false
                            : (rollbackValue instanceof Boolean
                            ? (Boolean) rollbackValue
                            : (rollbackValue instanceof String
                            ? Boolean.parseBoolean((String) rollbackValue)
                            : false
                            )
                    );
                    boolean success = false;
                    // Filled by bizType
                    switch (info.bizType) {
                        case HOTPATCH:
                            // A hotpatch rollback is accepted only when the requested version
                            // (taken from resId) equals the hotpatch version currently logged. The
                            // item list is then emptied, so the result carries no resources; a
                            // mismatch breaks out before success is set.
                            if (fillResourceInfo(true, params, info)) {
                                if (info.rollback) {
                                    String currentHotPatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
                                    if (TextUtils.equals(info.version, currentHotPatchVersion)) {
                                        // 回滚时清空资源项
                                        info.item.clear();
                                    } else {
                                        TraceLogger.e("DynamicRelease", "Failed to rollback HOTPATCH(info.version=" +
                                                info.version + "), while current HotPatch Version is: " + currentHotPatchVersion);
                                        break;
                                    }
                                }
                                success = true;
                            }
                            break;
                        case BUNDLE:
                            // Rollback bundle?
                            if (fillResourceInfo(false, params, info)) {
                                if (((DynamicResourceItem) info.item.get(0)).resStatus == 0) {
                                    Set<String> updateBundleKeys = BundleUpdateReader.getUpdateBundleKeys(getApplicationContext());
                                    // BundleName@BundleVersion
                                    String updateBundleKey = ((DynamicResourceItem) info.item.get(0)).resId + "@" + ((DynamicResourceItem) info.item.get(0)).resVersion;
                                    if (updateBundleKeys == null || !updateBundleKeys.contains(updateBundleKey)) {
                                        TraceLogger.e("DynamicRelease", "Failed to rollback Bundle(" +
                                                updateBundleKey + "), while updateBundleKeys=" + StringUtil.collection2String(updateBundleKeys));
                                        break;
                                    }
                                }
                                success = true;
                            }
                            break;
                        default:
                            // Any other type, including the UNKNOWN default, is logged and
                            // dropped.
                            TraceLogger.e("DynamicRelease", "Failed to handle barcode: info.bizType=" + info.bizType);
                            break;
                    }
                    if (success) {
                        TraceLogger.i("DynamicRelease", "handleBarcode() : " + info);
                        List<DynamicResourceInfo> resources = new ArrayList<DynamicResourceInfo>();
                        resources.add(info);
                        // The single info is wrapped as a successful result and processed with a
                        // new RequestCanceller and null as the third argument.
                        DynamicResourceResult result = new DynamicResourceResult();
                        result.success = true;
                        result.message = "DynamicResourceResult_from_barcode";
                        result.info = resources;
                        DynamicReleaseCenterOperator operator = new DynamicReleaseCenterOperator(getApplicationContext());
                        operator.processDynamicReleaseResult(new RequestCanceller(), result, null);
                    }
                } catch (Throwable tr) {
                    TraceLogger.w("DynamicRelease", tr);
                }
            } else {
                // Default path for any other action, including a null action.
                try {
                    // 是否强制检测
                    boolean isForce = intent.getBooleanExtra("hotpatch_isforce", true);
                    // 是否延迟检测
                    boolean delay = intent.getBooleanExtra("delay", false);
                    // Extra defaults: forced true, delay false, timing WHEN_UNKNOW; no bundle
                    // names or callback, and task id 0.
                    int when = intent.getIntExtra("dynamicrelease_when", StartTiming.WHEN_UNKNOW.getValue());
                    Context context = getApplicationContext();
                    DynamicReleaseLauncher.getInstance(context).start(context, isForce, delay, when, null, null, 0);
                } catch (Throwable tr) {
                    TraceLogger.w("DynamicRelease", tr);
                }
            }
        }
    }

    /**
     * Builds one DynamicResourceItem from the barcode extras and stores it as info's only item,
     * also setting info.version. Returns false if any step throws; in that case info.item is left
     * unassigned, though info.version may already be set.
     */
    private static boolean fillResourceInfo(boolean isHotpatch, Bundle params, DynamicResourceInfo info) {
        boolean success = true;
        try {
            DynamicResourceItem item = new DynamicResourceItem();
            item.resId = params.getString(KEY_RES_ID, null);
            item.resVersion = params.getString(KEY_RES_VERSION, null);
            item.resType = params.getString(KEY_RES_TYPE);
            // Rollback requests get resStatus 0 and others 1; the BUNDLE branch of onHandleIntent
            // relies on this value.
            item.resStatus = info.rollback ? 0 : 1;
            // For a hotpatch with a resId, that id serves as the info version, item version and
            // issue description. Bundles, and hotpatches without a resId, get info.version "0".
            if (isHotpatch && !TextUtils.isEmpty(item.resId)) {
                info.version = item.resId;
                item.resVersion = item.resId;
                item.issueDesc = item.resId;
            } else {
                info.version = "0";
            }
            Object isDiffValue = params.get("isDiff");
            // True only when the value's string form is exactly "true", so a Boolean true or the
            // String "true" both count, but "TRUE" does not.
            boolean isDiff = isDiffValue != null && isDiffValue.toString().equals("true");
            String md5 = params.getString(KEY_MD5);
            // The url extra is required: decoding a null string throws, which makes this method
            // return false.
            String url = URLDecoder.decode(params.getString(KEY_URL), "utf-8");
            // A missing size becomes 0; a non-numeric size throws and makes the method return
            // false.
            int size = params.getString(KEY_SIZE) == null ? 0 : Integer.parseInt(params.getString(KEY_SIZE));
            // Diff packages fill the diff fields and overwrite issueDesc with the barcode action
            // string, replacing the resId copy set above for hotpatches.
            if (isDiff) {
                item.diffUrl = url;
                item.diffMD5 = md5;
                item.diffFileSize = size;
                item.issueDesc = ACTION_DYNAMIC_RELEASE_BARCODE;
            } else {
                item.fileUrl = url;
                item.fileMD5 = md5;
                item.fileSize = size;
            }
            // 网络连接模式
            if (params.getString("net", null) != null) {
                // The optional net extra is passed along as a single "net" ExtraData entry.
                item.resExtraData = new ArrayList<ExtraData>();
                item.resExtraData.add(new ExtraData("net", params.getString("net")));
            }
            info.item = new ArrayList<DynamicResourceItem>();
            info.item.add(item);
        } catch (Throwable tr) {
            TraceLogger.w("DynamicRelease", tr);
            success = false;
        }
        return success;
    }

    /**
     * Static, so it is true once per process at class load and consumed by the first onCreate.
     */
    private static boolean needsUpgradeCheck = true;
}
