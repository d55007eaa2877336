package com.alipay.mobile.emotion.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.emotion.activity.EmotionStoreActivity_;
import com.alipay.mobile.emotion.manager.EmotionParser;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emotion app (20000999) started with the "store" path opens the emotion store on the booted
 * program, with the emotion bundle's layout (android-phone-wallet-emotion, package 0x41).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmotionAppTest {
    @Test
    public void theStorePathOpensTheEmotionStore() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("path", "store");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000999", params);
        Intent started = Boot.nextStartOf(EmotionStoreActivity_.class);
        EmotionStoreActivity_ activity = Robolectric.buildActivity(EmotionStoreActivity_.class, started).setup().get();

        assertTrue(activity.findViewById(R.id.listview).isShown());
    }

    /** Incoming text with the short code of the hush emotion is shown with the hush image. */
    @Test
    public void theHushShortCodeShowsTheHushImage() throws Exception {
        Boot.program();
        assertEquals("emotion_small_41", EmotionParser.getEmotionIdentifier("/:,@x").smallresName());
    }
}
