package com.alipay.mobile.phonecashier.service;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.AccountChangeReceiver;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.phonecashier.apps.MspBindCardApp;
import com.alipay.mobile.phonecashier.apps.MspPayApp;
import com.alipay.mobile.phonecashier.apps.SubstitutePayApp;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierLogService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierWearDeviceService;

/**
 * Declares the phone cashier service, its assist, log and wear device services to the framework: each is found by its
 * interface's class name and created on its first lookup. Also declares the cashier's apps under their app ids. The bundle config must name this package for the framework
 * to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(PhoneCashierAssistService.class, PhoneCashierAssistServiceImpl.class);
        addLazyService(PhoneCashierServcie.class, PhoneCashierServiceImpl.class);
        addLazyService(PhoneCashierLogService.class, PhoneCashierLogServiceImpl.class);
        addLazyService(PhoneCashierWearDeviceService.class, PhoneCashierWearDeviceServiceImp.class);

        // The cashier app that PhoneCashierServiceImpl.boot starts with the order suffix.
        ApplicationDescription payApp = new ApplicationDescription();
        payApp.setName("MspPayApp");
        payApp.setClassName(MspPayApp.class.getName());
        payApp.setAppId(MspPayApp.MSP_APP_ID);
        addApplication(payApp);

        ApplicationDescription substitutePayApp = new ApplicationDescription();
        substitutePayApp.setName("SubstitutePayApp");
        substitutePayApp.setClassName(SubstitutePayApp.class.getName());
        substitutePayApp.setAppId(SubstitutePayApp.SUBSTITUTE_PAY_APP_ID);
        addApplication(substitutePayApp);

        // The bind-card app that boots the cashier with biz_type "bindcardapp".
        ApplicationDescription bindCardApp = new ApplicationDescription();
        bindCardApp.setName("MspBindCardApp");
        bindCardApp.setClassName(MspBindCardApp.class.getName());
        bindCardApp.setAppId(MspBindCardApp.BINDCARD_APP_ID);
        addApplication(bindCardApp);

        // A login that switches the account makes the cashier clear its task.
        IntentFilter accountFilter = new IntentFilter("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new AccountChangeReceiver(), accountFilter);
    }
}
