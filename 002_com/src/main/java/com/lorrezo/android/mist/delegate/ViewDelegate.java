package com.lorrezo.android.mist.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrezo.android.mist.core.bind.viewbind.IAttributesBind;
import com.lorrezo.android.mist.core.bind.viewbind.ViewAttrBind;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One face for what a template binds to: an android View or a node of the async display tree.
 * Calls go to the target by reflection, so the mist engine needs no compile-time link to the
 * async display classes; those are looked up by name and may be absent.
 */
public class ViewDelegate {

    /** Tag key under which the url of a background being loaded is kept. */
    private static final int TAG_BACKGROUND_URL = 1426063363;

    static final Class sAsyncViewClazz = loadClass("com.lorrezo.android.asyncdisplay.node.AsyncView");
    protected static final Class sNodeClazz = loadClass("com.lorrezo.android.asyncdisplay.node.ADNode");
    protected static final Class sNodeGroupClazz = loadClass("com.lorrezo.android.asyncdisplay.node.ADNodeGroup");
    static final Class sImageNodeClazz = loadClass("com.lorrezo.android.asyncdisplay.node.ADImageNode");

    /** Whether templates may render into the async display tree; off when its classes are absent. */
    public static boolean isAsyncAvailable = sAsyncViewClazz != null;

    private static final Map sMethods = new HashMap();
    private static Handler sMainHandler;

    private final Object target;
    protected final boolean isInstanceOfView;

    public ViewDelegate(Object target) {
        this.target = target;
        this.isInstanceOfView = target instanceof View;
    }

    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The delegate that fits the target: image, text or group delegates for those views and
     * nodes, a plain delegate otherwise; null for null.
     */
    public static ViewDelegate from(Object target) {
        if (target == null) {
            return null;
        }
        if (target instanceof ImageView || (sImageNodeClazz != null && sImageNodeClazz.isInstance(target))) {
            return new ImageViewDelegate(target);
        }
        if (target instanceof TextView) {
            return new TextViewDelegate(target);
        }
        if (target instanceof ViewGroup || (sNodeGroupClazz != null && sNodeGroupClazz.isInstance(target))) {
            return new ViewGroupDelegate(target);
        }
        return new ViewDelegate(target);
    }

    /** The public method name(parameterTypes) of clazz, cached; null when there is none. */
    public static Method getMethod(Class clazz, String name, Class... parameterTypes) {
        if (clazz == null) {
            return null;
        }
        StringBuilder key = new StringBuilder(clazz.getName()).append('#').append(name);
        for (Class type : parameterTypes) {
            key.append(',').append(type.getName());
        }
        synchronized (sMethods) {
            if (sMethods.containsKey(key.toString())) {
                return (Method) sMethods.get(key.toString());
            }
        }
        Method method = null;
        try {
            method = clazz.getMethod(name, parameterTypes);
        } catch (Throwable e) {
            KbdLog.w("no method " + name + " on " + clazz.getName());
        }
        synchronized (sMethods) {
            sMethods.put(key.toString(), method);
        }
        return method;
    }

    public Object getTarget() {
        return target;
    }

    public <T> T getTarget(Class<T> clazz) {
        return clazz.isInstance(target) ? (T) target : null;
    }

    public boolean isInstanceOfView() {
        return isInstanceOfView;
    }

    /** View for views, the node class for nodes. */
    protected Class getRawClass() {
        return isInstanceOfView ? View.class : sNodeClazz;
    }

    protected Class getGroupClass() {
        return isInstanceOfView ? ViewGroup.class : sNodeGroupClazz;
    }

    protected Class getImageClass() {
        return isInstanceOfView ? ImageView.class : target.getClass();
    }

    protected Class getTextClass() {
        return isInstanceOfView ? TextView.class : target.getClass();
    }

    protected Object invokeMethod(Method method, Class returnType, Object... args) {
        return invokeMethod(target, method, returnType, args);
    }

    /**
     * Calls method on receiver; a missing method or a failed call is logged and gives null, or
     * the zero value of a primitive return type.
     */
    protected Object invokeMethod(Object receiver, Method method, Class returnType, Object... args) {
        if (method != null && receiver != null) {
            try {
                return method.invoke(receiver, args);
            } catch (Throwable e) {
                KbdLog.e("error occur while invoke " + method.getName() + ".", e);
            }
        }
        if (returnType == Integer.TYPE) {
            return Integer.valueOf(0);
        } else if (returnType == Boolean.TYPE) {
            return Boolean.FALSE;
        } else if (returnType == Float.TYPE) {
            return Float.valueOf(0f);
        }
        return null;
    }

