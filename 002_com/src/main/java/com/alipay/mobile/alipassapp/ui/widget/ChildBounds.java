/*
 * Holds one child's left, top, right and bottom edges, which FlowLayout.onMeasure computes and
 * FlowLayout.onLayout applies.
 */
package com.alipay.mobile.alipassapp.ui.widget;

final class ChildBounds
{
  int left;
  int top;
  int right;
  int bottom;

  final FlowLayout owner;

  private ChildBounds(FlowLayout layout)
  {
    this.owner = layout;
  }

  ChildBounds(FlowLayout layout, byte unused)
  {
    this(layout);
  }
}
