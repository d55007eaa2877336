/*
 * Handles amnet general events for the push link. AmnetAdapter.doStartAmnet sets its connection
 * and connect listener. notifyInitOk reports onConnected and panic reports onDisconnected, and
 * both reset AmnetAdapter.isFirstActivite to true. change stores each state code in AmnetStatus,
 * which AmnetAdapter.isAmnetConnected reads. During handshake, collectV2 supplies the push
 * registration data under key (byte) 4. Because isInitUsePB returns true, the JSON path in collect
 * adds nothing. Config and DNS updates pushed by amnet are applied to the transport layer.
 */
package com.alipay.pushsdk.push.amnet;

import com.alipay.mobile.common.amnet.api.AmnetListenerAdpter;
import com.alipay.mobile.common.amnet.api.model.DnsAddressInfo;
import com.alipay.mobile.common.amnet.api.model.DnsInfo;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsClient;
import com.alipay.mobile.common.transport.httpdns.HttpDns;
import com.alipay.mobile.common.transport.httpdns.HttpdnsIPEntry;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.pushsdk.amnetproxy.AmnetLinkStrategy;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.tasks.RegisterTask;
import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * amnet事件监听器，包括 初始化通知 第三方事件
 */
public class AmnetEventListener extends AmnetListenerAdpter {

    /**
     * Both fields stay null until doStartAmnet; callbacks that use the listener check it for null
     * first.
     */
    private ConnectListener pushConnectListener; //ament客户端连接监听
    private AmnetConnection amnetConnection;

    public AmnetEventListener() {
        LogUtil.d("AmnetEventListener create");
    }

    /**
     * 添加建链消息PUSH消息全量集合
     *
     * @param paramsCollect
     */
    private void addOldPushParams(Map paramsCollect) {
        JSONObject pushJson = RegisterTask.prepareRegJson(AmnetAdapter.getInstance().pushManager);
        if (pushJson == null) {
            LogUtil.e("add Old Push Params pushJson is null");
            return;
        } else {
            LogUtil.d("oldPush params:" + pushJson.toString());
            // The registration JSON is stored as text under "testPushInit".
            paramsCollect.put("testPushInit", pushJson.toString());
        }
    }

    private void addPushInitParams(Map paramsCollect) {
        Map paramsSub = new HashMap();
        // The sub-map goes under key (byte) 4 before it is filled, so it stays empty when no JSON
        // is produced.
        paramsCollect.put((byte) 4, paramsSub);
        addOldPushParams(paramsSub);
        LogUtil.d("push init sent this lis Hash:" + this.hashCode());
    }

    /**
     * 初始化数据是否使用PB编码
     *
     * @return
     */
    public static boolean isInitUsePB() {
        // Constant true, so collectV2 sends protobuf and collect skips the JSON path.
        return true;
    }

    @Override
    public void change(int stateCode) {
        LogUtil.d("amnet state change to:" + AmnetLinkageConstants.stateCodeToHumanString(stateCode));
        // This is the only place shown that updates the shared state code.
        AmnetStatus.stateCode = stateCode;
        if (stateCode == 2 || stateCode == 4) {
            LogUtil.d("connected");
        }
    }

    /**
     * 老push的身份初始化，采用PB编码
     */
    @Override
    public Map collectV2(Map paramsCollect) {
        if (isInitUsePB()) {
            byte[] pushInitPB = RegisterTask.prepareRegPB(AmnetAdapter.getInstance().pushManager);
            // When no protobuf is produced, the map is returned unchanged.
            if (pushInitPB != null) {
                paramsCollect.put((byte) 4, pushInitPB);
                LogUtil.d("push initpb sent this lis Hash:" + this.hashCode());
            } else {
                LogUtil.d("push initpb is null");
            }
        }
        return paramsCollect;
    }

    /**
     * 老push的身份初始化，采用JSON编码
     */
    @Override
    public Map collect(Map map) {
        if (!isInitUsePB()) {
            try {
                // 开关关闭时不采集
                if (PushConnectConfig.getInstance().enabled) {
                    addPushInitParams(map);
                }
            } catch (Exception e) {
                LogCatUtil.error("AlipayPush_AmnetEventListener", "collect", e);
            }
        }
        return map;
    }

    @Override
    public void listenSessionInvalid() {
        LogUtil.d();
    }