    private Object call(String name, Class[] types, Class returnType, Object[] args) {
        return invokeMethod(getMethod(getRawClass(), name, types), returnType, args);
    }

    /** True on the main thread, where the target may be touched directly. */
    protected boolean threadCheck() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void post(Runnable runnable) {
        synchronized (ViewDelegate.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(runnable);
    }

    public Context getContext() {
        return (Context) call("getContext", new Class[0], Context.class, new Object[0]);
    }

    public Resources getResources() {
        return (Resources) call("getResources", new Class[0], Resources.class, new Object[0]);
    }

    public Object getTag() {
        return call("getTag", new Class[0], Object.class, new Object[0]);
    }

    public CharSequence getContentDescription() {
        return (CharSequence) call("getContentDescription", new Class[0], CharSequence.class, new Object[0]);
    }

    /** The binder that applies template attributes to this kind of view. */
    public IAttributesBind findAttributeBind() {
        return new ViewAttrBind();
    }

    public Object getTag(int key) {
        return call("getTag", new Class[]{Integer.TYPE}, Object.class, new Object[]{Integer.valueOf(key)});
    }

    public void setTag(int key, Object tag) {
        call("setTag", new Class[]{Integer.TYPE, Object.class}, null, new Object[]{Integer.valueOf(key), tag});
    }

    public int getVisibility() {
        return ((Integer) call("getVisibility", new Class[0], Integer.TYPE, new Object[0])).intValue();
    }

    public void setVisibility(int visibility) {
        call("setVisibility", new Class[]{Integer.TYPE}, null, new Object[]{Integer.valueOf(visibility)});
    }

    public void setClickable(boolean clickable) {
        call("setClickable", new Class[]{Boolean.TYPE}, null, new Object[]{Boolean.valueOf(clickable)});
    }

    public void setBackgroundColor(int color) {
        call("setBackgroundColor", new Class[]{Integer.TYPE}, null, new Object[]{Integer.valueOf(color)});
    }

    public void setBackgroundResource(int resId) {
        call("setBackgroundResource", new Class[]{Integer.TYPE}, null, new Object[]{Integer.valueOf(resId)});
    }

    public void setBackgroundDrawable(final Drawable drawable) {
        if (threadCheck()) {
            call("setBackgroundDrawable", new Class[]{Drawable.class}, null, new Object[]{drawable});
        } else {
            post(new Runnable() {
                public void run() {
                    call("setBackgroundDrawable", new Class[]{Drawable.class}, null, new Object[]{drawable});
                }
            });
        }
    }

    /** Call before a background starts loading, so that a late result of an older one is dropped. */
    public void onStartLoadBackgroundDrawable(String url) {
        setTag(TAG_BACKGROUND_URL, url);
    }

    public void onBackgroundDrawableLoaded(final String url, final Drawable drawable) {
        if (threadCheck()) {
            if (url != null && url.equals(getTag(TAG_BACKGROUND_URL))) {
                setBackgroundDrawable(drawable);
            }
        } else {
            post(new Runnable() {
                public void run() {
                    if (url != null && url.equals(getTag(TAG_BACKGROUND_URL))) {
                        setBackgroundDrawable(drawable);
                    }
                }
            });
        }
    }

    public void setAccessibilityDelegate(View.AccessibilityDelegate delegate) {
        call("setAccessibilityDelegate", new Class[]{View.AccessibilityDelegate.class}, null, new Object[]{delegate});
    }

    /** A click on the target reaches listener with this delegate. */
    public void setOnClickListener(final OnClickListener listener) {
        if (isInstanceOfView) {
            ((View) target).setOnClickListener(listener == null ? null : new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onClick(ViewDelegate.this);
                }
            });
        } else {
            Class listenerClass = loadClass("com.lorrezo.android.asyncdisplay.node.ADNode$OnClickListener");
            if (listenerClass == null) {
                return;
            }
            Object nodeListener = listener == null ? null : java.lang.reflect.Proxy.newProxyInstance(listenerClass.getClassLoader(),
                    new Class[]{listenerClass}, new java.lang.reflect.InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if ("onClick".equals(method.getName())) {
                                listener.onClick(ViewDelegate.this);
                            }
                            return null;
                        }
                    });
            call("setOnClickListener", new Class[]{listenerClass}, null, new Object[]{nodeListener});
        }
    }

    public interface OnClickListener {
        void onClick(ViewDelegate view);
    }
}
