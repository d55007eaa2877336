package com.alipay.mobile.common.logging.api;

import android.content.Context;

import com.alipay.mobile.common.logging.api.abtest.AbtestInfoGetterV2;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogListener;
import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;
import com.alipay.mobile.common.logging.api.network.NetworkInfoGetter;
import com.alipay.mobile.common.logging.api.rpc.RpcClient;

import java.util.Map;

/**
 * The state every log record is stamped with (product, client, user, device, release) and the
 * parameters the business puts in, plus flushing and uploading of the written logs.
 */
public interface LogContext {

    Context getApplicationContext();

    String getProductId();

    void setProductId(String productId);

    String getProductVersion();

    void setProductVersion(String productVersion);

    String getReleaseType();

    void setReleaseType(String releaseType);

    String getReleaseCode();

    String getChannelId();

    void setChannelId(String channelId);

    String getClientId();

    void setClientId(String clientId);

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getUserId();

    String getLanguage();

    void setLanguage(String language);

    String getHotpatchVersion();

    void setHotpatchVersion(String hotpatchVersion);

    String getBundleVersion();

    void setBundleVersion(String bundleVersion);

    String getBirdNestVersion();

    void setBirdNestVersion(String birdNestVersion);

    String getApkUniqueId();

    boolean isLowEndDevice();

    int getDevicePerformanceScore();

    boolean isPositiveDiagnose();

    String getClientStatus(boolean isSilent, boolean isJNI, String msg);

    Map<String, String> getBizExternParams();

    void putContextParam(String key, String value);

    String getContextParam(String key);

    void putLocalParam(String key, String value);

    String getLocalParam(String key);

    String getStorageParam(String key);

    void notifyClientEvent(String event, Object param);

    void setBehavorLogListener(BehavorLogListener listener);

    BehavorLogListener getBehavorLogListener();

    void flush(boolean sync);

    void flush(String logCategory, boolean sync);

    void upload(String logCategory);

    void uploadAfterSync(String logCategory);

    void backupCurrentFile(String logCategory, boolean sync);

    void traceNativeCrash(String filePath, String callStack, boolean isBoot);

    void setupExceptionHandler(UncaughtExceptionCallback callback, int flag);

    void setNetworkInfoGetter(NetworkInfoGetter networkInfoGetter);

    void setLogUploadRpcClient(RpcClient rpcClient);

    void setLogEncryptClient(LogEncryptClient logEncryptClient);

    LogEncryptClient getLogEncryptClient();

    void setLogDAUTracker(LogDAUTracker logDAUTracker);

    LogDAUTracker getLogDAUTracker();

    void setAbtestInfoGetter(AbtestInfoGetterV2 abtestInfoGetter);

    AbtestInfoGetterV2 getAbtestInfoGetter();
}
