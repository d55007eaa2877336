/*
 * Holds a subscriber callback through a weak reference and delivers messages to it; delivery stops
 * once the callback is garbage-collected or the route is invalidated by unsubscribing. Equality
 * compares the referenced callbacks, so a fresh Route built around the same callback matches a
 * stored one in list lookups.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import java.lang.ref.WeakReference;

/**
 * @ hide
 * 事件处理单元，维护EventBus结构中的订阅者
 *
 */
public class Route {

    private final WeakReference<IRouteCallback> mRouteCallback;
    private volatile boolean mValidTag = true;

    public Route(IRouteCallback ref) {
        if (ref == null) {
            throw new IllegalArgumentException();
        }
        mRouteCallback = new WeakReference<IRouteCallback>(ref);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Route)) {
            return false;
        }
        return mRouteCallback.get() == ((Route)o).mRouteCallback.get();
    }

    @Override
    public int hashCode() {
        return mRouteCallback.hashCode();
    }

    /**
     * 执行回调
     * @param msg 消息对象
     */
    public boolean invoke(Object msg){
        if (msg == null) {
            return false;
        }
        IRouteCallback o = mRouteCallback.get();
        // Returns false without calling when the callback is gone or invalidated, telling the
        // caller nothing was delivered.
        if (o == null || !mValidTag){
            return false;
        }
        o.onRouteMessage(msg);
        return true;
     }

    void invalidate(){
        mValidTag = false;
    }

    /**
     * 判断subscriber持有的资源状态
     * @return true 可以执行回调
     *         false 不可执行回调，应予以删除
     */
    public boolean isInvokable() {
        // Checks only the referent, not the invalidation flag.
        return mRouteCallback.get() != null;
    }

    @Override
    public String toString() {
        if (mRouteCallback.get() == null)
            return mRouteCallback.toString()+"@NoSubscription";
        return mRouteCallback.toString()
                + "@" + mRouteCallback.get().getClass().getSimpleName();
    }
}
