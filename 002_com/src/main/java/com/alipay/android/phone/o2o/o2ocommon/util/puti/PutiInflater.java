/*
 * Abstract template inflater API with a static factory that hands out one DefaultPutiInflater per
 * Context hash code. Subclasses check and download templates, synchronously or via a PutiListener,
 * and inflate views from a template id, a TemplateModel or raw bytes.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.DefaultPutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.lorrezo.android.mist.api.TemplateModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public abstract class PutiInflater
{
    /**
     * Holds at most 8 entries keyed by the boxed hash code; values are weak references, so a
     * cached inflater can be collected once no caller holds it.
     */
    private static LruCache inflaterCache = new LruCache(8);

    public static PutiInflater from(Context context)
    {
        // Contexts with equal hash codes share one inflater. Example: after 8 other contexts are
        // used, this one's entry is evicted and the next call creates a new inflater.
        int hashCode = context.hashCode();
        WeakReference ref = (WeakReference)inflaterCache.get(hashCode);
        PutiInflater inflater = null;
        if (ref != null)
        {
            inflater = (PutiInflater)ref.get();
        } else
        {
            inflaterCache.remove(hashCode);
        }

        // Covers both a missing entry and a cleared weak reference; the put replaces any stale
        // entry.
        if (inflater == null)
        {
            inflater = new DefaultPutiInflater(context);
            inflaterCache.put(hashCode, new WeakReference(inflater));
            PutiLog.d("PutiSystem.createInflater, mInfalterCache.size: " + inflaterCache.size());
        }
        return inflater;
    }

    public abstract void checkLocalTemplates(String target, List list);

    public abstract void asyncDownloadTemplates(String target, List list, PutiListener listener, String tag);

    public abstract boolean syncDownloadTemplates(String target, List list, String tag);

    public abstract View inflate(String templateId, ViewGroup parent, String target, String tag);

    public abstract View inflate(String templateId, ViewGroup parent, boolean attachToParent, String target, String tag);

    public abstract View inflate(String templateId, ViewGroup parent, String target, Map errorMessage);

    public abstract View inflate(String templateId, ViewGroup parent, boolean attachToParent, String target, Map errorMessage);

    public abstract View inflate(TemplateModel inputData, ViewGroup parent);

    public abstract View inflate(TemplateModel inputData, ViewGroup parent, boolean attachToParent);

    public abstract View inflate(byte data[], ViewGroup parent, boolean attachToParent);
}
