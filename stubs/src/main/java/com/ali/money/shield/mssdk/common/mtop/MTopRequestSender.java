// Stand-in for the mobile-security SDK's (mssdk) mtop request sender (outside SDK, not served here).
// Holds only the members the project calls: the cloud scan request built from the app list, the
// cloud scan (sent through the project's CloudVirusScanner) and the config sync. Both sends go
// through MtopManager; with no gateway they fail and answer null.
package com.ali.money.shield.mssdk.common.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.antivirus.impl.CloudVirusScanner;
import com.ali.money.shield.mssdk.common.bean.AppInfo;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.wlc.service.app.bean.Const.ScanType;
import com.alibaba.wlc.service.app.bean.ScanParameter;
import com.alibaba.wlc.service.kgb.bean.AppParameter;
import com.alibaba.wlc.service.kgb.bean.KgbConfiguration;
import com.alibaba.wlc.service.kgb.bean.KgbRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class MTopRequestSender {
    private final Context context;

    public MTopRequestSender(Context context) {
        this.context = context;
    }

    /** One AppParameter per app (md5 as data and extra), the extras as the request's extra info. */
    public KgbRequest buildCloudScanKgbRequest(ScanType type, List<AppInfo> apps, Map extras) {
        KgbRequest request = new KgbRequest();
        request.apps = new ArrayList();
        if (apps != null) {
            for (AppInfo app : apps) {
                AppParameter p = new AppParameter();
                p.type = type;
                p.data = app.apkmd5;
                p.pkgName = app.pkgname;
                p.appName = app.appname;
                p.certMd5 = app.certmd5;
                p.size = app.size;
                p.version = app.vername;
                p.installTime = app.installtime;
                p.uninstallTime = app.uninstalltime;
                p.extraData = app.extra;
                p.addExtraInfo(ScanParameter.EXTRA_MD5, app.apkmd5);
                request.apps.add(p);
            }
        }
        if (extras != null) {
            for (Object key : extras.keySet()) {
                Object value = extras.get(key);
                request.addExtraInfo(String.valueOf(key), value == null ? null : String.valueOf(value));
            }
        }
        return request;
    }

    /** The scan results, or null when the cloud gave no answer. */
    public List cloudScan(KgbRequest request, int installedAppCount) {
        LogUtil.info("MSSDK", "cloud scan of " + (request.apps == null ? 0 : request.apps.size()) + "/" + installedAppCount + " apps");
        return new CloudVirusScanner(context).requestCloudScan(request);
    }

    /** The cloud's configuration, or null when the cloud gave no answer. */
    public KgbConfiguration synchronizeConfig() {
        MtopManager manager = MtopManager.getInstance(context);
        if (manager == null) {
            LogUtil.error("MSSDK", "mtop init falied!!!");
            return null;
        }
        MtopRequest req = new MtopRequest("mtop.wlc.kgb.syncconfig");
        req.client = MtopManager.mClientInfo;
        MtopResponse response = manager.build(req, KGB.getTtid()).reqMethod(MethodEnum.POST).syncRequest();
        if (response == null || !response.isApiSuccess() || response.getDataJsonObject() == null) {
            LogUtil.error("MSSDK", "config sync failed: " + (response == null ? null : response.getRetCode()));
            return null;
        }
        return JSON.parseObject(response.getDataJsonObject().toString(), KgbConfiguration.class);
    }
}
