/*
 * Orders SpaceObjectInfo by priority, highest first, then by earlier gmtStart. For example,
 * priority 5 sorts before 3, and at equal priority gmtStart 100 precedes 200.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.Comparator;

final class SpaceObjectPriorityComparator
  implements Comparator<SpaceObjectInfo>
{
  public final int compare(SpaceObjectInfo lhs, SpaceObjectInfo rhs)
  {
    int ret = rhs.priority - lhs.priority;
    if (ret == 0) {
      if (lhs.gmtStart - rhs.gmtStart > 0L)
        ret = 1;
      else if (lhs.gmtStart - rhs.gmtStart < 0L)
        ret = -1;
    }
    return ret;
  }
}
