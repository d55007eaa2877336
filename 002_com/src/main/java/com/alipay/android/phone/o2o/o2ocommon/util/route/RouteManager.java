/*
 * RouteManager is a process-wide publish/subscribe hub keyed by strings. A key is a class name, a
 * class name plus "#tag", or "#tag" alone. post runs dispatch on the caller's thread. dispatch
 * drops routes whose callback was collected and queues one pooled InternalMessage per live route
 * on a main-looper Handler. That Handler invokes the route and then recycles the message.
 * Subscribe and unsubscribe wrap the callback in a temporary Route and rely on Route.equals to
 * find the stored one.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RouteManager {

	private static volatile RouteManager instance;

	private ConcurrentHashMap subscribers = new ConcurrentHashMap();

	private final Handler handler ;

	private RouteManager() {
		// Binding to the main looper makes every callback run on the main thread, whichever thread
		// posted.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					if (msg.obj instanceof InternalMessage) {
						InternalMessage iMessage = (InternalMessage) msg.obj;
						// The route checks its valid flag at this point, so a route unsubscribed
						// after its message was queued receives nothing.
						iMessage.getRoute().invoke(iMessage.getData());
						iMessage.recycle();
					}
				}
			}

		};
	}

	/**
	 * The lists are CopyOnWriteArrayList, so removing a dead route during this loop is allowed;
	 * the iterator walks a snapshot.
	 */
	private void dispatch(String tag, Object post) {

		List<Route> list = (List<Route>) subscribers.get(tag);

		if (list != null) {
			for (Route route : list) {
				if (!route.isInvokable()) {
					list.remove(route);
				} else {
					InternalMessage message = InternalMessage.obtain(route, post);
					handler.sendMessage(Message.obtain(handler, 0,
							message));
				}
			}
		}
	}

	/**
	 * Key examples: class com.x.Foo with tag "a" gives "com.x.Foo#a"; a null class with tag "a"
	 * gives "#a"; a null class with an empty tag registers nothing and returns false.
	 */
	private boolean register(Class cls, String tag, Route route) {

		String key;
		if (cls != null) {
			key = cls.getName();
			if (!TextUtils.isEmpty(tag)) { //class, tag
				key = key + "#" + tag;
			}
			
		} else {
			if (!TextUtils.isEmpty(tag)) { //tag
				key = "#" + tag;
			} else {
				return false;
			}
		}
		
		// The lock makes the check-then-create of a key's list atomic, so two first registrations
		// cannot each put their own list.
		synchronized (this) {
			if (subscribers.containsKey(key)) {
				List<Route> routes = (List<Route>) subscribers.get(key);
				// An equal route, meaning the same callback object, is not added twice.
				if (!routes.contains(route)) {
					routes.add(route);
				}
			} else {
				CopyOnWriteArrayList routes = new CopyOnWriteArrayList();
				routes.add(route);
				subscribers.put(key, routes);
			}
		}
		return true;
	}

	private void unregister(Class cls, String tag, Route route) {
		
		String key;
		if (cls != null) {
			key = cls.getName();
			if (!TextUtils.isEmpty(tag)) { //class, tag
				key = key + "#" + tag;
			}
			
		} else {
			if (!TextUtils.isEmpty(tag)) { //tag
				key = "#" + tag;
			} else {
				return;
			}
		}
		
		synchronized (this) {
			if (subscribers.containsKey(key)) {
				List<Route> routes = (List<Route>) subscribers.get(key);

				int index = routes.indexOf(route);
				if (index >= 0) {
					// The stored route is removed, not the temporary one passed in, so
					// invalidating it also silences messages already queued for it.
					Route r = routes.remove(index);
					if (r != null) {
						r.invalidate();
					}
					// An emptied list is dropped so the map does not keep dead keys.
					if (routes.isEmpty()) {
						subscribers.remove(key);
					}
				}
			}
		}
	}
	
	public static RouteManager getInstance() {
		if (instance == null) {
			synchronized (RouteManager.class) {
				if (instance == null) {
					instance = new RouteManager();
				}
			}
		}
		return instance;
	}
	
	public void post(Object post) {
		if (post != null) {
			// The key is the payload's exact runtime class name, so only untagged subscribers to
			// that class receive it; subscribers to a superclass or a tag do not.
			dispatch(post.getClass().getName(),post);
		}
	}
	
	public void post(Object post, String tag) {
		if (post != null) {
			String key = post.getClass().getName();
			// An empty or null tag makes this the same as post(Object).
			if (!TextUtils.isEmpty(tag)) { //class, tag
				key = key + "#" + tag;
			}
			dispatch(key, post);
		}
	}

	public void post(Object post, String tag, boolean localOverride) {
		if (post != null) {

			if (!localOverride) {
				post(post, tag);
			} else {
				// With localOverride, the payload's class is ignored and only "#tag" subscribers
				// receive it; an empty tag sends nothing.
				if (!TextUtils.isEmpty(tag)) {
					String key = "#" + tag;
					dispatch(key, post);
				}
			}
		}
	}

	public boolean subscribe(Class cls, IRouteCallback callback) {
		if ((cls != null) && (callback != null)) {
			return register(cls, null, new Route(callback));
		}
		
		return false;
	}
	
	public boolean subscribe(Class cls, String tag, IRouteCallback callback) {

		if (callback == null) {
			return false;
		}

		// The class may be null here as long as a tag is given, which subscribes under "#tag".
		return register(cls, tag, new Route(callback));
	}

	
	public void unSubscribe(Class cls, IRouteCallback callback) {
		if ((cls != null) && (callback != null)) {
			unregister(cls, null, new Route(callback));
		}
	}
	
	public void unSubscribe(Class cls, String tag, IRouteCallback callback) {
		if (callback != null) {
			// The new Route only serves to find the registered one by callback identity.
			unregister(cls, tag, new Route(callback));
		}
	}
	
}
