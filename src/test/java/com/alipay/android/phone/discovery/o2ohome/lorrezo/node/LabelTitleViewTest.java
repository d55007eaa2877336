package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import java.util.Collections;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The label header of the discovery page: once hidden and then reset by removeData, it shows its
 * labels again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class LabelTitleViewTest {
    @Test
    public void aHiddenHeaderResetByRemoveDataShowsASingleLabel() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);
        Context context = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView().getContext();
        LabelTitleView header = new LabelTitleView(context);
        header.dontShow();
        header.removeData();
        LabelTitleBar.LabelItem item = new LabelTitleBar.LabelItem();
        item.name = "Food";
        header.initTitleView(Collections.singletonList(item), 0);
        assertEquals("Food", ((TextView) header.findViewById(R.id.single_label_text)).getText().toString());
    }
}
