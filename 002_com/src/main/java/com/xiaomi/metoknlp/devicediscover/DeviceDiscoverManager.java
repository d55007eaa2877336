package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.xiaomi.metoknlp.AppConfig;
import com.xiaomi.metoknlp.DeviceReportService;
import com.xiaomi.metoknlp.util.DeviceInfoUtil2;

import java.util.ArrayList;
import java.util.HashMap;

// 这个是管理设备发现的实例
public class DeviceDiscoverManager {

    /**
     * Created lazily on the first getInstance call and reused for every later call.
     */
    private static DeviceDiscoverManager instance;

    private WifiCampStatistics monitor;  // wifi扫描监听
    private Context context;
    Handler handler = new DiscoveryHandler(this);
    private StatisticsCollector listener;

    Object lock = new Object();

    /**
     * 设备上报的几个状态
     */
    private static final int STATE_REPORT_PREPARE = 0;
    /**
     * States are consecutive ints. Each runStateMachine call advances exactly one state, in
     * declaration order.
     */
    private static final int STATE_SUBMITED_DEVICE_INFO = STATE_REPORT_PREPARE + 1;
    private static final int STATE_SCANNED_CAMPUS = STATE_SUBMITED_DEVICE_INFO + 1;
    private static final int STATE_GOT_REAL_IP = STATE_SCANNED_CAMPUS + 1;
    private static final int STATE_REPORT_DEVICES = STATE_GOT_REAL_IP + 1;
    int state = STATE_REPORT_PREPARE;

    DeviceReportBuilder reporter = new DeviceReportBuilder();

    RealIpGetFast realIpTask; //fetch全网ip

    private static String baseUrl;

    /**
     * 获取单例
     */
    public static DeviceDiscoverManager getInstance() {
        // The instance is built only once. Later calls return it even if start() has not been
        // called yet.
        if (instance == null) {
            instance = new DeviceDiscoverManager();
        }
        return instance;
    }

    /**
     * 启动子网设备扫描
     */
    private void startSubnetScan() {
        SubnetScanner.scan(this.context, handler, 0);
    }

    /**
     * Needs start() to have run, because it reads the listener's times. The builder is filled only
     * when the MAC and both Wi-Fi fields are non-null; otherwise it keeps its earlier values.
     */
    private void collectDeviceInfo() {
        String mymac = WifiInfoUtils.getWifiMacAddress(this.context);
        String curssid2 = WifiInfoUtils.getWifiField(this.context, 2);
        String curbssid1 = WifiInfoUtils.getWifiField(this.context, 1);
        if(mymac != null && curssid2 != null && curbssid1 != null) {
            if(reporter != null){
                reporter.setBssid(Build.MODEL)
                        .setIp(DeviceInfoUtil2.getIpAddress())
                        .setAppId(mymac)
                        .setApSsid(curssid2)
                        .setApMac(curbssid1)
                        .setScanStart(listener.startTime)
                        .setDuration(listener.endTime);
            }
        }
    }

    /**
     * Re-enters the state machine at once, so the state after SUBMITED_DEVICE_INFO is passed
     * through without waiting for an event.
     */
    private void advanceStep() {
        runStateMachine();
    }

    /**
     * report of all devices
     */
    private void handleDevices(HashMap devices) {
        /*
         1. 过滤掉自己和wf
         2. 放到reporter中
        */
        if(devices != null){
            String curssid = WifiInfoUtils.getServerAddress(this.context);
            if(reporter != null && curssid != null){
                reporter.setDeviceSsid(curssid);
                // The entry keyed by the server address supplies the device model.
                if(devices.containsKey(curssid)){
                    reporter.setDeviceModel((String) devices.get(curssid));
                }
            }
            String mybssid = WifiInfoUtils.getGatewayIp(this.context);
            // The gateway's entry is dropped so it is not reported as a device.
            if (mybssid != null && devices.containsKey(mybssid)) {
                devices.remove(mybssid);
            }
            // The machine advances only if at least one device is left after filtering. An empty
            // result leaves the state unchanged.
            if(reporter != null && devices.size() > 0){
                reporter.setDevices(new ArrayList(devices.values()));
                runStateMachine();
            }
        }
    }

    private void reportDevices() {
        // Sends only in the final state. Any call in another state is ignored.
        if (state != STATE_REPORT_DEVICES || reporter == null)
            return;

        String json = reporter.build()
                .toJson()
                .toString();

        ((DeviceReportService)context).reportDevices(json);
    }

    private void fetchRealIp() {
        realIpTask = new RealIpGetFast(this);
        // The base URL is read on each fetch, so the current config is used.
        baseUrl = AppConfig.getInstance().getBaseUrl();
        String url = new StringBuffer(baseUrl).append("/api/v2/realip").toString();
        realIpTask.execute(url);
    }

    /**
     * 初始化访问wifi接口的处理方式
     */
    public void start (Context context){
        this.context = context;
        listener = new StatisticsCollector(this);
        monitor= new WifiCampStatistics(context);
        monitor.start();
        monitor.setListener(listener);
    }

    /**
     * 停止接收wifi扫描结果
     */
    public void stop() {
        // Safe to call repeatedly, because monitor is nulled after it is stopped.
        if(monitor != null){
            monitor.stop();
            monitor.clearListener();
            monitor=null;
        }
        listener=null;

    }

    /**
     * 执行状态机
     * 在状态改变的地方调用
     */
    void runStateMachine() {
        // While disabled, the state stays where it is and a later call resumes from that state.
        // After REPORT_DEVICES, no case matches and nothing is reset.
        if(!AppConfig.getInstance().isEnabled()){
            return;
        }
        switch(state) {
            case STATE_REPORT_PREPARE: { //开始上报设备信息
                // The state is set before the step's work. A call re-entered from that work then
                // moves on to the next step instead of repeating this one.
                state = STATE_SUBMITED_DEVICE_INFO;
                collectDeviceInfo();
                if (reporter != null) {
                    startSubnetScan();
                }
            }
            break;
            case STATE_SUBMITED_DEVICE_INFO: { //上报扫描wifi热点信息完毕
                state = STATE_SCANNED_CAMPUS;
                advanceStep();
            }
            break;
            case STATE_SCANNED_CAMPUS: { //开始fetch全网ip
                state = STATE_GOT_REAL_IP;
                fetchRealIp();
            }
            break;
            case STATE_GOT_REAL_IP: {
                state = STATE_REPORT_DEVICES;
                // realIpTask was set by fetchRealIp in the previous step. The pending request is
                // cancelled and dropped before reporting.
                realIpTask.cancel(true);
                realIpTask = null;
                reportDevices();
            }
            break;
        } // switch
    } //func end

    public void pause() {
        // Asks the monitor for an immediate scan. Does nothing after stop().
        if(monitor!=null){
            monitor.scanNow();
        }
    }
}
