// Stand-in for the mobile-security SDK's (mssdk) mtop request sender (outside SDK, not served here).
// Holds only the members the project calls: the cloud scan request built from the app list, the
// cloud scan (sent through the project's CloudVirusScanner, which fails with no gateway and answers
// null) and the config sync, whose api the project does not name, so it answers null.
package com.ali.money.shield.mssdk.common.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.antivirus.impl.CloudVirusScanner;
import com.ali.money.shield.mssdk.common.bean.AppInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.wlc.service.app.bean.Const.ScanType;
import com.alibaba.wlc.service.app.bean.ScanParameter;
import com.alibaba.wlc.service.kgb.bean.AppParameter;
import com.alibaba.wlc.service.kgb.bean.KgbConfiguration;
import com.alibaba.wlc.service.kgb.bean.KgbRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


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

    /** The cloud's configuration: the project names no config-sync api, so there is none (null). */
    public KgbConfiguration synchronizeConfig() {
        LogUtil.error("MSSDK", "config sync: no api");
        return null;
    }
}
