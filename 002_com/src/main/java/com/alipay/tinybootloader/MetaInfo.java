package com.alipay.tinybootloader;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ServiceDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A dynamic release that applies bundles tells this receiver their names.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.dynamicrelease.bundle.update");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new TinyBundleUpdateReceiver(), filter);

        // Not lazy: made when the framework loads its services, as its onCreate registers the
        // tinyApp engine that the app manager's installed tiny apps are created by.
        ServiceDescription description = new ServiceDescription();
        description.setName(TinyBootloadService.class.getSimpleName());
        description.setClassName(TinyBootloadServiceImpl.class.getName());
        addService(description.setInterfaceClass(TinyBootloadService.class.getName()));
        // Declares the isRnAvailable plugin to the H5 container once the framework has started.
        addValve("com.alipay.mobile.framework.INITED", new TinyBootloadPipeline(), "TinyBootloadPipeline");
    }
}
