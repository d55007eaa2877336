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

/**
 * inflate locale puti template
 */
@Deprecated
public abstract class PutiInflater {
    /**
     * Holds at most 8 inflaters, keyed by context hashCode. The least recently used entry is
     * evicted beyond that, and weak values let an inflater be collected once no caller holds it.
     */
    private static LruCache<Integer, WeakReference<PutiInflater>> mInfalterCache = new LruCache<Integer, WeakReference<PutiInflater>>(8);

    /**
     * Returns the cached inflater for this context's hash while it is still reachable; otherwise
     * builds and caches a fresh DefaultPutiInflater.
     */
    public static PutiInflater from(Context context) {
        int contentHashCode = context.hashCode();
        WeakReference<PutiInflater> putiRef = mInfalterCache.get(contentHashCode);
        PutiInflater putiInfalter = null;
        if (putiRef != null) {
            putiInfalter = putiRef.get();
        } else {
            mInfalterCache.remove(contentHashCode);
        }
        // Covers both a missing entry and a reference whose inflater was already collected; the
        // new inflater replaces the stale entry.
        if (putiInfalter == null) {
            putiInfalter = new DefaultPutiInflater(context);
            mInfalterCache.put(contentHashCode, new WeakReference<PutiInflater>(putiInfalter));
            PutiLog.d("PutiSystem.createInflater, mInfalterCache.size: " + mInfalterCache.size());
        }
        return putiInfalter;
    }

    /**
     * download puti related templates in sync mode.
     *
     * @param templateModels
     * @param bizScenario
     * @param bizId
     */
    public abstract boolean syncDownloadTemplates(String bizScenario, List<TemplateModel> templateModels, String bizId);


    /**
     * download puti related templates in async mode.
     *
     * @param templateModels
     * @param listener
     * @param bizScenario
     */
    public abstract void asyncDownloadTemplates(String bizScenario, List<TemplateModel> templateModels, PutiListener listener, String bizId);

    /**
     * detect whether there is an update in templates
     *
     * @param templateModels
     */
    public abstract void checkLocalTemplates(String bizScenario,List<TemplateModel> templateModels);

    /**
     * Manually choose the internal template
     * @param templateModel
     * @param bindData
     * @return
     */
    public abstract View inflate(TemplateModel templateModel, ViewGroup bindData);

    /**
     * The caller decides whether the view is attached to bindData; DefaultPutiInflater forwards
     * the flag to MistLayoutInflater.
     */
    public abstract View inflate(TemplateModel templateModel, ViewGroup bindData, boolean attachToParent);


    /**
     * inflate block by block
     *
     * @param blockXml      Base64 encode string
     * @param parent        Parent ViewGroup
     * @param attachToRoot  attachToRoot
     * @param subTemplateId template id
     * @param bindData      bind data
     * @return inflated View or null
     */
    @Deprecated
    public abstract View inflate(String blockXml, ViewGroup parent, boolean attachToRoot, String subTemplateId, String bindData);

    /**
     * inflate block by block
     * @param blockXml Base64 encode string
     * @param parent    rootContainer ViewGroup
     * @param subTemplateId template id
     * @param bindData KVList
     * @return
     */
    public abstract View inflate(String blockXml, ViewGroup parent, String subTemplateId, Map<String, String> bindData);

    /**
     * inflate block by block
     *
     * @param blockXml Base64 encode string
     * @param parent        Parent ViewGroup
     * @param attachToRoot  attachToRoot
     * @param subTemplateId template id
     * @param bindData KVList
     * @return
     */
    public abstract View inflate(String blockXml, ViewGroup parent, boolean attachToRoot, String subTemplateId, Map<String, String> bindData);
    /**
     * inflate block by block
     *
     * @param parent    Parent ViewGroup
     * @param blockXml Base64 encode string
     * @param subTemplateId  template id
     * @param bindData      bind data
     * @return inflated View or null
     */
    @Deprecated
    public abstract View inflate(String blockXml, ViewGroup parent, String subTemplateId, String bindData);

    /**
     * Takes binary XML that is already decoded; the String blockXml overloads Base64-decode into
     * this one. DefaultPutiInflater returns null on any failure.
     */
    @Deprecated
    public abstract View inflate(byte[] xmlBytes, ViewGroup root, boolean attachToRoot);
}
