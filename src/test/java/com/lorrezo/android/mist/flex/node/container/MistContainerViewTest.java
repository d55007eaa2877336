package com.lorrezo.android.mist.flex.node.container;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A template container draws its remaining children after some are removed, and one without a
 * size of its own takes the size its parent offers.
 */
@RunWith(RobolectricTestRunner.class)
public class MistContainerViewTest {
    @Test
    public void childrenLeftAfterTwoRemovalsAreDrawn() {
        MistContainerView container = new MistContainerView(RuntimeEnvironment.getApplication());
        View first = new View(container.getContext());
        View second = new View(container.getContext());
        View third = new View(container.getContext());
        container.addView(first);
        container.addView(second);
        container.addView(third);
        container.removeView(first);
        container.removeView(second);
        container.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 100, 100);
        container.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aContainerWithWrappedSizeTakesTheGivenSpecs() {
        MistContainerView container = new MistContainerView(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.AT_MOST));
        assertEquals(320, container.getMeasuredWidth());
        assertEquals(80, container.getMeasuredHeight());
    }
}
