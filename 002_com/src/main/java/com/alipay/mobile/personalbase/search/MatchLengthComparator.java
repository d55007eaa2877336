package com.alipay.mobile.personalbase.search;

import java.util.Comparator;

// Orders items by the length of the first field not covered by the matched word, shortest first.
final class MatchLengthComparator
  implements Comparator
{
  public final int compare(Object obj1, Object obj2)
  {
    PinyinSearchableItem psi1 = (PinyinSearchableItem)obj1;
    PinyinSearchableItem psi2 = (PinyinSearchableItem)obj2;
    // A 5-char field with a 2-char match leaves 3; ties keep their order since Collections.sort is
    // stable.
    int rest1 = psi1.getFirstField().length() - psi1.mMatchedWord.length();
    int rest2 = psi2.getFirstField().length() - psi2.mMatchedWord.length();
    return rest1 < rest2 ? -1 : (rest1 > rest2 ? 1 : 0);
  }
}
