/*
 * Opens a push connection for a PushManager when run, using either an amnet connection or the
 * legacy socket connection, as PushConnectConfig.useAmnet selects at that moment. The legacy path
 * keeps the device awake and loads the stored host, port, protocol and retry settings. It then
 * picks a proxy from the active network and builds a configuration with prepareConfig. Finally it
 * stores the new connection on the manager before connecting. The manager's host, port, proxy and
 * security fields act as shared state: this task writes them and prepareConfig reads them.
 */
package com.alipay.pushsdk.push.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.PowerManager;

import com.alipay.pushsdk.data.ConfigData;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushServerInfo;
import com.alipay.pushsdk.push.amnet.AmnetConnection;
import com.alipay.pushsdk.push.connection.ConnectionConfiguration;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.push.connection.proxy.ProxyInfo;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.connectionListener.ConnectListenerImpl;
import com.alipay.pushsdk.replays.performance.ConnectRecorder;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.util.log.TraceLoggerUtil;

public class ConnectTask implements Runnable {
    public static final String CST_AMNET_2_PUSH = "cst_a2p";
    public static final String CST_AMNET_NS_STATE = "cst_ans";
    public static final String CST_PUSH_2_AMNET = "cst_p2a";
    public static final String CST_RECONNECT_AMNET_DELAY = "cst_rad";
    public static final String CST_RECONNECT_AMNET_IMMEDIATELY = "cst_rai";
    public static final String CST_RECONNECT_TIMER = "cst_rt";
    public static final String CST_SELF_CHECK = "cst_sc";
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000.
     */
    public static final long ippReportDurationLimit = 86400000;
    /**
     * Trigger type that started this connection, passed to the connection through setTrackTrigger.
     */
    private String conStartTrigger;
    private ConnectListener taskListener;
    final PushManager pushManager;

    public ConnectTask(ConnectListenerImpl taskListener, PushManager pushManager, String conStartTrigger) {
        super();
        this.conStartTrigger = "";
        this.pushManager = pushManager;
        this.taskListener = taskListener;
        this.conStartTrigger = conStartTrigger;
    }

    /**
     * Uses the manager's current host, port, proxy and security fields as they stand. Unlike the
     * legacy path, it loads no stored config and takes no wake lock.
     */
    private void connectUseAmnet() {
        ConnectionConfiguration configuration = this.prepareConfig();
        AmnetConnection connection = new AmnetConnection(configuration, this.pushManager.context);
        this.pushManager.connection = connection;
        connection.setTrackTrigger(this.conStartTrigger);
        connection.connect(this.taskListener);
    }

