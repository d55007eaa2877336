/*
 * Keeps one process-wide table that maps search template ids to integer type codes and tracks
 * which non-builtin templates have been loaded through DynamicTemplateService. Builtin
 * TemplateType entries are indexed once in the constructor, and other keys get codes from 1001
 * upward when registerTemplate first sees them. registerTemplate queues a key's params, and
 * flushPendingTemplates later sends the whole queue to the service, marking each success as
 * loaded. isTemplateReady ties these together by flushing on demand. The methods that change the
 * mutable maps hold the instance lock.
 */
package com.alipay.android.phone.globalsearch.core;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.DynamicTemplateService.TemplateStatus;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class FlybirdTemplateCache {
    private static FlybirdTemplateCache ourInstance = null;
    /**
     * Nothing in this class reads this value.
     */
    private final int capacity = 2048;
    /**
     * Counter for non-builtin keys. It is incremented before use, so the first registered key gets
     * 1001, the second 1002, and so on.
     */
    private int nextTypeCode = 1000;
    /**
     * Filled only during construction, from each TemplateType's templateId and altKey. This is why
     * the unsynchronized lookups below can read it.
     */
    private Map builtinTypeCodes = new HashMap();
    /**
     * Holds codes for keys outside the builtin set. Entries are never removed, so a key keeps its
     * code for the life of the process.
     */
    private Map dynamicTypeCodes = new HashMap();
    private Map templateTypes = new HashMap();
    /**
     * Key to the params string that will be sent to the template service. A key stays here until a
     * flush reports it as not failed.
     */
    private Map pendingParams = new HashMap();
    /**
     * A false value means the key is registered but not yet loaded, and true means a flush
     * succeeded. A missing entry means the key was never queued.
     */
    private Map loadedStates = new HashMap();

    public static synchronized FlybirdTemplateCache getInstance() {
        if (ourInstance == null) {
            ourInstance = new FlybirdTemplateCache();
        }
        return ourInstance;
    }

    private FlybirdTemplateCache() {
        initBuiltinTypes();
    }

    /**
     * Both the templateId and the altKey of a type resolve to the same code. Empty ids are
     * skipped. If two types share an id, the later value in values() wins.
     */
    private void initBuiltinTypes() {
        for (TemplateType templateType : TemplateType.values()) {
            if (!TextUtils.isEmpty(templateType.templateId)) {
                this.builtinTypeCodes.put(templateType.templateId, Integer.valueOf(templateType.typeCode));
            }
            if (!TextUtils.isEmpty(templateType.altKey)) {
                this.builtinTypeCodes.put(templateType.altKey, Integer.valueOf(templateType.typeCode));
            }
            this.templateTypes.put(Integer.valueOf(templateType.typeCode), templateType);
        }
    }

    private static DynamicTemplateService getTemplateService() {
        return (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
    }

    /**
     * A dynamic code is checked after the builtin one and takes precedence. When neither map has
     * the id, the result is Default's code.
     */
    public final synchronized int getTypeCode(String templateId) {
        int ret = TemplateType.Default.typeCode;
        if (this.builtinTypeCodes.containsKey(templateId)) {
            ret = ((Integer) this.builtinTypeCodes.get(templateId)).intValue();
        }
        if (this.dynamicTypeCodes.containsKey(templateId)) {
            return ((Integer) this.dynamicTypeCodes.get(templateId)).intValue();
        }
        return ret;
    }

    /**
     * Dynamic codes such as 1001 are never in templateTypes, so they fall back to Flybird here.
     */
    public final TemplateType getTemplateByType(int type) {
        if (this.templateTypes.containsKey(Integer.valueOf(type))) {
            return (TemplateType) this.templateTypes.get(Integer.valueOf(type));
        }
        return TemplateType.Flybird;
    }

    public final boolean hasTemplateKey(String templateKey) {
        return this.builtinTypeCodes.containsKey(templateKey);
    }

    /**
     * Builtin keys are ignored entirely.
     */
    public final void registerTemplate(String templateKey, String templateParam) {
        synchronized (this) {
            if (!this.builtinTypeCodes.containsKey(templateKey)) {
                String birdParams;
                // An already loaded key is not queued again, and an empty key is not queued at
                // all. A key that is still pending is re-queued, and its params are replaced.
                if (!(TextUtils.isEmpty(templateKey) || this.builtinTypeCodes.containsKey(templateKey) || (this.loadedStates.containsKey(templateKey) && ((Boolean) this.loadedStates.get(templateKey)).booleanValue()))) {
                    this.loadedStates.put(templateKey, Boolean.valueOf(false));
                    this.pendingParams.put(templateKey, templateParam);
                    // With no params supplied, the params are built by the service against the
                    // current top activity.
                    if (TextUtils.isEmpty(templateParam)) {
                        WeakReference ref = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
                        DynamicTemplateService templateService = getTemplateService();
                        birdParams = templateService.birdParams(templateKey, (Context) ref.get());
                        this.pendingParams.put(templateKey, birdParams);
                    } else {
                        this.pendingParams.put(templateKey, templateParam);
                    }
                }
                // Templates not known in advance get their own type code
                if (!this.dynamicTypeCodes.containsKey(templateKey)) {
                    this.nextTypeCode++;
                    this.dynamicTypeCodes.put(templateKey, Integer.valueOf(this.nextTypeCode));
                }
            }
        }
    }

    /**
     * Only builtin keys resolve to a specific type. Registered dynamic keys, empty keys and
     * unknown keys all give Flybird.
     */
    public final TemplateType getTemplateByKey(String templateKey) {
        if (TextUtils.isEmpty(templateKey)) {
            return TemplateType.Flybird;
        }
        if (this.builtinTypeCodes.containsKey(templateKey)) {
            return getTemplateByType(((Integer) this.builtinTypeCodes.get(templateKey)).intValue());
        }
        return TemplateType.Flybird;
    }

    public final void flushPendingTemplates() {
        synchronized (this) {
            if (!this.pendingParams.isEmpty()) {
                try {
                    WeakReference ref = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
                    DynamicTemplateService templateService = getTemplateService();
                    // The whole pending map is passed in one call. The result maps keys to their
                    // status.
                    Map<String, TemplateStatus> tmp = templateService.handleBirdResponse(this.pendingParams, (Context) ref.get());
                    if (tmp != null) {
                        LogCatLog.i("searchFlybird", tmp.toString());
                        for (String key : tmp.keySet()) {
                            TemplateStatus tmpStatus = tmp.get(key);
                            // A key with a null or FAIL status stays pending and is retried on the
                            // next flush.
                            if (!(tmpStatus == null || tmpStatus == TemplateStatus.FAIL)) {
                                this.pendingParams.remove(key);
                                this.loadedStates.put(key, Boolean.valueOf(true));
                            }
                        }
                    }
                } catch (Throwable e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
    }

    /**
     * Builtin keys and already loaded keys are ready without calling the service.
     */
    public final synchronized boolean isTemplateReady(String templateKey) {
        if (!this.builtinTypeCodes.containsKey(templateKey)) {
            if (!this.loadedStates.containsKey(templateKey) || !((Boolean) this.loadedStates.get(templateKey)).booleanValue()) {
                flushPendingTemplates();
                // After the flush, three cases count as ready: a key that was never registered, a
                // key now marked loaded, or a key the service already holds in its cache.
                return !this.loadedStates.containsKey(templateKey) || ((Boolean) this.loadedStates.get(templateKey)).booleanValue() || getTemplateService().getCachedTemplate(templateKey, null) != null;
            }
        }
        return true;
    }

    /**
     * A non-empty hitall.templateId wins over the argument. For example, a hit id of
     * "APGlobalSearch.bundle/bd/card" becomes "card". String.replace removes every occurrence of
     * that prefix. hitall must not be null.
     */
    public static String resolveTemplateId(HitHybirdPB hitall, String templateId) {
        if (TextUtils.isEmpty(templateId) && TextUtils.isEmpty(hitall.templateId)) {
            return null;
        }
        if (!TextUtils.isEmpty(hitall.templateId)) {
            templateId = hitall.templateId;
        }
        if (templateId.startsWith("APGlobalSearch.bundle/bd/")) {
            templateId = templateId.replace("APGlobalSearch.bundle/bd/", "");
        }
        return templateId;
    }

    /**
     * Returns null when no template service is registered.
     */
    public static String getBirdParams() {
        if (getTemplateService() != null) {
            return getTemplateService().birdParams("");
        }
        return null;
    }
}
