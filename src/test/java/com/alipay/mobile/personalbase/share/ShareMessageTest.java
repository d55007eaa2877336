package com.alipay.mobile.personalbase.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A share message keeps its media object when it is written out and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMessageTest {
    @Test
    public void aTextMessageKeepsItsTextThroughABundle() {
        APMediaMessage message = new APMediaMessage(new APTextObject("hello"));
        APMediaMessage back = APMediaMessage$Builder.fromBundle(APMediaMessage$Builder.toBundle(message));
        assertTrue(back.mediaObject instanceof APTextObject);
        assertEquals("hello", ((APTextObject) back.mediaObject).text);
    }

    @Test
    public void aLinkShareIsALinkAgainAfterJson() {
        SocialMediaMessage message = new SocialMediaMessage();
        LinkObject link = new LinkObject();
        link.linkUrl = "https://example.com/a";
        message.mediaObject = link;
        SocialMediaMessage back = SocialMediaMessage.Builder.fromJson(SocialMediaMessage.Builder.toJson(message));
        assertTrue(back.mediaObject instanceof LinkObject);
        assertEquals("https://example.com/a", ((LinkObject) back.mediaObject).linkUrl);
    }

    @Test
    public void aMultiImageShareKeepsItsImagesAfterJson() {
        SocialMediaMessage message = new SocialMediaMessage();
        MultiImageObject images = new MultiImageObject();
        ImageObject image = new ImageObject();
        image.imageUrl = "https://example.com/a.png";
        images.multiImages.add(image);
        message.mediaObject = images;
        SocialMediaMessage back = SocialMediaMessage.Builder.fromJson(SocialMediaMessage.Builder.toJson(message));
        Object first = ((MultiImageObject) back.mediaObject).multiImages.get(0);
        assertTrue(first instanceof ImageObject);
        assertEquals("https://example.com/a.png", ((ImageObject) first).imageUrl);
    }
}
