package com.alipay.android.phone.easyab.core.bury;

/**
 * Ab Test 结果记录
 */
public class BehaviorBury {

    /**
     * Record which strategy of AbTest we use for the app
     *
     * @param configName 实验策略，通常是 A、B 或者 Default
     * @param bundle     bundle 组件名称
     * @param type       实验的角色
     */
    public static final void recordTestStrategy(String configName, String bundle, String type) {
        // Starts one new thread per record, so the caller never blocks on logging and records may
        // arrive out of order.
        new Thread(new StrategyRecordTask(configName, bundle, type)).start();
    }
}
