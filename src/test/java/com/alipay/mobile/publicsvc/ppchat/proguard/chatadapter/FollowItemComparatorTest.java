package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import static org.junit.Assert.assertSame;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The followed-account list is sorted even when an account with no name has the same activity
 * time as another: the named one comes first.
 */
public class FollowItemComparatorTest {
    @Test
    public void anAccountWithoutANameSortsAfterANamedOneOfTheSameTime() {
        FollowAccountShowModel named = new FollowAccountShowModel();
        named.name = "Coffee";
        FollowAccountShowModel unnamed = new FollowAccountShowModel();
        List<FollowAccountShowModel> accounts = new ArrayList<FollowAccountShowModel>(Arrays.asList(unnamed, named));
        Collections.sort(accounts, new FollowItemComparator(null));
        assertSame(named, accounts.get(0));
    }
}
