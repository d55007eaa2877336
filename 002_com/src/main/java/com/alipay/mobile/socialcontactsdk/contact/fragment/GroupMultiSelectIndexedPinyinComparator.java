/*
 * Orders ContactAccount objects by their pinyinName using its compareTo. Because the raw
 * Comparator casts both arguments, passing anything other than a ContactAccount throws
 * ClassCastException.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.Comparator;

final class GroupMultiSelectIndexedPinyinComparator implements Comparator {
    final GroupMultiSelectIndexedFragment fragment;

    GroupMultiSelectIndexedPinyinComparator(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment) {
        this.fragment = groupMultiSelectIndexedFragment;
    }

    public final int compare(Object obj, Object obj2) {
        ContactAccount first = (ContactAccount) obj;
        ContactAccount second = (ContactAccount) obj2;
        return first.pinyinName.compareTo(second.pinyinName);
    }
}
