/*
 * Declares to the framework the stand-ins for the services whose engine or bundle is not
 * rebuilt, the way a bundle's MetaInfo declares its services: each is found by its interface's
 * class name and created on its first lookup. They are the UC web core service, the speech
 * recognition service and the learn center's self-learning service.
 */
package com.alipay.mobile.h5container.service.stub;

import com.alipay.android.phone.learncenter.SelfLearnService;
import com.alipay.android.phone.learncenter.stub.NoLearnCenterSelfLearnService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.voice.VoiceInputService;
import com.alipay.mobile.framework.service.voice.stub.NoEngineVoiceInputService;
import com.alipay.mobile.h5container.service.UcService;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(UcService.class, NoWebCoreUcService.class);
        addLazyService(VoiceInputService.class, NoEngineVoiceInputService.class);
        addLazyService(SelfLearnService.class, NoLearnCenterSelfLearnService.class);
    }
}
