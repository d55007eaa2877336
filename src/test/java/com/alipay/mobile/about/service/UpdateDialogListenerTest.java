package com.alipay.mobile.about.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;
import com.eg.android.AlipayGphone.Boot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A user who puts the offered upgrade off ("later") gets a home notice whose link opens the
 * upgrade download with the offered package's address. The test records the notice in place of
 * the advertisement service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateDialogListenerTest {
    @Test
    public void theLaterNoticeLinksToTheWholeDownloadAddress() {
        Boot.program();
        final List<String> links = new CopyOnWriteArrayList<String>();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(
                AdvertisementService.class.getName(), new AdvertisementServiceImpl() {
                    @Override
                    public void addAnnouncement(Activity activity, String content, String actionUrl,
                                                boolean closeAfterShut, String broadcastAction) {
                        links.add(actionUrl);
                    }
                });
        ClientUpgradeRes offer = new ClientUpgradeRes();
        offer.resultStatus = 202;
        offer.upgradeVersion = "99.0.0";
        offer.fullMd5 = "0123456789abcdef0123456789abcdef";
        offer.downloadURL = "https://download.example/wallet.apk?v=99.0.0&sign=ab12";

        new UpdateDialogListener(offer, null).later();

        assertEquals(1, links.size());
        Uri link = Uri.parse(links.get(0));
        assertEquals(offer.downloadURL, link.getQueryParameter("downloadUrl"));
        assertEquals(offer.fullMd5, link.getQueryParameter("fullMd5"));
    }
}