    /**
     * Does nothing but log when the manager already reports a connection, so repeated runs do not
     * open a second connection.
     */
    private void connectUseLegacyPush() {
        boolean connected = this.pushManager.isConnected();
        log(new StringBuilder("connectUseLegacyPush  isConnected:").append(connected).toString());
        if(!connected) {
            // Hold a partial wake lock for up to 20 seconds while connecting
            PushManager manager = this.pushManager;
            // A new lock is made only when none exists or the previous one is no longer held. Flag
            // 1 is PowerManager.PARTIAL_WAKE_LOCK. Turning reference counting off means a single
            // release frees it however many acquires happened.
            if(manager.wakeLock == null || manager.wakeLock != null && !manager.wakeLock.isHeld()) {
                manager.wakeLock = ((PowerManager)manager.context.getSystemService("power")).newWakeLock(1, PushManager.TAG);
                if(manager.wakeLock != null) {
                    manager.wakeLock.setReferenceCounted(false);
                    manager.wakeLock.acquire(20000L);
                }
            }

            // Stamped before the connect call, so the triggers see a nonzero create time even if
            // this attempt later fails.
            this.pushManager.setLastCreateConnectTime(System.currentTimeMillis());

            // Load push server configuration; a stored "host:port" overrides the defaults
            ConfigData configData = new DataHelper(manager.context).getConfigData();
            // Copies ConfigData into the manager. protocolVersion is static, so the value is
            // shared and is also what HeartBeatTask uses to build packets.
            manager.host = configData.host;
            manager.port = configData.port;
            PushManager.protocolVersion = configData.protocolVersion;
            manager.securityFlag = configData.securityFlag;
            manager.retryTimes = configData.retryTimes;
            String serverInfo = new PushServerInfo(manager.context).getServerInfo();
            LogUtil.d(new StringBuilder("loadPushConfig() serverInfo=").append(serverInfo).toString());
            if(serverInfo != null && serverInfo.length() > 0) {
                String[] parts = serverInfo.split(":");
                // Only an exact two-part split is accepted. "host:8000" sets both fields, while
                // "host" or "a:b:c" is only logged, keeping ConfigData's values.
                if(parts.length == 2) {
                    if(parts[1] != null && parts[1].length() > 0) {
                        try {
                            // The port is parsed before the host is assigned. For "host:x" the
                            // parse throws, so neither the host nor the port changes.
                            manager.port = Integer.valueOf(parts[1]);
                            manager.host = parts[0];
                        }
                        catch(Exception e) {
                            LogUtil.d(new StringBuilder("loadPushConfig() invalid configPort=").append(parts[1]).toString());
                        }
                    }
                    else {
                        LogUtil.d("loadPushConfig() configPort is null.");
                    }
                }
                else {
                    LogUtil.d(new StringBuilder("loadPushConfig() invalid serverList=").append(serverInfo).toString());
                }
            }

            LogUtil.d(new StringBuilder("loadPushConfig() pushHost:").append(manager.host).append(", pushPort:")
                    .append(manager.port).append(", protocolVersion:").append(PushManager.protocolVersion).toString());

            // Use the system proxy only on mobile networks
            try {
                // "connectivity" is Context.CONNECTIVITY_SERVICE. The proxy is cleared to null and
                // 0 when no active network is available, when the network is not mobile, or when
                // any call throws. If the service itself is null, the earlier proxy values stay.
                ConnectivityManager connectivityManager = (ConnectivityManager)manager.context.getSystemService("connectivity");
                if(connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if(activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        if(activeNetworkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                            String extraInfo = activeNetworkInfo.getExtraInfo();
                            TraceLoggerUtil.LogOut(4, PushManager.TAG,
                                    new StringBuilder("ActiveNetworkInfo() typeName:").append(extraInfo).toString());
                            // These are the system default proxy settings, which prepareConfig
                            // turns into a SOCKS proxy only when the host is non-empty and the
                            // port is nonzero.
                            manager.proxyHost = Proxy.getDefaultHost();
                            manager.proxyPort = Proxy.getDefaultPort();
                        }
                        else {
                            manager.proxyHost = null;
                            manager.proxyPort = 0;
                        }
                    }
                    else {
                        manager.proxyHost = null;
                        manager.proxyPort = 0;
                    }
                }
            }
            catch(Exception e) {
                manager.proxyHost = null;
                manager.proxyPort = 0;
            }

            TraceLoggerUtil.LogOut(4, PushManager.TAG,
                    new StringBuilder("checkConnectType() proxyHost:").append(manager.proxyHost).append(", proxyPort=")
                    .append(manager.proxyPort).toString());

            // The connection is put on the manager before connect, so the listener and
            // HeartBeatTask can reach it through pushManager.connection. Retry times and message
            // version are applied after construction, from the values just loaded.
            ConnectionConfiguration configuration = this.prepareConfig();
            PushConnection connection = new PushConnection(configuration, this.pushManager.context);
            connection.setTrackTrigger(this.conStartTrigger);
            this.pushManager.connection = connection;
            ConnectRecorder.recordStart(connection);
            this.pushManager.connection.setRetryTimes(this.pushManager.retryTimes);
            this.pushManager.connection.setMsgVersion(PushManager.protocolVersion);
            // A static timestamp recording when this connect attempt began, shared across
            // managers.
            PushManager.lastConnectTime = System.currentTimeMillis();
            this.pushManager.connection.connect(this.taskListener);
            return;
        }

        log("ConnectTask.run: pushManager.isConnected = true now!");
    }

    /**
     * Prefixes every message with "ConnectTask->" so the lines from this class can be found in the
     * debug log.
     */
    public static void log(String msg) {
        StringBuilder builder = new StringBuilder();
        builder.append("ConnectTask");
        builder.append("->");
        builder.append(msg);
        LogUtil.d(builder.toString());
    }

    /**
     * Chooses a SOCKS proxy only when proxyHost is non-empty and proxyPort is nonzero, and no
     * proxy otherwise. A securityFlag of exactly "1" requires security; null or any other value
     * disables it.
     */
    private ConnectionConfiguration prepareConfig() {
        ConnectionConfiguration configuration;
        ProxyInfo proxyInfo;
        if(this.pushManager.proxyHost != null && this.pushManager.proxyHost.length() > 0 && this.pushManager.proxyPort != 0) {
            proxyInfo = new ProxyInfo(ProxyInfo.ProxyType.SOCKS, this.pushManager.proxyHost, this.pushManager.proxyPort);
        }
        else {
            proxyInfo = ProxyInfo.createNoProxy();
        }

        configuration = new ConnectionConfiguration(this.pushManager.host, this.pushManager.port, proxyInfo);
        if(this.pushManager.securityFlag != null && this.pushManager.securityFlag.equals("1")) {
            configuration.securityMode = ConnectionConfiguration.SecurityMode.required;
        }
        else {
            configuration.securityMode = ConnectionConfiguration.SecurityMode.disabled;
        }

        // The connection itself never retries, so reconnection comes from PushManager.reconnect
        // calls such as those in the trigger classes.
        configuration.autoReconnect = false;
        configuration.reconnectOnError = false;
        return configuration;
    }

    /**
     * Reads useAmnet on every run, so a change to that flag applies to the next task without
     * rebuilding anything.
     */
    public void run() {
        boolean useAmnet = PushConnectConfig.getInstance().useAmnet;
        log(new StringBuilder(" run:is use Amnet:").append(useAmnet).toString());
        if(useAmnet) {
            this.connectUseAmnet();
        }
        else {
            this.connectUseLegacyPush();
        }
    }
}
