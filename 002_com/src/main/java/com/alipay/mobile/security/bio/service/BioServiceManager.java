package com.alipay.mobile.security.bio.service;

import android.content.Context;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.bio.common.statistics.RecordExtService;
import com.alipay.mobile.security.bio.common.statistics.RecordExtServiceImpl;
import com.alipay.mobile.security.bio.service.local.monitorlog.MonitorLogService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.FaceRpcService;
import com.alipay.mobile.security.faceauth.FaceService;
import com.alipay.mobile.security.faceauth.service.impl.FaceRpcServiceImpl;
import com.alipay.mobile.security.faceauth.service.impl.FaceServiceImplExt;

import java.util.HashMap;
import java.util.Map;

/**
 * The biometrics framework's service registry. Services are named by interface; each is created
 * on first request and given the manager in onCreate. The framework's own store, record,
 * monitor log, face upload, face detection, app and task services are registered from the start.
 */
public class BioServiceManager {
    private static BioServiceManager currentInstance;

    private final Context context;
    private final Map<String, BioServiceDescription> descriptions = new HashMap<String, BioServiceDescription>();
    private final Map<String, BioService> services = new HashMap<String, BioService>();

    private BioServiceManager(Context context) {
        this.context = context;
        register(BioStoreService.class, BioStoreService.class.getName());
        register(RecordExtServiceImpl.class, RecordExtService.class.getName());
        register(com.alipay.mobile.security.faceauth.extservice.RecordExtServiceImpl.class,
                com.alipay.mobile.security.faceauth.extservice.RecordExtService.class.getName());
        register(FaceRpcServiceImpl.class, FaceRpcService.class.getName());
        register(FaceServiceImplExt.class, FaceService.class.getName());
        register(MonitorLogService.class, MonitorLogService.class.getName());
        register(BioAppManager.class, BioAppManager.class.getName());
        register(BioTaskService.class, BioTaskService.class.getName());
    }

    /**
     * The manager of the running app, created on the application context when none exists yet.
     */
    public static synchronized BioServiceManager getCurrentInstance() {
        if (currentInstance == null) {
            currentInstance = new BioServiceManager(AlipayApplication.getInstance().getApplicationContext());
        }
        return currentInstance;
    }

    public Context getBioApplicationContext() {
        return context;
    }

    private void register(Class clazz, String interfaceName) {
        BioServiceDescription description = new BioServiceDescription();
        description.setClazz(clazz);
        description.setInterfaceName(interfaceName);
        descriptions.put(interfaceName, description);
    }

    public <T> T getBioService(Class<T> clazz) {
        return (T) getBioService(clazz.getName());
    }

    /**
     * Null when nothing is registered under the name or the class cannot be created.
     */
    public synchronized BioService getBioService(String interfaceName) {
        BioService service = services.get(interfaceName);
        if (service != null) {
            return service;
        }
        BioServiceDescription description = descriptions.get(interfaceName);
        if (description == null || description.getClazz() == null) {
            BioLog.w("no bio service registered for " + interfaceName);
            return null;
        }
        try {
            service = (BioService) description.getClazz().newInstance();
        } catch (Exception e) {
            BioLog.e(e);
            return null;
        }
        services.put(interfaceName, service);
        service.onCreate(this);
        return service;
    }
}
