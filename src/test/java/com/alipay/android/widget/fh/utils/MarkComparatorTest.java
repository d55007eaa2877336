package com.alipay.android.widget.fh.utils;

import static org.junit.Assert.assertSame;

import com.alipay.android.render.engine.model.BaseMarkModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The asset marks sorted by start time put the earlier mark first, also when the two start a month
 * apart.
 */
public class MarkComparatorTest {
    @Test
    public void theEarlierMarkComesFirstAMonthApart() {
        BaseMarkModel earlier = new BaseMarkModel();
        earlier.startTime = 1765000000000L;
        BaseMarkModel later = new BaseMarkModel();
        later.startTime = earlier.startTime + 30L * 24 * 60 * 60 * 1000;
        List<BaseMarkModel> marks = new ArrayList<>();
        marks.add(later);
        marks.add(earlier);

        Collections.sort(marks, new MarkComparator("startTime"));

        assertSame(earlier, marks.get(0));
        assertSame(later, marks.get(1));
    }
}
