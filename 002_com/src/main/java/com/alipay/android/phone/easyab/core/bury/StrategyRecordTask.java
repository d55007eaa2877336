/*
 * Builds one behavior log event for an A/B strategy choice and sends it through the behavior
 * logger. BehaviorBury starts each task on its own new thread.
 */
package com.alipay.android.phone.easyab.core.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Ab Test 结果记录
 */
final class StrategyRecordTask implements Runnable {

    final String configName; // 实验策略名称

    final String bundle; // 上层组件名称

    final String type; // 实验的角色

    StrategyRecordTask(String configName, String bundle, String type) {
        this.configName = configName;
        this.bundle = bundle;
        this.type = type;
    }

    public final void run() {
        // The case, seed and app ids and the behaviour value are fixed; only the three params
        // change, carrying strategy, bundle and role.
        Behavor LIBehavor = new Behavor();
        LIBehavor.setUserCaseID("easyab-test-strategy");
        LIBehavor.setSeedID("easyab.ts");
        LIBehavor.setAppID("10000007");
        LIBehavor.setParam1(configName);
        LIBehavor.setParam2(bundle);
        LIBehavor.setParam3(type);
        LIBehavor.setBehaviourPro("Scan");
        LIBehavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().event("event", LIBehavor);
    }
}
