/*
 * Resolves an icon URL for a financial channel and delivers it through a callback on a background
 * thread. doQueryChannelIcon compares a version read from ConfigService with the version of a
 * cached item. It then either answers from the cache or queries an RPC. Failures fall back to the
 * cached URL, then to a bundled asset named after the channel, and finally to a placeholder asset.
 * The cache is keyed by cacheKeyPrefix plus channel id. Reads and writes of it lock on this
 * instance.
 */
package com.alipay.mobile.beehive.service.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.beehive.service.rpc.BankLogoUrlManager;
import com.alipay.mobile.beehive.service.rpc.BankLogoUrlQueryReq;
import com.alipay.mobile.beehive.service.rpc.BankLogoUrlQueryResult;
import com.alipay.mobile.beehive.util.MultiThreadUtil;
import com.alipay.mobile.beehive.util.ServiceUtil;
import com.alipay.mobile.beehive.util.SimpleSecurityCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FinChannelIconServiceImpl extends FinChannelIconService {
    /**
     * Tag used for every trace log entry written by this class.
     */
    private final String TAG = "FinChannelService";
    /**
     * Prepended to the channel id to form the cache key, so each channel has its own entry.
     */
    private String cacheKeyPrefix = "BEEHIVE_FIN_CHANNEL_ICON_";
    /**
     * Prepended to asset file names, both for per-channel default icons and for the placeholder.
     */
    private String defaultBankPrefix = "BANK_";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void batchQueryChannelIcon(List<String> channelIds, final BatchCallback callback) {
    }

    @Override
    public void queryChannelIcon(final String channelId, final Callback callback) {
        // The whole lookup, including any callback, runs on a background thread, so
        // queryChannelIcon returns at once and the caller must not expect the callback on its own
        // thread.
        MultiThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                doQueryChannelIcon(channelId, callback);
            }
        });
    }

    /**
     * 版本比对
     * 1) 没有缓存，走RPC查询，RPC返回错误走channel名字，RPC返回成功走URL；
     * 2) 有缓存：
     * 2.1)ConfigServer版本为空：走缓存URL；
     * 2.2)ConfigServer版本号<=缓存版本号：走缓存URL；
     * 2.3)ConfigServer版本号>缓存版本号：走RPC查询，RPC返回错误走缓存URL，RPC返回成功走URL；
     */
    @SuppressWarnings("ConstantConditions")
    final void doQueryChannelIcon(final String channelId, final Callback callback) {
        // Stays empty if the ConfigService lookup throws, and an empty value counts as "no server
        // version" in the decision below.
        String configVersion = "";
        try {
            ConfigService configService = (ConfigService) ServiceUtil.getServiceByInterface(ConfigService.class);
            configVersion = configService.getConfig("BEEChannelIcon_" + channelId);
            LoggerFactory.getTraceLogger().info(TAG, "get ConfigServer channel icon version: " + configVersion);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }

        String localUrl = "";
        String localVersion = "";
        FinChannelIconItem item = getLocalChannelIcon(channelId);
        // A cached item is used only if both its version and its url are non-empty; otherwise it
        // counts as no cache, which forces the RPC path.
        if (item != null && !TextUtils.isEmpty(item.version) && !TextUtils.isEmpty(item.url)) {
            localUrl = item.url;
            localVersion = item.version;
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "get local channel icon empty");
        }

        // Example: cached "1.2" and config "1.10" compare segment 2 against 10, giving 1, so the
        // RPC runs. Cached "1.2" with empty config uses the cache. An empty cached version always
        // goes to the RPC, whatever the config says.
        if (!TextUtils.isEmpty(localVersion) && (TextUtils.isEmpty(configVersion) || versionCompare(configVersion, localVersion) <=0)) {
            useLocalUrl(channelId, localUrl, callback);
        } else {
            performQueryRpc(channelId, configVersion, localUrl, callback);
        }
    }

    private String getDefaultIconFileName(String channelId) {
        String channelId2 = channelId;
        // The installment channel reuses the base channel's asset, so both resolve to
        // "BANK_AP_HUABEI.png".
        if (TextUtils.equals(channelId2, "AP_HUABEI_FENQI")) {
            channelId2 = "AP_HUABEI";
        }
        return defaultBankPrefix + channelId2 + ".png";
    }

    private String getFileUri(String fileName) {
        // Puts a fixed file-scheme prefix before the asset file name; the callback receives this
        // string as the icon URL.
        return "file:///[asset]/" + fileName;
    }

    private FinChannelIconItem getLocalChannelIcon(String channelId) {
        // Uses the same monitor as updateLocalData, so a read never sees a write that is only half
        // done.
        synchronized (this) {
            FinChannelIconItem result = null;
            Object object = SimpleSecurityCacheUtil.getObject(cacheKeyPrefix + channelId, FinChannelIconItem.class);
            // A stored object of another type, or one whose channelId differs from the one
            // requested, gives null, and the caller then treats it as no cache.
            if (object instanceof FinChannelIconItem && TextUtils.equals(channelId, ((FinChannelIconItem)object).channelId)) {
                result = (FinChannelIconItem)object;
            }
            return result;
        }
    }

    final void handleQueryResult(String channelId, String rpcUrl, String rpcVersion, String localUrl, Callback callback) {
        // A URL returned without a version is dropped, so an item with an empty version is never
        // cached from this path.
        if (TextUtils.isEmpty(rpcVersion)) {
            rpcUrl = "";
        }
        if (TextUtils.isEmpty(rpcUrl)) {
            useLocalUrl(channelId, localUrl, callback);
        } else {
            // The RPC URL goes to the callback first; caching it is queued as a separate
            // background task, so the callback does not wait for the write.
            LoggerFactory.getTraceLogger().info(TAG, "user rpc url: " + channelId + "," + rpcUrl);
            callback.onResult(rpcUrl, "rpc_url", null);
            final String saveUrl = rpcUrl;
            MultiThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    updateLocalData(channelId, saveUrl, rpcVersion);
                }
            });
        }
    }

    /**
     * The version sent is the ConfigService value, which may be empty. localUrl is the cached URL,
     * or empty when no cache exists.
     */
    private void performQueryRpc(final String channelId, final String version, final String localUrl, final Callback callback) {
        RpcRunnable rpcRunnable = new RpcRunnable<BankLogoUrlQueryResult>() {
            @Override
            public BankLogoUrlQueryResult execute(Object... args) {
                BankLogoUrlManager impl =
                        ((RpcService) ServiceUtil.getServiceByInterface(RpcService.class)).getRpcProxy(BankLogoUrlManager.class);
                BankLogoUrlQueryReq req = new BankLogoUrlQueryReq();
                req.instId = channelId;
                req.version = version;
                return impl.queryBankLogoUrl(req);
            }
        };

        RpcSubscriber<BankLogoUrlQueryResult> callbackSub = new RpcSubscriber<BankLogoUrlQueryResult>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected void onException(Exception exception, RpcTask rpcTask) {
                // Exceptions and failures both fall back to the cached URL, or to the default icon
                // if none is cached. Each handler re-posts that work to a background thread.
                super.onException(exception, rpcTask);
                MultiThreadUtil.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        useLocalUrl(channelId, localUrl, callback);
                    }
                });
            }

            @Override
            protected void onFail(BankLogoUrlQueryResult suiteOrdersQueryResult) {
                super.onFail(suiteOrdersQueryResult);
                MultiThreadUtil.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        useLocalUrl(channelId, localUrl, callback);
                    }
                });
            }

            @Override
            protected void onSuccess(final BankLogoUrlQueryResult bankLogoUrlQueryResult) {
                super.onSuccess(bankLogoUrlQueryResult);
                MultiThreadUtil.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success, handleQueryResult decides between the RPC URL and the local
                        // fallback based on the returned URL and version.
                        handleQueryResult(channelId, bankLogoUrlQueryResult.bankLogoUrl, bankLogoUrlQueryResult.version, localUrl, callback);
                    }
                });
            }
        };

        // Runs the RPC with a background config; results arrive through the subscriber above.
        RpcRunConfig rpcRunConfig = RpcRunConfig.createBackgroundConfig();
        RpcRunner.run(rpcRunConfig, rpcRunnable, callbackSub);
    }

    final void updateLocalData(String channelId, String rpcUrl, String rpcVersion) {
        synchronized (this) {
            // Replaces any earlier entry for this channel, storing the channel id so that
            // getLocalChannelIcon can check it matches.
            FinChannelIconItem infoItem = new FinChannelIconItem();
            infoItem.channelId = channelId;
            infoItem.url = rpcUrl;
            infoItem.version = rpcVersion;
            SimpleSecurityCacheUtil.setObject(cacheKeyPrefix + channelId, infoItem);
        }
    }

    /**
     * Returns 1, 0 or -1 as the server version is newer, equal or older than the local one.
     * Leading segments that are equal as strings are skipped, and the first segment that differs
     * is compared as an integer.
     */
    private int versionCompare(String serviceVersion, String localVersion) {
        try {
            String[] serverVersionArray = serviceVersion.split("\\.");
            String[] localVersionArray = localVersion.split("\\.");
            int result = 0;
            int index = 0;

            for(int minLen = Math.min(serverVersionArray.length, localVersionArray.length);
                index < minLen && serverVersionArray[index].equals(localVersionArray[index]);
                ++index) {
                ;
            }

            // Both arrays still have a segment at index, so that segment differs: "2.3" against
            // "2.10" compares 3 with 10 and gives -1.
            if (index < serverVersionArray.length && index < localVersionArray.length) {
                int serverVersion = Integer.valueOf(serverVersionArray[index]);
                int localVersion1 = Integer.valueOf(localVersionArray[index]);
                result = Integer.signum(Integer.valueOf(serverVersion).compareTo(localVersion1));
            } else {
                // One version is a prefix of the other, so the longer one wins: "1.2.1" against
                // "1.2" gives 1, and equal versions give 0.
                result = Integer.signum(serverVersionArray.length-localVersionArray.length);
            }

            return result;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            // A segment that is not a number lands here, and returning 1 treats the server as
            // newer, which forces an RPC query.
            return 1;
        }
    }

    private boolean checkDefaultIconExist(String channelId) {
        InputStream stream = null;
        try {
            String defaultIconName   = getDefaultIconFileName(channelId);
            // Opening the asset only tests that it exists; any exception, such as a missing file,
            // makes the method return false.
            stream = LauncherApplicationAgent.getInstance().getApplicationContext().getResources().getAssets().open(defaultIconName);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        } finally {
            // The stream is closed here whether or not the open succeeded.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }
        return false;
    }

    private void useDefaultIcon(String channelId, Callback callback) {
        String defaultIconName = getDefaultIconFileName(channelId);
        if (checkDefaultIconExist(channelId)) {
            LoggerFactory.getTraceLogger().info(TAG, "use default icon " + channelId);
            callback.onResult(getFileUri(defaultIconName), "local_default", null);
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "default icon not exist:" + defaultIconName + ", use placeholder");
            // Used when the channel has no bundled asset; the source tag lets the caller tell a
            // placeholder apart from a real icon.
            callback.onResult(getFileUri(defaultBankPrefix + "default.png"), "place_holder", null);
        }
    }

    final void useLocalUrl(String channelId, String localUrl, Callback callback) {
        LoggerFactory.getTraceLogger().info(TAG, "user local url: " + channelId + "," + localUrl);
        // An empty cached URL means there is nothing usable from the cache or the RPC, so the
        // bundled icon, or failing that the placeholder, is returned.
        if (TextUtils.isEmpty(localUrl)) {
            useDefaultIcon(channelId, callback);
        } else {
            callback.onResult(localUrl, "local_url", null);
        }
    }
}
