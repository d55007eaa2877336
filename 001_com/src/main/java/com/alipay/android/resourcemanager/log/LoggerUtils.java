package com.alipay.android.resourcemanager.log;

import android.content.Context;

import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.android.resourcemanager.ResourceManager;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Collections;
import java.util.List;

/**
 * 资源预下载的埋点上报：异常、开始下载的任务，以及有任务排队时的网络概况。
 */
public class LoggerUtils {

    /**
     * 上报异常，label 为业务标签，identifier 为错误码
     */
    public static void reportException(String label, String identifier, String errorMsg) {
        BehaviorReporter.reportException(label, identifier, errorMsg);
    }

    /**
     * 上报新开始下载的任务；同步时没有要停止的任务
     */
    public static void reportBegin(List<SyncMsgModel> newList) {
        BehaviorReporter.reportBegin(newList, Collections.emptyList());
    }

    /**
     * 下载扫描后仍有任务排队：在wifi下时上报网络概况
     */
    public static void reportWifi(Context context) {
        if (NetworkUtils2.getNetworkType() == 5) {
            reportNet("wifi");
        }
    }

    /**
     * 同步后有任务排队：不在wifi下时上报网络概况
     */
    public static void reportNonWifi(Context context) {
        if (NetworkUtils2.getNetworkType() != 5) {
            reportNet("nonwifi");
        }
    }

    // param2 holds the network code of NetworkUtils2 (5 wifi, 2-4 mobile), param3 the queued tasks.
    private static void reportNet(String label) {
        Behavor behavior = new Behavor();
        behavior.setUserCaseID("ResourcePreDownloader");
        behavior.setSeedID("ResourcePreDownloader");
        behavior.setBehaviourPro("ResourcePreDownloader");
        behavior.setParam1(label);
        behavior.setParam2(String.valueOf(NetworkUtils2.getNetworkType()));
        behavior.setParam3(String.valueOf(ResourceManager.getTaskInMemSize()));
        LoggerFactory.getBehavorLogger().event(null, behavior);
    }
}
