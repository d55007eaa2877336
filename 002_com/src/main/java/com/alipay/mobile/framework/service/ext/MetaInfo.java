package com.alipay.mobile.framework.service.ext;

import com.alipay.mobile.appstoreapp.manager.AppManageServiceImpl;
import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.base.config.ChannelConfigImpl;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.service.impl.BeehiveServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.framework.service.NFCService;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.framework.service.ext.card.ExpressCardServiceImpl;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.framework.service.ext.openplatform.service.ThirdPartyAuthorizeService;
import com.alipay.mobile.framework.service.ext.openplatform.service.ThirdPartyAuthorizeServiceImpl;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.mobile.framework.service.notify.NotifyBellServiceImpl;
import com.alipay.mobile.map.service.MapServiceImpl;
import com.alipay.mobile.nfc.NFCServiceImpl;
import com.alipay.mobile.openplatformadapter.manager.OpenplatformAdapterServiceImpl;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadServiceImpl;

/**
 * Declares the services that bundles share with each other (and the channel config): each is found
 * by its interface's class name and created on its first lookup. The bundle config names this
 * package, so the framework registers them at boot.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(SocialSdkLoadService.class, SocialSdkLoadServiceImpl.class);
        addLazyService(ChannelConfig.class, ChannelConfigImpl.class);
        addLazyService(BeehiveService.class, BeehiveServiceImpl.class);
        addLazyService(ExpressCardService.class, ExpressCardServiceImpl.class);
        addLazyService(NFCService.class, NFCServiceImpl.class);
        addLazyService(NotifyBellService.class, NotifyBellServiceImpl.class);
        addLazyService(MapService.class, MapServiceImpl.class);
        addLazyService(AppManageService.class, AppManageServiceImpl.class);
        addLazyService(OpenplatformAdapterService.class, OpenplatformAdapterServiceImpl.class);
        addLazyService(ThirdPartyAuthorizeService.class, ThirdPartyAuthorizeServiceImpl.class);
        addLazyService(ExternalServiceManager.class, ExternalServiceManagerImpl.class);
    }
}
