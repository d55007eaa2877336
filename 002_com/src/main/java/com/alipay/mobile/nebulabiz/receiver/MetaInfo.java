package com.alipay.mobile.nebulabiz.receiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.h5plugin.ConfigPluginValve;
import com.alipay.mobile.nebula.permission.H5PermissionManager;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.provider.H5InputBoardProvider;
import com.alipay.mobile.nebula.provider.H5LastKnowLocationProvider;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.provider.H5LocationDialogProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.provider.H5LottieViewProvider;
import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.provider.H5StartParamCheck;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.appcenter.H5AppCenterServiceImpl;
import com.alipay.mobile.nebulabiz.baseprovider.H5BaseAppProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5InputBoardProviderImpEx;
import com.alipay.mobile.nebulabiz.provider.H5LogProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5LoginProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5LottieViewProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5OpenAuthProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5PermissionManagerImpl;
import com.alipay.mobile.nebulabiz.provider.H5SharePanelProviderImp;
import com.alipay.mobile.nebulabiz.provider.H5StartParamCheckImpl;
import com.alipay.mobile.nebulabiz.provider.H5WalletListPopDialogProvider;
import com.alipay.mobile.nebulabiz.provider.WalletChannelProvider;
import com.alipay.mobile.nebulabiz.provider.WalletConfigProvider;
import com.alipay.mobile.nebulabiz.provider.WalletEnvProvider;
import com.alipay.mobile.nebulabiz.provider.WalletImageProvider;
import com.alipay.mobile.nebulabiz.provider.WalletLastKnowLocationProvider;
import com.alipay.mobile.nebulabiz.provider.WalletLocationDialogProvider;
import com.alipay.mobile.nebulabiz.process.H5EventHandlerServiceImpl;
import com.alipay.mobile.nebulabiz.serviceworker.H5ClientStartedSyncPipeline;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The H5 event handler service (process messages, and the Nebula app start advice in the
        // main process), made when the framework loads its services.
        ServiceDescription eventHandler = new ServiceDescription();
        eventHandler.setName(H5EventHandlerService.class.getSimpleName());
        eventHandler.setClassName(H5EventHandlerServiceImpl.class.getName());
        eventHandler.setInterfaceClass(H5EventHandlerService.class.getName()).setLazy(false);
        addService(eventHandler);
        // The H5 app center (its app database and apps), made on its first lookup: the H5 app
        // provider looks it up by its interface name.
        addLazyService(H5AppCenterService.class, H5AppCenterServiceImpl.class);
        // Login asks for the H5 app updates.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new H5AppLoginReceiver(), filter);
        // Once the framework is inited: the H5 sync callbacks and receivers, then the pay util.
        addValve("com.alipay.mobile.framework.INITED", new H5ClientStartedSyncPipeline(), "H5ClientStartedSyncPipeline");
        // Then the providers of this bundle go to the H5 service.
        addValve("com.alipay.mobile.framework.INITED", new Runnable() {
                    @Override
                    public void run() {
                        H5Service h5Service = H5Utils.findServiceByInterface(H5Service.class.getName());
                        if (h5Service != null) {
                            h5Service.getProviderManager().setProvider(H5InputBoardProvider.class.getName(), new H5InputBoardProviderImpEx());
                            h5Service.getProviderManager().setProvider(H5OpenAuthProvider.class.getName(), new H5OpenAuthProviderImpl());
                            h5Service.getProviderManager().setProvider(H5ConfigProvider.class.getName(), new WalletConfigProvider());
                            h5Service.getProviderManager().setProvider(H5LoginProvider.class.getName(), new H5LoginProviderImpl());
                            h5Service.getProviderManager().setProvider(H5PermissionManager.class.getName(), new H5PermissionManagerImpl());
                            h5Service.getProviderManager().setProvider(H5LottieViewProvider.class.getName(), new H5LottieViewProviderImpl());
                            h5Service.getProviderManager().setProvider(H5LocationDialogProvider.class.getName(), new WalletLocationDialogProvider());
                            h5Service.getProviderManager().setProvider(H5ListPopDialogProvider.class.getName(), new H5WalletListPopDialogProvider());
                            h5Service.getProviderManager().setProvider(H5LastKnowLocationProvider.class.getName(), new WalletLastKnowLocationProvider());
                            h5Service.getProviderManager().setProvider(H5ImageProvider.class.getName(), new WalletImageProvider());
                            h5Service.getProviderManager().setProvider(H5EnvProvider.class.getName(), new WalletEnvProvider());
                            h5Service.getProviderManager().setProvider(H5ChannelProvider.class.getName(), new WalletChannelProvider());
                            h5Service.getProviderManager().setProvider(H5AppProvider.class.getName(), new H5BaseAppProviderImpl());
                            h5Service.getProviderManager().setProvider(H5LogProvider.class.getName(), new H5LogProviderImpl());
                            h5Service.getProviderManager().setProvider(H5StartParamCheck.class.getName(), new H5StartParamCheckImpl());
                            h5Service.getProviderManager().setProvider(H5SharePanelProvider.class.getName(), new H5SharePanelProviderImp());
                        }
                    }
                }, "H5BizProviders");
        // The H5 plugin configs, the TINYAPP-CONFIG sync business and the network hooks.
        addValve("com.alipay.mobile.framework.INITED", new ConfigPluginValve(), "ConfigPluginValve");
    }
}
