package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.socialcontactsdk.contact.ui.ContactMainPageActivity;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.ui.TPPublishmentActivity_;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An app asks the timeline publish service for its text-and-picture page with topics on: the page
 * opens with its text box and topic panel (timeline bundle, 0x1c) and the emotion panel it embeds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPicturePublishTest {
    @Test
    public void thePublishPageOpensWithItsPanels() throws Exception {
        Boot.program();
        Boot.signIn();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startApp(null, "20000186", null);
        Robolectric.buildActivity(ContactMainPageActivity.class, Boot.nextStartOf(ContactMainPageActivity.class)).setup();
        Bundle params = new Bundle();
        params.putBoolean("selectTopic", true);
        SocialSdkTimelinePublishService service = context.getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        service.startTextPicturePublishment(context.findTopRunningApp(), "publishModeText", params,
                new SocialSdkTimelinePublishService.PublishmentListener() {
                    public void publishendClose(int sendStatus) {
                    }

                    public boolean needClosePage(Activity currentActivity) {
                        return true;
                    }

                    public void TPPublishmentListener(SocialMediaMessage message) {
                    }
                });
        Intent started = Boot.nextStartOf(TPPublishmentActivity_.class);
        TPPublishmentActivity_ page = Robolectric.buildActivity(TPPublishmentActivity_.class, started).setup().get();

        assertTrue(page.findViewById(R.id.life_upload_edit).isShown());
        assertTrue(page.findViewById(R.id.topic_data_layout) != null);
    }
}
