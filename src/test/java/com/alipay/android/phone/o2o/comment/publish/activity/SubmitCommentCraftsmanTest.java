package com.alipay.android.phone.o2o.comment.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.o2o.comment.publish.model.CraftsmanItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The comment publish page sends the craftsmen of the latest pick only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class SubmitCommentCraftsmanTest {
    @Test
    public void aCraftsmanLeftOutOfALaterPickIsNotSent() throws Exception {
        Boot.signedInHome();
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        page.onActivityResult(11, 22, pick(new CraftsmanItem("c1", null, "Ann", null), new CraftsmanItem("c2", null, "Bo", null)));
        page.onActivityResult(11, 22, pick(new CraftsmanItem("c1", null, "Ann", null)));
        assertEquals(Arrays.asList("c1"), page.craftsmanIds);
        page.onActivityResult(11, 22, pick());
        assertTrue(page.craftsmanIds == null || page.craftsmanIds.isEmpty());
    }

    private static Intent pick(CraftsmanItem... items) {
        return new Intent().putParcelableArrayListExtra("selectedCraftsmanList", new ArrayList<CraftsmanItem>(Arrays.asList(items)));
    }
}
