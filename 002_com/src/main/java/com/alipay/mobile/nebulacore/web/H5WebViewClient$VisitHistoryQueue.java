package com.alipay.mobile.nebulacore.web;

import java.util.LinkedList;

// Keeps only the most recent entries, dropping the oldest once maxSize is exceeded.
class H5WebViewClient$VisitHistoryQueue extends LinkedList<String>
{
  private int maxSize = 5;

  @Override
  public boolean add(String url)
  {
    // Only this add trims. addFirst and addAll can grow the list past maxSize.
    boolean flag = super.add(url);
    if (size() > this.maxSize) {
      removeFirst();
    }

    return flag;
  }
}
