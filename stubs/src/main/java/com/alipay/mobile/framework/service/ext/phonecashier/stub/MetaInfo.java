/*
 * Declares to the framework the stand-ins for the services whose server, engine or billing service
 * is not rebuilt, the way a bundle's MetaInfo declares its services: each is found by its
 * interface's class name and created on its first lookup. They are identity verification,
 * real-name certification, the dynamic
 * template service, the pass dynamic code service, the pay helper service and the mtop gateway
 * service.
 */
package com.alipay.mobile.framework.service.ext.phonecashier.stub;

import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.android.app.helper.stub.NoTidPayHelperService;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.stub.NoRenderDynamicTemplateService;
import com.alipay.android.phone.mobilesdk.mtop.MtopService;
import com.alipay.android.phone.mobilesdk.mtop.stub.NoGatewayMtopService;
import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.android.phone.namecertify.service.stub.NotCertifiedNameCertifyService;
import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.api.stub.NoCodeDynamicCodeService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.alipay.service.stub.NotVerifiedIdentityService;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(VerifyIdentityService.class, NotVerifiedIdentityService.class);
        addLazyService(NameCertifyService.class, NotCertifiedNameCertifyService.class);
        addLazyService(DynamicTemplateService.class, NoRenderDynamicTemplateService.class);
        addLazyService(CreateDynamicCodeService.class, NoCodeDynamicCodeService.class);
        addLazyService(PayHelperServcie.class, NoTidPayHelperService.class);
        addLazyService(MtopService.class, NoGatewayMtopService.class);
    }
}
