package com.alibaba.ais.vrplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A started animation runs on the following frames and leaves the list once it has finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIManagerTest {
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    @Test
    public void startedAnimationRunsToItsEndAndIsThenRemoved() throws Exception {
        UIManager manager = new UIManager(RuntimeEnvironment.getApplication());
        final float[] last = {-1f};
        AbstractAnimation animation = new AbstractAnimation(manager) {
            @Override
            protected void applyProgress(float progress, long delta) {
                last[0] = progress;
            }
        };
        animation.setDuration(1);
        animation.start();
        for (int i = 0; i < 6; i++) {
            manager.onDrawFrame(IDENTITY, IDENTITY, IDENTITY, 1, 1, 1);
            Thread.sleep(5);
        }
        assertEquals(1f, last[0], 0f);
        assertTrue(manager.animations.isEmpty());
    }
}
