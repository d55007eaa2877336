package com.alipay.phone.scancode.route;

/**
 * 扫码统计：一次扫码从启动、开相机、出帧、识别到路由请求各阶段的时间和计数
 * The router's host fills it from its ScanApplication (see getRouteConfig); the route tasks add
 * the scene, the code and the request duration, and CodeRouter reports it.
 */
public final class ScanStats {
    final CodeRouter router;

    public String sessionId;
    public String source;
    public String scene;
    public String code;
    public long duration;

    // launch parameters
    public String sourceId;
    public String sourceAppId;
    public String scanType;
    public String dataType;
    public String callBackUrl;
    public String actionUrl;
    public String actionText;
    public String extraInfo;
    public String routeSupport;

    // device and counters
    public String networkType;
    public String deviceModel;
    public String versionCode;
    public int scanCount;
    public int recognizeCount;
    public int cameraErrorCount;

    // times
    public long launchTime;
    public long cameraOpenTime;
    public long cameraTime;
    public long previewTime;
    public long scanTime;
    public long rpcTime;
    public long startTime;
    public long decodeTime;
    public long rpcStartTime;
    public long rpcEndTime;
    public long routeTime;

    // recognition engine
    public int frameCount;
    public int classicFrame;
    public boolean rsBinarized;
    public int rsBinarizedCount;
    public long rsInitTime;

    public ScanStats(CodeRouter router) {
        this.router = router;
    }
}
