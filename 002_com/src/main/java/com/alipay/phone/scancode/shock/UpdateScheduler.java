package com.alipay.phone.scancode.shock;

import android.content.SharedPreferences;

/**
 * 配置同步节奏：用震动策略的分裂指数算法决定何时再同步一次配置
 * Strategy 0 syncs every time; any other strategy spaces the syncs out with ShockPolicyImpl,
 * which keeps its state in the bundle's preferences under "[...]" keys.
 */
public final class UpdateScheduler {
    private final SharedPreferences preferences;
    private final int updateStrategy;
    public Tracker tracker;

    public UpdateScheduler(SharedPreferences preferences, int updateStrategy) {
        this.preferences = preferences;
        this.updateStrategy = updateStrategy;
    }

    public final void load() {
        ShockPolicy policy;
        if (updateStrategy == 0 || preferences == null) {
            policy = new NoShockPolicy();
        } else {
            policy = new ShockPolicyImpl(preferences);
        }
        tracker = new Tracker(policy);
    }

    /** True when a sync is due now; counts this turn. */
    public final boolean isUpdateDue() {
        if (tracker == null) {
            load();
        }
        boolean due = tracker.policy.canShock();
        tracker.policy.recordShock();
        return due;
    }

    /**
     * Records what a sync found: a change makes syncs more frequent, no change rarer.
     */
    public static final class Tracker {
        final ShockPolicy policy;

        Tracker(ShockPolicy policy) {
            this.policy = policy;
        }

        public final void recordUpdate(boolean changed) {
            policy.adjustElement(changed);
            policy.save();
        }

        public final void release() {
            policy.save();
        }
    }
}
