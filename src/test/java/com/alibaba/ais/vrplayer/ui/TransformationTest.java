package com.alibaba.ais.vrplayer.ui;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The matrix scales by the scale and translates by the position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformationTest {
    @Test
    public void positionTranslatesAndScaleScales() {
        Transformation t = new Transformation();
        t.setPosition(new Vector3(1, 2, 3));
        t.setScale(new Vector3(2, 2, 2));
        float[] m = t.computeMatrix().getElements();
        assertArrayEquals(new float[] {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 2, 0, 1, 2, 3, 1}, m, 1e-6f);
    }
}
