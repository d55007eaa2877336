/*
 * Gives each ContactAccount a pinyinName and firstChar built from its display name, sorts the list
 * by pinyinName, then moves the entries whose firstChar is "#" to the end. The pinyin library is
 * loaded before the pass and released after it. With a null service the list is left untouched and
 * unsorted.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PinyinHelper {
    public static void sortByPinyin(List members, PinyinSearchService pinyinService) {
        if (pinyinService != null) {
            pinyinService.loadPinyinLib();
            for (ContactAccount member : (List<ContactAccount>) members) {
                String displayName = member.getDisplayName();
                // An empty or null name gets "#" in both fields, so it ends up among the "#"
                // entries at the tail.
                if (TextUtils.isEmpty(displayName)) {
                    member.firstChar = "#";
                    member.pinyinName = "#";
                } else {
                    StringBuilder sb = new StringBuilder();
                    int i = 0;
                    while (i < displayName.length()) {
                        char upperChar = displayName.toUpperCase().charAt(i);
                        String[] charPinyin = pinyinService.getPinyinStringArray(upperChar);
                        // A character that has pinyin contributes its first reading, upper-cased,
                        // so a name yields the readings of its characters joined in order.
                        if (charPinyin != null) {
                            sb.append(charPinyin[0].toUpperCase());
                        } else if (i == 0) {
                            String c = String.valueOf(upperChar);
                            if (TextUtils.isEmpty(c)) {
                                sb.append("#");
                                break;
                            } else if (c.matches("[a-zA-Z]+")) {
                                sb.append(upperChar);
                            } else {
                                sb.append("#");
                                break;
                            }
                        } else {
                            sb.append(upperChar);
                        }
                        i++;
                    }
                    String pinyin = sb.toString();
                    // The loop always appends at least one character for a non-empty name, so
                    // firstChar is the first letter of the built string, or "#".
                    member.firstChar = TextUtils.isEmpty(pinyin) ? null : String.valueOf(pinyin.charAt(0));
                    member.pinyinName = pinyin;
                }
            }
            pinyinService.releasePinyinLib();
            // The comparator needs a non-null pinyinName, which every entry has after this pass.
            Collections.sort(members, new PinyinNameComparator());
            moveHashEntriesToEnd(members);
        }
    }

    /**
     * After sorting, "#" (0x23) orders before letters, so these entries sit at the front. This
     * moves them behind the rest and keeps the relative order: [#, #, ADA, BEN] becomes [ADA, BEN,
     * #, #].
     */
    private static void moveHashEntriesToEnd(List<ContactAccount> accounts) {
        List<ContactAccount> hashEntries = new ArrayList();
        Iterator<ContactAccount> iterator = accounts.iterator();
        while (iterator.hasNext()) {
            ContactAccount account = iterator.next();
            if ("#".equals(account.firstChar)) {
                hashEntries.add(account);
                iterator.remove();
            }
        }
        accounts.addAll(hashEntries);
    }
}
