/*
 * Publish-subscribe hub keyed by a string built from a class name and/or tag. post looks up the
 * key's routes, drops those whose callback was collected, and sends one pooled InternalMessage per
 * live route to a Handler on the main looper, so callbacks run on the main thread whatever thread
 * posts. Subscribing and unsubscribing lock the manager, while posting reads the concurrent map
 * and copy-on-write lists without locking.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 路由器
 * 提供消息的订阅与推送
 *
 */
public class RouteManager {


    private static volatile RouteManager sInstance = null;

    /**
     * Maps a key such as "com.x.Foo", "com.x.Foo#tag" or "#tag" to its routes; each list is a
     * CopyOnWriteArrayList so post can iterate while others add or remove.
     */
    private ConcurrentHashMap<String, List<Route>> mRouteMap = new ConcurrentHashMap<>();

    private final Handler mHandler;

    private RouteManager() {
       mHandler = new RouteHandler(this, Looper.getMainLooper());
    }

    /**
     * 在主线程分发消息的Handler
     */
    private static class RouteHandler extends Handler {
        WeakReference<RouteManager> mManagerRef;
        public RouteHandler(RouteManager manager, Looper looper) {
            super(looper);
            mManagerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            InternalMessage obj = (InternalMessage)msg.obj;
            // The message returns to the pool only when delivery happened; one whose callback was
            // collected or invalidated meanwhile is left to the garbage collector.
            if (obj.getRoute().invoke(obj.getData())) {
                obj.recycle(); // Any other threads won't see this instance until it goes into the pool
            }
        }
    }


    public static RouteManager getInstance() {
        if (sInstance == null) {
            synchronized (RouteManager.class) {
                if (sInstance == null) {
                    sInstance = new RouteManager();
                }
            }
        }
        return sInstance;
    }


    private void post(String key, Object msg) {
        List<Route> routes = mRouteMap.get(key);
        if (routes != null) {
            // Iteration runs over a snapshot of the copy-on-write list, so removing a dead route
            // inside the loop does not disturb it.
            for (Route eventRoute : routes) {
                if (!eventRoute.isInvokable()) {
                    routes.remove(eventRoute);
                    continue;
                }
                InternalMessage message = InternalMessage.obtain(eventRoute, msg);
                // Each live route gets its own message with what 0, so subscribers are called one
                // at a time in queue order on the main looper.
                mHandler.sendMessage(Message.obtain(mHandler, 0, message));
            }
        }
    }

    /**
     * Key rules: class and tag give "Name#tag", class alone gives "Name", tag alone gives "#tag",
     * neither returns false. A route whose callback is already listed is not added again, yet true
     * is still returned.
     */
    private boolean subscribe(Class<?> clzz, String tag, Route callbackRoute) {
        if (callbackRoute != null) {
            String key;
            if (clzz != null) {
                key = clzz.getName();
                if (!TextUtils.isEmpty(tag)) {
                    key += "#" + tag;
                }
            } else if (!TextUtils.isEmpty(tag)) {
                key = "#" + tag;
            } else {
                return false;
            }
            // The lock makes the contains-then-put check atomic, so two first subscribers to a key
            // cannot each create a list and lose one.
            synchronized (this) {
                if (mRouteMap.containsKey(key)) {
                    List<Route> list = mRouteMap.get(key);
                    if (!list.contains(callbackRoute)) {
                        list.add(callbackRoute);
                    }
                } else {
                    List<Route> list = new CopyOnWriteArrayList<>();
                    list.add(callbackRoute);
                    mRouteMap.put(key, list);
                }
            }
            return true;
        }
        return false;
    }

    private void unSubscribe(Class<?> clzz, String tag, Route ref) {
        if (ref != null) {
            String key;
            if (clzz != null) {
                key = clzz.getName();
                if (!TextUtils.isEmpty(tag)) {
                    key += "#" + tag;
                }
            } else if (!TextUtils.isEmpty(tag)) {
                key = "#" + tag;
            } else {
                return;
            }
            synchronized (this) {
                if (mRouteMap.containsKey(key)) {
                    List<Route> list = mRouteMap.get(key);
                    int i;
                    if ((i = list.indexOf(ref)) >= 0) {
                        // The stored route, not the lookup copy, is invalidated, so messages
                        // already queued for it are not delivered.
                        Route route = list.remove(i);

                        if (route != null) {
                            route.invalidate();
                        }

                        // An emptied key is dropped so a later subscribe creates a fresh list.
                        if (list.isEmpty()) {
                            mRouteMap.remove(key);
                        }
                    }
                }
            }
        }
    }

    /**
     * 以object所在类作为key，推送消息
     * @param object 需要推送的消息对象
     */
    public void post(Object object){
        if (object == null){
            return;
        }
        // Uses the runtime class name, so a subclass instance reaches only subscribers of that
        // exact subclass.
        post(object.getClass().getName(),object);
    }

    /**
     * TAG推送消息
     * @param object 需要推送的消息对象
     * @param tag 附加Tag
     */
    public void post(Object object, String tag){

        if (object == null){
            return;
        }
        String key = object.getClass().getName();
        if (!TextUtils.isEmpty(tag)) {
            key += "#" + tag;
        }
        post(key,object);
    }

    /**
     * 推送消息
     * @param object 需要推送的消息对象
     * @param tag 附加Tag
     * @param isByTagAlone 是否只以Tag作为key来推送消息
     */
    public void post(Object object, String tag, boolean isByTagAlone){
        if (object == null){
            return;
        }
        // With isByTagAlone the key is "#tag"; an empty tag then posts nothing.
        if (!isByTagAlone){
            post(object, tag);
        }else {
            if (!TextUtils.isEmpty(tag)) {
                String key = "#" + tag;
                post(key,object);
            }
        }
    }
    /**
     * 订阅消息
     * @param clazz 期望消息所在类
     * @param callback 后续消息会在callback中执行
     * @return true 如果订阅消息成功，否则false
     */
    public boolean subscribe(Class<?> clazz, IRouteCallback callback){
        if (clazz == null){
            return false;
        }

        if (callback == null) {
            return false;
        }
        return subscribe(clazz, null, new Route(callback));
    }

    /**
     * TAG订阅消息
     * @param clazz 期望消息所在类，如果为null，则仅只用Tag
     * @param tag 附加Tag
     * @param callback 后续消息会在callback中执行
     * @return true 如果订阅消息成功，否则false
     */
    public boolean subscribe(Class<?> clazz, String tag, IRouteCallback callback){
        if (callback == null) {
            return false;
        }
        return subscribe(clazz, tag, new Route(callback));
    }

    public void unSubscribe(Class<?> clazz, IRouteCallback listener){
        if (clazz == null) {
            return ;
        }
        if (listener == null) {
            return ;
        }

        // This Route serves only as a lookup key; equality on the callback finds the stored one.
        unSubscribe(clazz, null, new Route(listener));
    }

    public void unSubscribe(Class<?> clazz, String tag, IRouteCallback listener){
        if (listener == null) {
            return ;
        }
        Route ref = new Route(listener);
        unSubscribe(clazz, tag, ref);
    }
}
