package com.alipay.android.phone.falcon.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import com.alipay.android.phone.falcon.manager.CommonCardActivity;
import com.alipay.android.phone.falcon.manager.FalconAlbumImageActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A web page asks for a card photo from the album (Falcon.CardManager): the card manager's page
 * plugin opens the album screen with the page's request, which shows its layout and asks the
 * system for a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FalconCardTest {
    @Test
    public void aPagesAlbumRequestOpensTheAlbumScreen() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/card.html");
        bundle.setParams(params);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((H5BridgeImpl) service.createPage(host, bundle).getBridge()).postMessage("{\"msgType\":\"call\","
                + "\"func\":\"Falcon.CardManager\",\"clientId\":\"web_1\",\"param\":{\"RequestModel\":\"Albumphoto\","
                + "\"RequestCardType\":\"IDCARD\",\"RequestTotalPagesNum\":2,\"RequestPage\":1,"
                + "\"RequestVToken\":\"token1\",\"certCode\":\"cert1\",\"businessID\":\"biz1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = Boot.nextStartOf(FalconAlbumImageActivity.class);
        assertNotNull(started);
        assertEquals("cert1", started.getStringExtra(FalconCardServiceRequest.certCode));
        FalconAlbumImageActivity album = Robolectric.buildActivity(FalconAlbumImageActivity.class, started).setup().get();
        assertFalse(album.isFinishing());
        // Other starts (a permission request) come before it.
        Intent pick = Boot.nextStartedActivity();
        while (pick != null && !Intent.ACTION_PICK.equals(pick.getAction())) {
            pick = Boot.nextStartedActivity();
        }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void aCameraRequestWithoutCardTypeEndsWithParaError() {
        Boot.program();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCardActivity.class);
        intent.putExtra(FalconCardServiceRequest.RequestVToken, "token1");
        intent.putExtra(FalconCardServiceRequest.certCode, "cert1");
        intent.putExtra(FalconCardServiceRequest.RequestTotalPagesNum, 1);
        intent.putExtra(FalconCardServiceRequest.RequestPage, 1);
        CommonCardActivity screen = Robolectric.buildActivity(CommonCardActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
