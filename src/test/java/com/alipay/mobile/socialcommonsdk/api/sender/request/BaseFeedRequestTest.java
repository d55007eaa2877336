package com.alipay.mobile.socialcommonsdk.api.sender.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alipay.mobile.personalbase.sender.IFeedReqHandler;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A feed of a single picture passes the upload step as a feed of several pictures does, and is
 * reported as flying.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseFeedRequestTest {
    @Test
    public void aSinglePictureFeedPassesTheUploadStep() {
        Boot.program();
        Boot.signIn();
        ImageObject image = new ImageObject();
        image.imageUrl = "A*cloudId";
        SocialMediaMessage message = new SocialMediaMessage();
        message.mediaObject = image;
        final List<IFeedReqHandler.STATE> states = new ArrayList<IFeedReqHandler.STATE>();
        BaseFeedRequest request = new BaseFeedRequest.Builder(message, new IFeedReqHandler() {
            public void onFeedCreated(String feedId, SocialMediaMessage source, String sceneId, String sceneId_, Bundle bundles) {
            }

            public void onFeedStateUpdate(String feedId, SocialMediaMessage countInfo, String msgType, STATE state, String times, Bundle bundles) {
                states.add(state);
            }

            public String publishFeed(String feedId, SocialMediaMessage msg, Bundle sceneId) {
                return RPC_SUCCEED;
            }
        }).build();
        // as execute leaves it for a picture feed
        request.isSendDirect = false;

        assertTrue(request.uploadResource());
        assertEquals(1, states.size());
        assertEquals(IFeedReqHandler.STATE.FLYING, states.get(0));
    }
}
