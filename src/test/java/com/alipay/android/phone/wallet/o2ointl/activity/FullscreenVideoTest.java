package com.alipay.android.phone.wallet.o2ointl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A shop's video (the detail header's play button) opens the full-screen player; when the video
 * cannot be played (its address is not a web address), the player says so under the video.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoTest {
    @Test
    public void thePlayerSaysWhenTheVideoCannotPlay() throws Exception {
        Boot.program();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        IntlDetailDynamicUtils.playVideo(detail, "ftp://example.com/shop.mp4", "O2oIntl_mc");
        FullscreenVideoActivity player = Robolectric.buildActivity(FullscreenVideoActivity.class,
                Boot.nextStartOf(FullscreenVideoActivity.class)).setup().get();
        TextView tip = (TextView) player.findViewById(R.id.video_error_text);
        assertEquals(player.getString(R.string.intl_video_error), tip.getText().toString());
        assertTrue(tip.getHeight() > 0);
    }

    @Test
    public void aSecureVideoAddressStartsLoading() throws Exception {
        Boot.program();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        IntlDetailDynamicUtils.playVideo(detail, "https://example.com/shop.mp4", "O2oIntl_mc");
        FullscreenVideoActivity player = Robolectric.buildActivity(FullscreenVideoActivity.class,
                Boot.nextStartOf(FullscreenVideoActivity.class)).setup().get();
        TextView tip = (TextView) player.findViewById(R.id.video_error_text);
        assertEquals(player.getString(R.string.intl_video_loading), tip.getText().toString());
    }
}
