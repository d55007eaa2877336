package com.alipay.mobile.beehive.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Named-event bus. Subscribers are either IEventSubscriber objects registered for event names, or
 * objects whose methods carry {@link Subscribe}; a post reaches every subscriber of its name.
 */
public class EventBusManager {
    private static final String TAG = "EventBusManager";
    private static EventBusManager instance;

    private final Map<String, List<Subscription>> subscriptions = new HashMap<String, List<Subscription>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class Subscription {
        final Object subscriber;
        final Method method;
        final ThreadMode threadMode;

        Subscription(Object subscriber, Method method, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.threadMode = threadMode;
        }
    }

    public static synchronized EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    /**
     * Registers every method of the subscriber that carries {@link Subscribe}.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length > 1) {
                    continue;
                }
                method.setAccessible(true);
                ThreadMode mode = "ui".equalsIgnoreCase(subscribe.threadMode()) ? ThreadMode.UI : ThreadMode.CURRENT;
                add(subscribe.name(), new Subscription(subscriber, method, mode));
            }
        }
    }

    public void register(IEventSubscriber subscriber, ThreadMode threadMode, String... events) {
        if (subscriber == null || events == null) {
            return;
        }
        for (String event : events) {
            add(event, new Subscription(subscriber, null, threadMode));
        }
    }

    private synchronized void add(String event, Subscription subscription) {
        List<Subscription> list = subscriptions.get(event);
        if (list == null) {
            list = new ArrayList<Subscription>();
            subscriptions.put(event, list);
        }
        for (Subscription s : list) {
            if (s.subscriber == subscription.subscriber && s.method == subscription.method) {
                return;
            }
        }
        list.add(subscription);
    }

    /**
     * Removes the subscriber from every event.
     */
    public synchronized void unregister(Object subscriber) {
        for (List<Subscription> list : subscriptions.values()) {
            removeFrom(list, subscriber);
        }
    }

    public synchronized void unregister(IEventSubscriber subscriber, String... events) {
        if (events == null) {
            return;
        }
        for (String event : events) {
            List<Subscription> list = subscriptions.get(event);
            if (list != null) {
                removeFrom(list, subscriber);
            }
        }
    }

    private static void removeFrom(List<Subscription> list, Object subscriber) {
        Iterator<Subscription> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().subscriber == subscriber) {
                it.remove();
            }
        }
    }

    public void postByName(String event) {
        post(null, event);
    }

    /**
     * Posts the event under the name of its class.
     */
    public void post(Object event) {
        if (event != null) {
            post(event, event.getClass().getName());
        }
    }

    public void post(final Object data, final String event) {
        List<Subscription> targets;
        synchronized (this) {
            List<Subscription> list = subscriptions.get(event);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<Subscription>(list);
        }
        for (final Subscription s : targets) {
            if (s.threadMode == ThreadMode.UI && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        deliver(s, event, data);
                    }
                });
            } else {
                deliver(s, event, data);
            }
        }
    }

    private static void deliver(Subscription s, String event, Object data) {
        try {
            if (s.method == null) {
                ((IEventSubscriber) s.subscriber).onEvent(event, data);
            } else if (s.method.getParameterTypes().length == 0) {
                s.method.invoke(s.subscriber);
            } else {
                s.method.invoke(s.subscriber, data);
            }
        } catch (Throwable t) {
            Log.e(TAG, "deliver " + event + " failed", t);
        }
    }
}
