/*
 * Orders ContactAccount objects by String.compareTo on pinyinName, which compares UTF-16 code
 * units and throws when the first account's pinyinName is null.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.Comparator;

final class PinyinNameComparator implements Comparator {
    PinyinNameComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        ContactAccount c1 = (ContactAccount) obj;
        ContactAccount c2 = (ContactAccount) obj2;
        return c1.pinyinName.compareTo(c2.pinyinName);
    }
}
