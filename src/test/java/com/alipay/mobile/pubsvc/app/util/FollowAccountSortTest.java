package com.alipay.mobile.pubsvc.app.util;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The follow list is sorted by pinyin; an account without pinyin goes after those with one,
 * whatever order the list came in.
 */
public class FollowAccountSortTest {
    @Test
    public void anAccountWithoutPinyinSortsLast() {
        FollowAccountBaseInfo unnamed = new FollowAccountBaseInfo();
        FollowAccountBaseInfo named = new FollowAccountBaseInfo();
        named.pinyin = "Bank";
        List list = new ArrayList();
        list.add(unnamed);
        list.add(named);
        FollowAccountUtil.sortByPinyin(list);
        assertEquals(named, list.get(0));
        assertEquals(unnamed, list.get(1));
    }
}
