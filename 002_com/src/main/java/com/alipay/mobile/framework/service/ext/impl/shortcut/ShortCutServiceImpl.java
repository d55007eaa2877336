/*
 * Creates, removes and checks desktop shortcuts, and allows installs only when the device model is
 * not on a block list and the platform supports it. The block list and the confirm-dialog text
 * come from ConfigService in onCreate and are refreshed by a sync listener. The block-list result
 * for Build.MODEL is cached in modelBlackState and reset on every reload. A SharedPreferences file
 * records installed unique ids: installShortcut writes it directly, except that on API 26+ without
 * a dialog ShortcutReceiver writes it when an ACTION broadcast arrives, and uninstall removes the
 * id. Install and uninstall must run on the main thread; they report a result code through
 * SCCallback, or throw when no callback is given.
 */
package com.alipay.mobile.framework.service.ext.impl.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ShortCutService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShortCutServiceImpl extends ShortCutService {

    /**
     * Broadcast action that ShortcutReceiver listens for on API 26+; the receiver reads the
     * "shortcutUniqueId" extra from it.
     */
    public static final String ACTION = "com.alipay.android.phone.ShortCutCreated";
    public static final String TAG = "ShortCutService";

    /**
     * Preferences file whose keys are shortcut unique ids, each mapped to true once the shortcut
     * is recorded as installed.
     */
    private final String prefsName = "ShortCutService_SP";
    /**
     * Created lazily by initPrefs; every reader and writer calls initPrefs first.
     */
    private SharedPreferences prefs = null;
    /**
     * ConfigService key holding the semicolon-separated model patterns.
     */
    private final String blackModelKey = "ShortCutBlackModel";
    /**
     * ConfigService key holding the semicolon-separated dialog texts.
     */
    private final String noteTextKey = "ShortCutNoteText";
    private final String logTag = "ShortCutService";
    /**
     * Behavior seed ids logged for confirming the install dialog, cancelling it, and uninstalling.
     */
    private final String doInsKey = "doInsSC";
    private final String canInsKey = "canInsSC";
    private final String unInsKey = "unInsSC";
    /**
     * Set in onCreate and by the sync listener. When it splits on ';' into exactly three parts,
     * those parts replace the dialog title, the positive label and the negative label.
     */
    String noteText = null;

    /**
     * Result codes used here: 1 requested, 2 not on the main thread, 3 invalid info, 4 no usable
     * activity or the dialog failed, 5 unsupported, 6 already present, 7 declined; uninstall uses
     * 1001 to 1003.
     */
    private static ShortCutService.SCResult buildResult(int result) {
        ShortCutService.SCResult scResult = new ShortCutService.SCResult();
        scResult.result = result;
        return scResult;
    }

    static void logBehavor(String seedId, String param1) {
        // Drops the event without logging when either value is empty.
        if (!TextUtils.isEmpty(seedId) && !TextUtils.isEmpty(param1)) {
            Behavor behavor = new Behavor();
            behavor.setSeedID(seedId);
            behavor.setParam1(param1);
            LoggerFactory.getBehavorLogger().event("ShortCutService", behavor);
        }
    }

    /**
     * <p>check whether current thread is the main thread.</p>
     *
     * @return true if the current thread is named "main"
     */
    private static boolean isMainThread() {
        // Decided by the thread name alone, not by the Looper.
        return "main".equals(Thread.currentThread().getName());
    }

    /**
     * check SCInfo
     *
     * @param shortcutInfo the shortcut description to check
     * @return true if the info is complete for its shortcut type
     */
    private static boolean isValidInfo(ShortCutService.SCInfo shortcutInfo) {

        if (shortcutInfo == null) {
            return false;
        }

        boolean isValid = true;

        // The unique id is required because it is the preferences key and the logged behavior
        // parameter.
        if (TextUtils.isEmpty(shortcutInfo.shortcutUniqueId)) {
            isValid = false;
        }

        // Without a prebuilt shortcutInfo object, both a title and an icon are needed; the icon is
        // either a non-zero resource id or a bitmap that is not recycled.
        if (shortcutInfo.shortcutInfo == null &&
                (TextUtils.isEmpty(shortcutInfo.title) ||
                        (shortcutInfo.iconId == 0
                                && (shortcutInfo.iconBitmap == null || shortcutInfo.iconBitmap.isRecycled())))) {
            isValid = false;
        }

        // Type 0 needs a click intent and type 1 needs an appId; any other type is rejected.
        switch (shortcutInfo.shortcutType) {

            case 0:
                if (shortcutInfo.clickIntent == null) {
                    isValid = false;
                }
                break;
            case 1://如果是应用类型，appId不能为空
                if (TextUtils.isEmpty(shortcutInfo.appId)) {
                    isValid = false;
                }
                break;
            default:
                isValid = false;
                break;
        }

        return isValid;

    }

    /**
     * Created only on API 26+, so it stays null on older releases.
     */
    private ShortcutReceiver shortcutReceiver;

    /**
     * Forwards config changes for syncKeys into loadBlackList and noteText.
     */
    private ConfigService.SyncReceiverListener syncListener;//configservice data channel

    @Override
    protected void onCreate(Bundle args) {

        // Registered on the application context so it outlives any single activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            shortcutReceiver = new ShortcutReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION);
            LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(shortcutReceiver, intentFilter);
        }


        syncKeys.add(blackModelKey);
        syncKeys.add(noteTextKey);
        syncListener = new ConfigService.SyncReceiverListener() {

            @Override
            public List getKeys() {
                return syncKeys;
            }

            @Override
            public void onSyncReceiver(String key, String value) {
                //配置中心更改key对应的列表
                if (blackModelKey.equals(key)) {
                    // loadBlackList also resets the cached model result, so the next check matches
                    // against the new patterns.
                    loadBlackList(value);
                }

                if (noteTextKey.equals(key)) {
                    noteText = value;
                }
            }
        };

        // The listener is registered first, and then the current values are read once to seed the
        // block list and noteText.
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        configService.registerSyncReceiverListener(syncListener);
        loadBlackList(configService.getConfig(blackModelKey));
        noteText = configService.getConfig(noteTextKey);
    }

    @Override
    protected void onDestroy(Bundle args) {

        // Same version gate as in onCreate, because unregisterReceiver throws for a receiver that
        // was never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            context.unregisterReceiver(shortcutReceiver);

            shortcutReceiver = null;
        }


        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        ConfigService configService = (ConfigService) applicationAgent.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        configService.unregisterSyncReceiverListener(syncListener);
        syncListener = null;
    }

    /**
     * Holds regex patterns. The methods below also lock on this list, so a reload cannot
     * interleave with a match or with the cache update.
     */
    private final List blackList = Collections.synchronizedList(new ArrayList());
    List syncKeys = new ArrayList();

    //-1:not init, 1:yes, 0:no
    private int modelBlackState = -1;

    /**
     * @param str the value to match against the black list patterns
     * @return true if the value is empty or matches one of the patterns
     */
    private boolean matchesBlackList(String str) {
        // Each pattern is compiled on every call and tested with find(), so a substring match is
        // enough. For example, with patterns ["MI 5", "SM-"] the model "SM-G9300" matches on
        // "SM-". A pattern that fails to compile is logged and treated as no match.
        synchronized (blackList) {
            if (!TextUtils.isEmpty(str)) {
                boolean match = false;
                for (Iterator iterator = blackList.iterator(); iterator.hasNext(); ) {
                    boolean matchsResult = false;
                    String patternStr = (String) iterator.next();
                    try {
                        Pattern pattern = Pattern.compile(patternStr);
                        Matcher matcher = pattern.matcher(str);

                        matchsResult = matcher.find();
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().warn(TAG, throwable);
                    }

                    if (matchsResult) {
                        match = true;
                        break;
                    } else {
                        continue;
                    }
                }

                return match;
            } else {
                // An empty input counts as a match, so an empty model is treated as blocked.
                return true;
            }
        }
    }

    /**
     * Computes the match once and caches it until the next loadBlackList. The inner call takes the
     * same reentrant lock again.
     */
    public boolean isInModelBlackList() {

        boolean isInModelBlackList = false;
        if (modelBlackState != -1) {//cached result

            if (modelBlackState != 0) {
                isInModelBlackList = true;
            }

        } else {
            synchronized (blackList) {
                isInModelBlackList = matchesBlackList(Build.MODEL);
                if (isInModelBlackList) {
                    modelBlackState = 1;
                } else {
                    modelBlackState = 0;
                }
            }

        }

        return isInModelBlackList;
    }

    /**
     * Splits on ';' and skips empty segments, so "A;;B;" yields [A, B]. A null or empty string
     * leaves the list empty, and then only an empty model matches.
     */
    final void loadBlackList(String blackListStr) {
        synchronized (blackList) {
            modelBlackState = -1;
            blackList.clear();
            if (!TextUtils.isEmpty(blackListStr)) {
                String strArray[] = blackListStr.split(";");
                for (int i = 0; i < strArray.length; i++) {
                    if (!TextUtils.isEmpty(strArray[i])) {
                        blackList.add(strArray[i]);
                    }
                }
            }
        }
    }


    /**
     * Double-checked so that concurrent first callers create the preferences handle only once.
     */
    private void initPrefs() {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    prefs = LauncherApplicationAgent.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * The four legacy wrappers build a type-1 info that uses appId as its unique id and has
     * directly set.
     */
    @Override
    public boolean isThereAShortCutOnDesktop(String appId, String title, Bitmap icon, Map params) {
        SCInfo scinfo = new SCInfo();
        scinfo.shortcutType = 1;
        scinfo.shortcutUniqueId = appId;
        scinfo.appId = appId;
        scinfo.title = title;
        scinfo.iconBitmap = icon;
        scinfo.params = params;
        scinfo.directly = true;
        return isShortcutOnDesktop(scinfo);
    }

    @Override
    public boolean isShortCutInstalledBefore(String appId, String title, Bitmap icon, Map params) {
        SCInfo scinfo = new SCInfo();
        scinfo.shortcutType = 1;
        scinfo.shortcutUniqueId = appId;
        scinfo.appId = appId;
        scinfo.title = title;
        scinfo.iconBitmap = icon;
        scinfo.params = params;
        scinfo.directly = true;

        return isShortcutInstalledBefore(scinfo);
    }

    /**
     * The last map argument is not used. A null callback means any rejected precondition throws
     * instead of reporting.
     */
    @Override
    public void installAppSchemeShortCut(String appId, String appIconTitle, Bitmap appShortcutIcon, Map extParams, Map map) {
        SCInfo scinfo = new SCInfo();
        scinfo.shortcutType = 1;
        scinfo.shortcutUniqueId = appId;
        scinfo.appId = appId;
        scinfo.title = appIconTitle;
        scinfo.iconBitmap = appShortcutIcon;
        scinfo.params = extParams;
        scinfo.directly = true;//兼容旧接口，直接创建都是默认的快捷方式类型

        installShortcut(scinfo, null);
    }

    @Override
    public void uninstallAppSchemeShortCut(String appId, String appIconTitle, Bitmap appShortcutIcon, Map extParams, Map map) {
        SCInfo scinfo = new SCInfo();
        scinfo.shortcutType = 1;
        scinfo.shortcutUniqueId = appId;
        scinfo.appId = appId;
        scinfo.title = appIconTitle;
        scinfo.iconBitmap = appShortcutIcon;
        scinfo.params = extParams;
        scinfo.directly = true;

        uninstallShortcut(scinfo, null);
    }

    @Override
    public boolean isShortcutOnDesktop(ShortCutService.SCInfo shortcutInfo) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Checks the actual launcher state, unlike isShortcutInstalledBefore, which only reads the
        // local record.
        return ShortcutSuperUtils.isShortCutExist(context, shortcutInfo);
    }

    @Override
    public boolean isSupportInstallDesktopShortCut() {
        // Both conditions must hold: the model is not blocked and the platform check allows
        // adding.
        return !isInModelBlackList() && ShortcutSuperUtils.checkCanAddShortcut();
    }

    @Override
    public boolean isSupportUninstallDesktopShortCut() {
        return !isInModelBlackList() && ShortcutSuperUtils.checkCanRemoveShortcut();
    }

    @Override
    public boolean isShortcutInstalledBefore(ShortCutService.SCInfo shortcutInfo) {

        // Returns true only if the id was recorded and has not been removed since.
        if (shortcutInfo == null || TextUtils.isEmpty(shortcutInfo.shortcutUniqueId)) {
            return false;
        }
        initPrefs();
        return prefs.getBoolean(shortcutInfo.shortcutUniqueId, false);

    }

    void updateShortcutSP(String uniqueId, boolean add) {
        initPrefs();
        // apply() writes asynchronously; the in-memory preferences update right away, so the next
        // read sees the change.
        if (add) {
            prefs.edit().putBoolean(uniqueId, true).apply();
        } else {
            prefs.edit().remove(uniqueId).apply();
        }
    }

    @Override//添加快捷方式
    public void installShortcut(final ShortCutService.SCInfo shortcutInfo, final SCCallback scCallback) {
        //check api
        if (!isMainThread()) {
            // Every precondition failure either throws when there is no callback or reports its
            // result code and returns.
            if (scCallback == null) {
                throw new RuntimeException("You should call this function in main thread");
            } else {
                scCallback.onShortcutResult(buildResult(2));
            }
            return;
        }
        if (!isValidInfo(shortcutInfo)) {
            if (scCallback == null) {
                // sneakyThrow lets the checked Exception escape without a throws clause; the throw
                // keyword only satisfies the compiler.
                throw ShortCutServiceImpl.<RuntimeException>sneakyThrow(new Exception("call installShortcut with invalid params!"));
            } else {
                scCallback.onShortcutResult(buildResult(3));
            }
            return;
        }
        //check activity
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();

        // The top activity hosts the toasts and the dialog, so a missing or finishing activity
        // stops the install with code 4.
        WeakReference<Activity> topActivityRef = microApplicationContext.getTopActivity();
        final Activity finalTopActivity = topActivityRef != null ? topActivityRef.get() : null;
        if (finalTopActivity != null && !finalTopActivity.isFinishing()) {
        } else {
            if (scCallback == null) {
                throw ShortCutServiceImpl.<RuntimeException>sneakyThrow(new Exception("no activity can show install shortcut dialog!"));
            } else {
                scCallback.onShortcutResult(buildResult(4));
            }
            return;
        }

        if (!isSupportInstallDesktopShortCut()) {
            if (shortcutInfo.needTipToasts) {
                // The hardcoded text is used only when the bundle resource lookup throws.
                String toast = "该手机设备不支持";

                // 优化体验，提示桌面快捷方式不支持
                try {
                    toast = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.shortCutNoSupport);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }

                Toast.makeText(finalTopActivity, toast, Toast.LENGTH_SHORT).show();
            }
            if (scCallback != null) {
                scCallback.onShortcutResult(buildResult(5));
            }
            return;
        }

        // Both the local record and the launcher check must agree. If the user deleted the
        // shortcut, the stale record alone does not block reinstalling.
        if (isShortcutInstalledBefore(shortcutInfo) && isShortcutOnDesktop(shortcutInfo)) {
            if (shortcutInfo.needTipToasts) {
                String toast = "该应用桌面快捷方式已创建";

                // 优化体验，提示桌面快捷方式已创建
                try {
                    toast = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.shortCutCreated);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }

                Toast.makeText(finalTopActivity, toast, Toast.LENGTH_SHORT).show();
            }
            if (scCallback != null) {
                scCallback.onShortcutResult(buildResult(6));
            }
            return;
        }

        // Dialog path: the result is reported from a button listener, not from this call.
        if (shortcutInfo.needConfirmDialog) {

            String title_str = "将该应用添加至手机桌面快捷方式?";
            String positive_str = "立即添加";
            String negative_str = "取消";
            String[] text = null;
            if (noteText == null) {
            } else {
                text = noteText.split(";");
            }

            // If a later lookup throws, the strings fetched before it are kept and the rest stay
            // at their defaults.
            try {
                title_str = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.shortCutAdd);
                positive_str = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.shortCutAddYes);
                negative_str = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.shortCutAddNo);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }

            // Config text overrides the resources only for exactly three parts, e.g.
            // "Add?;Yes;No"; any other count keeps the resource strings.
            if (text != null && text.length == 3) {
                title_str = text[0];
                positive_str = text[1];
                negative_str = text[2];
            }
            final APNoticePopDialog confirmDialog = new APNoticePopDialog(finalTopActivity, null, title_str, positive_str, negative_str);
            confirmDialog.setPositiveListener(new APNoticePopDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    logBehavor(doInsKey, shortcutInfo.shortcutUniqueId);

                    // The id is recorded only when addShortcut returns true, but code 1 is
                    // reported either way.
                    if (ShortcutUtils.addShortcut(finalTopActivity, shortcutInfo)) {
                        updateShortcutSP(shortcutInfo.shortcutUniqueId, true);//刷新当前用户的sp缓存
                    }

                    if (scCallback != null) {
                        scCallback.onShortcutResult(buildResult(1));
                    }
                }
            });
            confirmDialog.setNegativeListener(new APNoticePopDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    // Declining leaves the preferences untouched and reports code 7.
                    logBehavor(canInsKey, shortcutInfo.shortcutUniqueId);
                    if (scCallback != null) {
                        scCallback.onShortcutResult(buildResult(7));//未刷新将当前用户的sp缓存
                    }
                }
            });

            try {
                // Not cancelable, so the dialog closes only through one of its buttons and a
                // result is reported for it. If show() throws, code 4 is reported instead.
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setCancelable(false);
                confirmDialog.show();
            } catch (Exception exception) {
                LoggerFactory.getTraceLogger().warn(TAG, "DialogHelper.alert(): exception=" + exception);
                if (scCallback != null) {
                    scCallback.onShortcutResult(buildResult(4));
                }
            }
        } else {
            logBehavor(doInsKey, shortcutInfo.shortcutUniqueId);
            // The return value is ignored here. Below API 26 the id is recorded at once; on 26+ it
            // is recorded only when ShortcutReceiver gets the ACTION broadcast.
            ShortcutUtils.addShortcut(finalTopActivity, shortcutInfo);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                updateShortcutSP(shortcutInfo.shortcutUniqueId, true);
            }
            if (scCallback != null) {
                scCallback.onShortcutResult(buildResult(1));
            }
        }
    }

    @Override
    public void uninstallShortcut(ShortCutService.SCInfo shortcutInfo, SCCallback scCallback) {
        //check api
        if (!isMainThread()) {
            if (scCallback == null) {
                throw new RuntimeException("You should call this interface in main thread");
            } else {
                scCallback.onShortcutResult(buildResult(1002));
            }
            return;
        }
        // Uninstall skips the activity, support and presence checks that install performs.
        if (!isValidInfo(shortcutInfo)) {
            if (scCallback == null) {
                throw ShortCutServiceImpl.<RuntimeException>sneakyThrow(new Exception("call uninstallShortcut with invalid params"));
            } else {
                scCallback.onShortcutResult(buildResult(1003));
            }
            return;
        }
        logBehavor(unInsKey, shortcutInfo.shortcutUniqueId);
        // The record is removed after the remove call regardless of whether a shortcut was
        // actually present.
        ShortcutUtils.removeShortcut(shortcutInfo);
        updateShortcutSP(shortcutInfo.shortcutUniqueId, false);//刷新当前用户的sp缓存
        if (scCallback != null) {
            scCallback.onShortcutResult(buildResult(1001));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts throwing a
        // checked exception here. The declared return type lets callers write throw so that
        // control flow ends visibly.
        throw (T) throwable;
    }
}
