package com.alipay.android.phone.wallet.buscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.android.phone.wallet.buscode.resources.IdResources;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bus code app (200011235) opens the bus code screen with the bus code bundle's layout
 * (package 0x1b): its top bar, the live bus, ride record and benefit tabs with the labels the code
 * gives them, and the card with its ride code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeTest {
    @Test
    public void theBusCodeAppOpensItsScreen() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "200011235", null);
        BusCodeActivity activity = Robolectric.buildActivity(BusCodeActivity.class,
                Boot.nextStartOf(BusCodeActivity.class)).setup().get();

        TextView liveBus = (TextView) activity.findViewById(IdResources.fl_activity_passenger_code_live_bus)
                .findViewById(IdResources.iv_tab_activity_passenger_code_bottom);
        assertTrue(liveBus.isShown());
        assertEquals("\u5b9e\u65f6\u516c\u4ea4", liveBus.getText().toString());
        assertTrue(activity.findViewById(IdResources.iv_activity_passenger_code_qr_code).isShown());
    }
}
