/*
 * Orders bundles by ascending package id by casting both arguments to Bundle and returning the
 * difference of their ids.
 */
package com.alipay.mobile.quinox.resources;

import com.alipay.mobile.quinox.bundle.Bundle;

import java.util.Comparator;

public final class BundlePackageIdComparator
  implements Comparator
{
  public final int compare(Object lhs, Object rhs)
  {
    Bundle left = (Bundle)lhs;
    Bundle right = (Bundle)rhs;
    return left.getPackageId() - right.getPackageId();
  }
}
