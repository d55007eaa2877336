package com.alipay.mbxsgsg.core;

import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The template ids of the messages that the parsers have seen. The parsers add each record's
 * templateId while validating it; when a message has been handled, the ids not loaded yet are
 * handed once to DynamicTemplateService to be prepared from the message box bundle.
 */
public final class TemplateCache {
    private static final String TAG = "MsgBoxStatic_TemplateCache";
    private static volatile TemplateCache instance;
    /**
     * Ids already handed to the template service; they are not asked for again.
     */
    private final Set loadedTemplateIds = new HashSet();
    private final Set pendingTemplateIds = new HashSet();

    private TemplateCache() {}

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * An empty id, or one that was already handed on, is ignored.
     */
    public final void addTemplateId(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        synchronized (this) {
            if (!loadedTemplateIds.contains(templateId)) {
                pendingTemplateIds.add(templateId);
            }
        }
    }

    /**
     * Hands the pending ids to the template service. Without the service or the bundle's
     * resources the ids stay pending for the next message.
     */
    public final void onMessageHandled() {
        List templateIds;
        synchronized (this) {
            if (pendingTemplateIds.isEmpty()) {
                return;
            }
            templateIds = new ArrayList(pendingTemplateIds);
        }
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        if (context == null) {
            return;
        }
        DynamicTemplateService templateService = (DynamicTemplateService) context.findServiceByInterface(DynamicTemplateService.class.getName());
        Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-messageboxstatic");
        if (templateService == null || resources == null) {
            LogCatUtil.warn(TAG, "onMessageHandled: template service or resources not ready");
            return;
        }
        synchronized (this) {
            pendingTemplateIds.removeAll(templateIds);
            loadedTemplateIds.addAll(templateIds);
        }
        LogCatUtil.info(TAG, "onMessageHandled: preload templates " + templateIds);
        templateService.preloadTemplatesAsync(resources, templateIds, null);
    }
}
