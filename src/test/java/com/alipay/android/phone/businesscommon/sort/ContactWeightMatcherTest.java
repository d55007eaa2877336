package com.alipay.android.phone.businesscommon.sort;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.mobilesearch.model.SortModel;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Contact search ranks a match on the remark name over one on the nickname over one on another
 * field, whatever their base weights; the rank counts only when the index has three fields or more.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the booted framework's registrations stay out of the other tests.
@Config(instrumentedPackages = "com.alipay.android.phone.businesscommon.sort")
public class ContactWeightMatcherTest {
    @Test
    public void remarkNameOutranksNicknameOutranksOtherFields() {
        Boot.finish();
        ContactWeightMatcher matcher = new ContactWeightMatcher();
        SortModel other = model("other", 0, 900);
        SortModel nick = model("nick", 1, 100);
        SortModel remark = model("remark", 2, 50);
        List<SortModel> results = new ArrayList<SortModel>(Arrays.asList(other, nick, remark));

        matcher.match("contacts", "idx", Arrays.asList("name", "nickName", "remarkName"), results);
        Collections.sort(results, matcher.getComparator());

        assertEquals(Arrays.asList(remark, nick, other), results);
        assertEquals(2050.0, remark.sortWeight, 0.0);

        SortModel twoFields = model("short", 1, 100);
        matcher.match("contacts", "idx", Arrays.asList("name", "nickName"), Collections.singletonList(twoFields));
        assertEquals(100.0, twoFields.sortWeight, 0.0);
    }

    @Test
    public void sameContactTwiceComparesEqualBothWays() {
        Boot.finish();
        SortModel first = model("same", 0, 100);
        SortModel second = model("same", 0, 100);
        Comparator<SortModel> comparator = new ContactWeightMatcher().getComparator();
        assertEquals(0, comparator.compare(first, second));
        assertEquals(0, comparator.compare(second, first));

        comparator = new com.alipay.android.phone.businesscommon.cache.ContactWeightMatcher().getComparator();
        assertEquals(0, comparator.compare(first, second));
        assertEquals(0, comparator.compare(second, first));
    }

    private static SortModel model(String pkey, int fieldIndex, int weight) {
        SortModel model = new SortModel();
        model.pkey = pkey;
        model.pkeyHash = pkey.hashCode();
        model.fieldIndex = fieldIndex;
        model.weight = weight;
        return model;
    }
}
