package com.alipay.android.phone.businesscommon.advertisement.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

/**
 * An ad shows only at the times its space's rules name: minute@hour@day@month(1-12)@weekday(Monday 1 .. Sunday 7).
 */
public class CronMatcherTest {
    @Test
    public void aRuleMatchesOnlyWhenEveryFieldDoes() {
        Calendar sunday = Calendar.getInstance();
        sunday.set(2026, Calendar.DECEMBER, 13, 9, 30, 0);
        long time = sunday.getTimeInMillis();

        assertTrue(CronMatcher.matchesTime(Collections.singletonList("30@8-10@*@12@7"), time));
        assertFalse(CronMatcher.matchesTime(Collections.singletonList("30@8-10@*@11@7"), time));
        assertFalse(CronMatcher.matchesTime(Collections.singletonList("30@8-10@*@12@1"), time));
        assertFalse(CronMatcher.matchesTime(Collections.singletonList("30@10-12@*@12@7"), time));
        // A rule without five fields is skipped; any other matching rule still counts.
        assertFalse(CronMatcher.matchesTime(Collections.singletonList("30@9@*@12"), time));
        assertTrue(CronMatcher.matchesTime(Arrays.asList("30@9@*@12", "15,30@9@13@*@*"), time));
    }
}
