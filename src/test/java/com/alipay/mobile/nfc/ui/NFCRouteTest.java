package com.alipay.mobile.nfc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;

import com.alipay.mobile.nfc.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tag the system hands to the NFC entry starts the NFC app (20000071) with the tag's extras; the
 * app reads the card type and, with nobody signed in, opens the NFC route screen with the NFC
 * bundle's layout (package 0x2b). A card that no processor knows keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NFCRouteTest {
    @Test
    public void aTagOpensTheRouteScreen() throws Exception {
        Boot.program();
        Intent tag = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        tag.putExtra(NfcAdapter.EXTRA_ID, new byte[] {4, 1, 2, 3});
        Robolectric.buildActivity(NFCEntry.class, tag).setup();

        Intent started = Boot.nextStartOf(NFCRouteActivity.class);
        assertEquals("20000071", started.getStringExtra("app_id"));
        NFCRouteActivity activity = Robolectric.buildActivity(NFCRouteActivity.class, started).setup().get();
        assertTrue(activity.findViewById(R.id.titleBar).isShown());
        assertFalse(activity.isFinishing());
    }
}
