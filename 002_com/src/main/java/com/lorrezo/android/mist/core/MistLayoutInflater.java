/*
 * Inflates Android views from compiled binary XML layout bytes that are not packaged as app
 * resources. It builds a parser through reflection on the platform's hidden XmlBlock class. It
 * then inflates with the standard LayoutInflater while the context's mResources field temporarily
 * holds a MistInflateResources. The template and base64 overloads time the work, feed into the
 * byte[] overload and report failed renders. Inflaters are cached per context hash code in a small
 * LRU of weak references.
 */
package com.lorrezo.android.mist.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.internal.MonitorUtils;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class MistLayoutInflater {
    /**
     * Resolved together with newParserMethod. It stays null if the reflection failed, and
     * createXmlResourceParser then returns null.
     */
    private static Constructor xmlBlockConstructor;
    private Context context;
    private static Method newParserMethod = null;
    /**
     * Holds at most 8 entries, keyed by the context's hash code. Weak references let unused
     * inflaters be collected, so an entry can point at nothing.
     */
    private static LruCache layoutCache = new LruCache(8);
    /**
     * Caches the reflected mResources Field for each context class so the lookup happens once per
     * class. It is a plain, unsynchronized HashMap.
     */
    static HashMap sClassFieldHashMap = new HashMap();

    MistLayoutInflater(Context context) {
        this.context = context;
        // The reflection runs again on every construction, not only on first use.
        initXmlBlockReflection();
    }

    private static void initXmlBlockReflection() {
        try {
            Class<?> cls = Class.forName("android.content.res.XmlBlock");
            xmlBlockConstructor = cls.getConstructor(new Class[]{byte[].class});
            newParserMethod = cls.getMethod("newParser", new Class[0]);
        } catch (Exception e) {
            KbdLog.e("android.content.res.XmlBlock reflect", e);
        }
    }

    public static XmlResourceParser createXmlResourceParser(byte[] bytes) {
        XmlResourceParser xmlResourceParser = null;
        // Retries the reflection lazily if an earlier attempt failed.
        if (xmlBlockConstructor == null) {
            initXmlBlockReflection();
        }
        // Null bytes or any reflective error give a null parser. Errors are logged rather than
        // thrown.
        if (xmlBlockConstructor != null && bytes != null) {
            try {
                xmlBlockConstructor.setAccessible(true);
                xmlResourceParser = (XmlResourceParser) newParserMethod.invoke(xmlBlockConstructor.newInstance(bytes), new Object[0]);
            } catch (Exception e) {
                KbdLog.e("inflate(), File Parser Error", e);
            }
        }
        return xmlResourceParser;
    }

    public static MistLayoutInflater from(Context context) {
        MistLayoutInflater mistLayoutInflater = null;
        int hashCode = context.hashCode();
        WeakReference weakReference = (WeakReference) layoutCache.get(hashCode);
        if (weakReference != null) {
            mistLayoutInflater = (MistLayoutInflater) weakReference.get();
        } else {
            layoutCache.remove(hashCode);
        }
        // A cleared reference also ends up here, and the put replaces the stale entry under the
        // same key.
        if (mistLayoutInflater == null) {
            mistLayoutInflater = new MistLayoutInflater(context);
            layoutCache.put(hashCode, new WeakReference(mistLayoutInflater));
            KbdLog.d("MistLayoutInflater.createInflater, mInfalterCache.size: " + layoutCache.size());
        }
        return mistLayoutInflater;
    }

    public View inflate(TemplateModel templateModel, ViewGroup viewGroup) {
        return inflate(templateModel, viewGroup, false);
    }

    /**
     * z is the attachToRoot argument passed to LayoutInflater. A null model or implementation
     * returns null without any monitoring. Other failures are logged and reported to MonitorUtils
     * with the template's monitor parameters.
     */
    public View inflate(TemplateModel templateModel, ViewGroup viewGroup, boolean z) {
        View view = null;
        if (templateModel == null || templateModel.getImplement() == null) {
            return null;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte[] layoutBytes = ((TemplateModelImpl) templateModel.getImplement()).getLayoutBytes();
        try {
            view = inflate(layoutBytes, viewGroup, z);
        } catch (Throwable th) {
            KbdLog.e("error occur while inflate:" + templateModel.getName(), th);
        }
        if (view != null) {
            KbdLog.i(templateModel.getName() + " inflate(1) view used time: " + (SystemClock.elapsedRealtime() - elapsedRealtime) + "ms");
        } else {
            MonitorUtils.failedDynamicRender(templateModel.getName(), ((TemplateModelImpl) templateModel.getImplement()).obtainMonitorParams(), "Mist Inflater XmlBlock Error.");
        }
        return view;
    }

    public View inflate(String layout, ViewGroup viewGroup, boolean z) {
        return inflate(layout, viewGroup, z, "unknown");
    }

    public View inflate(String layout, ViewGroup viewGroup, boolean z, String templateName) {
        View view = null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            // Bad base64 raises IllegalArgumentException, which is logged separately from other
            // inflation errors.
            view = inflate(Base64.decode(layout, Base64.DEFAULT), viewGroup, z);
        } catch (IllegalArgumentException e) {
            KbdLog.e("getXmlStream() bad base-64", e);
        } catch (Throwable th) {
            KbdLog.e("error occur while inflate:" + templateName, th);
        }
        if (view != null) {
            KbdLog.i(templateName + " inflate(2) view used time: " + (SystemClock.elapsedRealtime() - elapsedRealtime) + "ms");
        } else if (!TextUtils.isEmpty(templateName)) {
            MonitorUtils.failedDynamicRender(templateName, null, "Mist Inflater XmlBlock Error. sub template");
        }
        return view;
    }

    public View inflate(byte[] bytes, ViewGroup viewGroup, boolean z) {
        XmlResourceParser parser = createXmlResourceParser(bytes);
        if (parser != null) {
            Resources resources = this.context.getResources();
            try {
                // Peels wrapper layers to reach the context that declares mResources. For example,
                // a ContextThemeWrapper around a ContextWrapper around a base context yields that
                // base context after the first two steps. A context of the specifically named
                // wrapper class is unwrapped once more.
                Context baseContext = this.context;
                if (baseContext instanceof ContextThemeWrapper) {
                    baseContext = ((ContextWrapper) this.context).getBaseContext();
                }
                if (baseContext instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
                if (baseContext.getClass().getName().equals("com.alipay.mobile.quinox.activity.QuinoxContext") && (baseContext instanceof ContextWrapper)) {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
                Class<?> cls = baseContext.getClass();
                Field field;
                if (sClassFieldHashMap.containsKey(cls)) {
                    field = (Field) sClassFieldHashMap.get(cls);
                } else {
                    // getDeclaredField searches only the class itself, not its superclasses. If
                    // mResources is not declared there, the exception lands in the outer catch and
                    // inflation runs without the swap.
                    field = cls.getDeclaredField("mResources");
                    field.setAccessible(true);
                    sClassFieldHashMap.put(cls, field);
                }
                // Temporarily swap in resources that tolerate unknown resource ids during inflation.
                Resources originalResources = (Resources) field.get(baseContext);
                // The replacement wraps this.context's resources, read above, but is stored on the
                // unwrapped base context.
                field.set(baseContext, new MistLayoutInflater$MistInflateResources(resources));
                try {
                    return LayoutInflater.from(this.context).inflate(parser, viewGroup, z);
                } finally {
                    // Restores the original even when inflation throws, so the context never keeps
                    // the wrapper afterwards.
                    field.set(baseContext, originalResources);
                }
            } catch (Throwable th) {
                // Reached when reflection fails and also when the first inflate call throws.
                // Errors from this second attempt are logged, and null is returned.
                KbdLog.e("error occur while replace resource.", th);
                try {
                    return LayoutInflater.from(this.context).inflate(parser, viewGroup, z);
                } catch (Exception e) {
                    KbdLog.e("error occur while inflate layout.", e);
                }
            }
        }
        return null;
    }
}
