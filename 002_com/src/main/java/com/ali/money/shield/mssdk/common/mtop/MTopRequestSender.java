package com.ali.money.shield.mssdk.common.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.antivirus.impl.CloudVirusScanner;
import com.ali.money.shield.mssdk.common.bean.AppInfo;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.wlc.service.app.bean.Const.ScanType;
import com.alibaba.wlc.service.kgb.bean.AppParameter;
import com.alibaba.wlc.service.kgb.bean.KgbConfiguration;
import com.alibaba.wlc.service.kgb.bean.KgbRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The SDK's requests to the wlc cloud: the config sync, and the cloud scan of a list of apps.
 */
public class MTopRequestSender {
    private static final String API_SYNC_CONFIG = "mtop.wlc.kgb.syncconfig";

    private final Context context;

    public MTopRequestSender(Context context) {
        this.context = context;
    }

    /**
     * The cloud config; null when there is no MTOP instance yet or the call does not succeed.
     */
    public KgbConfiguration synchronizeConfig() {
        MtopManager mtopManager = MtopManager.getInstance(context);
        if (mtopManager == null) {
            return null;
        }
        try {
            MtopRequest request = new MtopRequest(API_SYNC_CONFIG);
            request.client = MtopManager.mClientInfo;
            MtopResponse response = mtopManager.build(request, KGB.getTtid()).reqMethod(MethodEnum.POST)
                    .syncRequest();
            if (response == null || !response.isApiSuccess()) {
                LogUtil.error("MSSDK", "config sync failed");
                return null;
            }
            JSONObject data = response.getDataJsonObject();
            return data == null ? null : JSON.parseObject(data.toString(), KgbConfiguration.class);
        } catch (Throwable t) {
            LogUtil.error("MSSDK", "config sync error: " + t.getMessage());
            return null;
        }
    }

    /**
     * One AppParameter per app, identified by the given scan type (the apk MD5 for APK_HASH_MD5);
     * the extras, when given, go into the request's extra info.
     */
    public KgbRequest buildCloudScanKgbRequest(ScanType type, List<AppInfo> apps, Map extras) {
        KgbRequest request = new KgbRequest();
        List<AppParameter> parameters = new ArrayList<AppParameter>();
        if (apps != null) {
            for (AppInfo app : apps) {
                AppParameter parameter = new AppParameter();
                parameter.type = type;
                parameter.id = app.apkmd5;
                parameter.data = app.apkmd5;
                parameter.pkgName = app.pkgname;
                parameter.appName = app.appname;
                parameter.certMd5 = app.certmd5;
                parameter.size = app.size;
                parameter.version = app.vername;
                parameter.installTime = app.installtime;
                parameter.uninstallTime = app.uninstalltime;
                parameter.extraData = app.extra;
                parameters.add(parameter);
            }
        }
        request.apps = parameters;
        if (extras != null) {
            for (Iterator it = extras.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                request.addExtraInfo(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return request;
    }

    /**
     * Sends the request as a full scan when it covers at least the installed apps; null when the
     * cloud scan gives no answer.
     */
    public List cloudScan(KgbRequest request, int installedAppCount) {
        request.fullScan = request.apps != null && request.apps.size() >= installedAppCount;
        return new CloudVirusScanner(context).requestCloudScan(request);
    }
}
