/*
 * Orders contacts by pinyinName using String.compareTo, so sorting is lexicographic by character
 * code and case-sensitive; for example "li" sorts before "wang".
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.Comparator;

final class GroupSingleSelectIndexedPinyinComparator
  implements Comparator<Object>
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedPinyinComparator(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final int compare(Object first, Object second)
  {
    // Both arguments must be ContactAccount instances with a non-null pinyinName, or the casts or
    // compareTo throw.
    ContactAccount firstAccount = (ContactAccount)first;
    ContactAccount secondAccount = (ContactAccount)second;
    return firstAccount.pinyinName.compareTo(secondAccount.pinyinName);
  }
}
