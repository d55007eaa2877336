/*
 * Linear layout that gives its children position styles by line group. After every layout pass,
 * and whenever itemChanged gets a non-null view, regroupItems walks the visible children in child
 * order. It buckets those that implement APLineGroupItemInterface by group id, using 0 when a
 * child lacks APLineGroupIdInterface. setGroupItemStyle then styles each bucket by index.
 * itemGroups is scratch state, filled and cleared within one regroupItems call.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

public class APLineGroupView
  extends APLinearLayout
  implements APLineGroupItemChanged
{
  /**
   * Created on the first regroup and reused afterwards; empty between calls because regroupItems
   * clears it at its end.
   */
  private SparseArray<List<APLineGroupItemInterface>> itemGroups;
  
  public APLineGroupView(Context paramContext)
  {
    super(paramContext);
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public APLineGroupView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  // Groups visible items by line group id and applies position styles to each group
  private void regroupItems()
  {
    int i = 0;
    int j;
    if (this.itemGroups == null) {
      this.itemGroups = new SparseArray();
    } else {
      this.itemGroups.clear();
    }
    int m;
    // Items join a bucket in child-index order, and that order decides which item is first or
    // last.
    for (j = 0; j < getChildCount(); j++) {
      // Hidden children take no position, so their neighbours become first or last instead.
      if (getChildAt(j).getVisibility() == View.VISIBLE)
      {
        View localView = getChildAt(j);
        APLineGroupItemInterface noItem;
        APLineGroupItemInterface item;
        // Children that are not line group items are skipped and do not split a group: visible
        // children A (id 1), a plain divider view, then B (id 1) give group 1 = [A, B].
        if (localView != null)
        {
          noItem = null;
          item = noItem;
          if ((localView instanceof APLineGroupItemInterface)) {
            item = (APLineGroupItemInterface)localView;
          }
        }
        else
        {
          item = null;
        }
        if (item != null) {
          // Items with no id share group 0 with items whose id is 0.
          if ((item instanceof APLineGroupIdInterface)) {
            m = ((APLineGroupIdInterface)item).getLineGroupId();
          } else {
            m = 0;
          }
          if (this.itemGroups.get(m) == null) {
            this.itemGroups.put(m, new ArrayList());
          }
          ((List)this.itemGroups.get(m)).add(item);
        }
      }
    }
    // Each bucket is styled on its own, so the key order of the SparseArray has no effect on the
    // result.
    for (j = i; j < this.itemGroups.size(); j++)
    {
      m = this.itemGroups.keyAt(j);
      setGroupItemStyle((List)this.itemGroups.get(m));
    }
    this.itemGroups.clear();
  }
  
  /**
   * Codes by index: a single item gets 16; otherwise index 0 gets 17, the last gets 18 and the
   * rest get 19. For example, three items get 17, 19, 18 and two get 17, 18. A null entry is
   * skipped but still counts toward the index.
   */
  private void setGroupItemStyle(List<APLineGroupItemInterface> paramList)
  {
    for (int i = 0; i < paramList.size(); i++)
    {
      APLineGroupItemInterface localAPLineGroupItemInterface = paramList.get(i);
      if (localAPLineGroupItemInterface != null) {
        // Both tests hold only when the list has exactly one element.
        if ((i == 0) && (i == paramList.size() - 1)) {
          localAPLineGroupItemInterface.setItemPositionStyle(16);
        } else if (i == 0) {
          localAPLineGroupItemInterface.setItemPositionStyle(17);
        } else if (i == paramList.size() - 1) {
          localAPLineGroupItemInterface.setItemPositionStyle(18);
        } else {
          localAPLineGroupItemInterface.setItemPositionStyle(19);
        }
      }
    }
  }
  
  public void addView(View paramView)
  {
    // An index of -1 appends the child at the end, as ViewGroup.addView does.
    addView(paramView, -1);
  }
  
  public void addView(View paramView, int paramInt)
  {
    super.addView(paramView, paramInt);
  }
  
  public void addView(View paramView, int width, int height)
  {
    super.addView(paramView, width, height);
  }
  
  public void addView(View paramView, int paramInt, LinearLayout.LayoutParams paramLayoutParams)
  {
    super.addView(paramView, paramInt, paramLayoutParams);
  }
  
  public void addView(View paramView, LinearLayout.LayoutParams paramLayoutParams)
  {
    addView(paramView, -1, paramLayoutParams);
  }
  
  /**
   * Only the null check uses the arguments; the whole view is regrouped, not just the changed
   * item's group.
   */
  public void itemChanged(View paramView, APLineGroupItemInterface paramAPLineGroupItemInterface)
  {
    if (paramView != null) {
      regroupItems();
    }
  }
  
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    new StringBuilder().append(getId()).append("onFinishInflate");
  }
  
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    // Running after super.onLayout means the styles follow the visibility children have at this
    // pass, so a hidden child's neighbours are restyled on the next layout.
    regroupItems();
    new StringBuilder().append(getId()).append("onLayout");
  }
}
