/*
 * Runs a set of setup steps on the thread that executes it: after a one-second pause it asks the
 * location service to upload the location through reflection, then installs the share filter and
 * alert on the share dialog. It then configures the share service with an app name, a
 * contact-share listener and a filter listener, and finally copies a config switch into the log
 * context. The location step has its own catch, so a failure there is logged and the share setup
 * still runs.
 */
package com.alipay.android.launcher;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.TencentFilterListener;
import com.alipay.mobile.commonui.widget.APShareSelectDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.service.SnsLinkService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;

import java.lang.reflect.Method;
import java.net.URLEncoder;

public class TabLauncherValve implements Runnable {

    private static final String MAP_BUNDLE_NAME = "android-phone-mobilecommon-map";
    public TabLauncherValve() {        
    }

    @Override
    public void run() {
        // An interrupt only cuts the pause short, and the remaining steps still run.
        try {
            Thread.sleep(1000L);
        }
        catch (InterruptedException ie) {
        }
        try {
            // The LBSInfoService interface is loaded through the map bundle's class loader, and
            // its method is found by reflection and invoked on the external service. A missing
            // loader, class or method throws, which the catch logs.
            ClassLoader classLoader = AlipayApplication.getInstance().getBundleContext().findClassLoaderByBundleName(MAP_BUNDLE_NAME);
            ExternalService clientExternalService = AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.mobile.framework.service.LBSInfoService");
            Class lbsService = classLoader.loadClass("com.alipay.mobile.framework.service.LBSInfoService");
            Method upLoadLocation = lbsService.getDeclaredMethod("upLoadLocation");
            upLoadLocation.invoke(clientExternalService);
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().error("upLoadLocation", e);
        }
        
        LoggerFactory.getTraceLogger().warn("TabLauncherValve", "setShareFilter");
        APShareSelectDialog.setShareFilter(new TabLauncherShareFilter());
        LoggerFactory.getTraceLogger().warn("TabLauncherValve", "setShareAlert");
        APShareSelectDialog.setShareAlert(new TabLauncherShareAlert());
        ShareService shareService  =(ShareService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
        if (shareService != null) {
            shareService.setAppName("示例钱包");
            // shareMessage hands content to the chat service, and shareSMS wraps it in a Bundle
            // under "start_param" for the SNS link service; each does nothing when its service is
            // not registered.
            shareService.setContactShareListener(new ContactShareListener(){

                @Override
                public void shareMessage(
                        ShareContent shareContent) {
                    SocialSdkChatService iChatService  =(SocialSdkChatService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkChatService.class.getName());
                    if (iChatService != null) {
                        iChatService.shareMessage(shareContent);
                    }
                }

                @Override
                public void shareSMS(ShareContent shareContent) {
                    SnsLinkService snsLinkService  =(SnsLinkService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SnsLinkService.class.getName());
                    Bundle b = new Bundle();
                    b.putSerializable("start_param", shareContent);
                    if (snsLinkService != null) {
                        snsLinkService.sendSnsLink(b);
                    }
                }});
            shareService.setTencentFilterListener(new TencentFilterListener(){

                // For the four listed ids, a help page is opened through the scheme service and
                // true is returned even if opening fails. Any other id returns false. For example,
                // 256 opens the qq page and 8 opens the wx page.
                @Override
                public boolean isFilter(int resourceId, ShareContent shareContent) {
                    // 512 / 256 are the QQ targets, 8 / 16 the WeChat targets
                    if (((resourceId == 512) ||
                            (resourceId == 256) ||
                            (resourceId == 8)||
                            (resourceId == 16))) {
                        String shareFilterUrl = "https://ds.example/help/wxshare.htm";
                        if ((resourceId == 512) ||
                                (resourceId == 256)) {
                            shareFilterUrl = "https://ds.example/help/qqshare.htm";
                        }
                        try {
                            // The help URL is UTF-8 encoded so that its ':' and '/' characters
                            // survive as the value of the url query parameter.
                            String shareUrl = "alipays://platformapi/startapp?appId=20000095&url=" + URLEncoder.encode(shareFilterUrl,"utf-8");
                            SchemeService sservice = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                            if (sservice != null) {
                                sservice.process(Uri.parse(shareUrl));
                            }
                        }
                        catch (Exception e) {
                            LoggerFactory.getTraceLogger().error("shareFilter", e);
                        }
                        return true;
                    }
                    return false;
                }});
        }
        
        
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
        	// The value is copied under the same key as given, which may be null when the config
        	// has no entry.
        	LoggerFactory.getLogContext().putContextParam("wifiscanSwitch", configService.getConfig("wifiscanSwitch"));
        }
    }

}
