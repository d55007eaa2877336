package com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.widget.SizeChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A fixed-ratio layout's size listener hears of the layout being hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedRatioFrameLayoutTest {
    @Test
    public void hidingTheLayoutTellsItsSizeListener() {
        FixedRatioFrameLayout layout = new FixedRatioFrameLayout(RuntimeEnvironment.getApplication());
        final List<View> resized = new ArrayList<View>();
        layout.getFixedRatioSupporter().setSizeChangedListener(new SizeChangedListener() {
            @Override
            public void onSizeChanged(View view, int x, int y, int w, int h) {
                resized.add(view);
            }
        });
        layout.setVisibility(View.GONE);
        assertEquals(1, resized.size());
        assertEquals(View.GONE, layout.getVisibility());
    }
}