    @Override
    public void notifyInitOk() {
        try {
            // Reset so that the next start counts as a first activation again.
            AmnetAdapter.isFirstActivite = true;
            LogUtil.d("notifiyInitOk");
            // 通知连接监听器
            if (pushConnectListener != null) {
                pushConnectListener.onConnected(amnetConnection);
            }

        } catch (Exception e) {
            LogUtil.w("notifiyInitOk exception. " + e.toString());
        }
    }

    @Override
    public void notifyReconnect() {
        // 更新dns信息
        AmnetLinkStrategy.getInstance().notifyUpdateAllDnsInfo();
        // 通知amnet重连
        AmnetManagerFactory.getAmnetManager().reconnect();
    }

    @Override
    public void notifyResendSessionid() {
        LogUtil.d();
    }

    @Override
    public void notifyUpdateConfigInfo(Map configs) {
        // Null or empty config maps are ignored.
        if (configs == null || configs.isEmpty()) {
            return;
        }
        // read core value.
        String core = (String) configs.get("android_network_core");
        // A missing key gives a null core value, which is passed on as is.
        TransportConfigureManager.getInstance().updateConfig(NotificationService.getAppContext(), core, false);
    }

    @Override
    public void notifyUpdateDnsInfo(List list) {
        // Each domain becomes an HttpdnsIP whose main ip is its first address. For example, two
        // addresses a:443 and b:80 give ip a with two entries.
        List<DnsInfo> dnsList = list;
        if (dnsList != null && !dnsList.isEmpty()) {
            final Map dnsInfo = new HashMap(dnsList.size());
            // One timestamp is shared by every entry built in this batch.
            long current = System.currentTimeMillis();
            for (DnsInfo dns : dnsList) {
                List<DnsAddressInfo> ips = dns.dnsAddressInfoList;// 每条域名的ip列表
                // Domains with no addresses are skipped and get no entry.
                if (ips != null && !ips.isEmpty()) {
                    HttpDns.HttpdnsIP httpIP = new HttpDns.HttpdnsIP();
                    httpIP.setTime(current);
                    // 取第一条ip地址
                    httpIP.setIp(ips.get(0).ip);
                    httpIP.setTtl(dns.ttl);
                    HttpdnsIPEntry[] httpEnts = new HttpdnsIPEntry[ips.size()];
                    for (int i = 0; i < ips.size(); i++) {
                        DnsAddressInfo address = ips.get(i);
                        HttpdnsIPEntry httpIpEnt = new HttpdnsIPEntry();
                        httpIpEnt.ip = address.ip;
                        httpIpEnt.port = address.port;
                        httpEnts[i] = httpIpEnt;
                    }
                    httpIP.ipEntries = httpEnts;
                    dnsInfo.put(dns.domain, httpIP);
                }
            }
            // 在IO线程更新缓存和数据库
            NetworkAsyncTaskExecutor.executeIO(new Runnable() {
                @Override
                public void run() {
                    AlipayHttpDnsClient.getDnsClient().updateIp2CacheAndDB(dnsInfo);
                }
            });
        }
    }

    @Override
    public void panic(int errorCode, String info) {
        LogUtil.e("err:" + errorCode + " inf " + info);
        // 通知连接失败
        if (pushConnectListener != null) {
            // A panic is reported to the connect listener as a disconnect of the current
            // connection.
            pushConnectListener.onDisconnected(amnetConnection);
        }
        AmnetAdapter.isFirstActivite = true;
    }

    @Override
    public void report(String key, double value) {
        LogUtil.d("report key " + key + " val:" + value);
    }

    @Override
    public void restrict(int delay, String info) {
        LogUtil.d("restrict delay:" + delay + " inf:" + info);
    }

    @Override
    public void touch(String ipLocal, String ipRemote, String portLocal, String portRemote) {
        LogUtil.d("touch ipLocal:" + ipLocal);
        LogUtil.d("touch portLocal:" + portLocal);
        LogUtil.d("touch ipRemote:" + ipRemote);
        LogUtil.d("touch portRemote:" + portRemote);
    }

    public AmnetConnection getAmnetConnection() {
        return amnetConnection;
    }


    public void setAmnetConnection(AmnetConnection amnetConnection) {
        this.amnetConnection = amnetConnection;
    }


    public ConnectListener getPushConnectListener() {
        return pushConnectListener;
    }


    public void setPushConnectListener(ConnectListener pushConnectListener) {
        this.pushConnectListener = pushConnectListener;
    }

}
