/*
 * Keeps registered start-app callbacks in a set and fans each notifyStartApp call out to all of
 * them. Every access locks on the set, so registration and notification don't overlap across
 * threads.
 */
package com.alipay.android.launcher;

import java.util.HashSet;
import java.util.Set;

public class TaskDispatchServiceImpl extends TaskDispatchService {
    /**
     * A HashSet ignores duplicate registrations, so a callback is called once per notification, in
     * no defined order.
     */
    private Set<TaskDispatchService.StartAppCallback> startAppCallbacks;

    public TaskDispatchServiceImpl() {
        this.startAppCallbacks = new HashSet<>();
    }

    @Override
    public void notifyStartApp(String appId, int flag) {
        if ("10000007".equals(appId)) {
        }
        // Flag 0 calls onBeforeStartApp and 1 calls onAfterStartApp; any other value does nothing.
        // Callbacks run while the lock is held, so another thread registering meanwhile waits
        // until the loop ends.
        if (flag == 0) {
            synchronized (this.startAppCallbacks) {
                for (TaskDispatchService.StartAppCallback callback : this.startAppCallbacks) {
                    callback.onBeforeStartApp(appId);
                }
            }
        } else if (flag == 1) {
            synchronized (this.startAppCallbacks) {
                for (TaskDispatchService.StartAppCallback callback : this.startAppCallbacks) {
                    callback.onAfterStartApp(appId);
                }
            }
        }
    }

    @Override
    public void registerStartAppCallback(TaskDispatchService.StartAppCallback callback) {
        synchronized (this.startAppCallbacks) {
            this.startAppCallbacks.add(callback);
        }
    }

    @Override
    public void unregisterStartAppCallback(TaskDispatchService.StartAppCallback callback) {
        // Removing a callback that was never registered does nothing.
        synchronized (this.startAppCallbacks) {
            this.startAppCallbacks.remove(callback);
        }
    }
}
