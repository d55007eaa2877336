package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.BlockCache;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Three seconds after the tab launcher's view is up, the launcher asks the o2o tab's service
 * (ILorrezoService) to prepare the tab: its home blocks' disk cache is read, so the tab's loaders
 * no longer wait for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class LorrezoTabPreloadTest {
    @Test
    public void theLauncherHasTheO2oTabsBlockCacheReadAfterThreeSeconds() throws Exception {
        Boot.signedInHome();
        assertFalse(BlockCache.mLoadCache.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 50 && !BlockCache.mLoadCache.get(); i++) {
            Thread.sleep(100);
        }
        assertTrue(BlockCache.mLoadCache.get());
    }
}
