/*
 * Lays children out left to right in rows, wrapping to a new row when a child would reach the
 * layout's width. Placement stops after the third row. onMeasure computes every placed child's
 * edges into childBounds and sets the height from the last row. onLayout then applies those edges,
 * so it depends on a measure pass having run first.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.alipassapp.logging.DimenUtils;

import java.util.Hashtable;

public class FlowLayout extends RelativeLayout
{
    /**
     * Maps each child View to its ChildBounds. It is cleared and refilled on every measure.
     */
    Hashtable childBounds = new Hashtable();
    int currentLeft;
    int currentRight;
    int currentTop;
    int totalHeight;

    public FlowLayout(Context context)
    {
      super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recursively sums the widths of the childCount children just before startIndex, adding a 7dp
     * gap after each. Example: a row starting at index 2 with i = 4 gives width(3) + 7dp +
     * width(2) + 7dp. A count of 0 returns 0.
     */
    private int sumChildWidths(int childCount, int startIndex) {
        int childrenWidth = 0;
        if (childCount > 0) {
            View lastChild = getChildAt(startIndex - 1);
            childrenWidth += lastChild.getMeasuredWidth();
            childrenWidth += DimenUtils.dpToPx(this.getContext(), 7);
            childrenWidth += sumChildWidths(childCount - 1, startIndex - 1);
        }
        return childrenWidth;
    }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);

      // Children without stored bounds, such as those after the row limit, get an empty frame,
      // so none stays at an old place.
      ChildBounds bounds = (ChildBounds)this.childBounds.get(child);
      if (bounds != null) {
        child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
      } else {
        child.layout(0, 0, 0, 0);
      }
    }
  }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets RelativeLayout measure the children first, so getMeasuredWidth and
        // getMeasuredHeight below hold current values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        currentLeft = 0;
        currentRight = 0;
        currentTop = 0;
        totalHeight = 0;
        this.childBounds.clear();
        int lineCount = 0;
        int startIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ChildBounds bounds = new ChildBounds(this, (byte) 0);
            View child = getChildAt(i);

            // Left edge is the summed width of the children already in this row, measured back
            // from index i to startIndex.
            currentLeft = sumChildWidths(i - startIndex, i);
            currentRight = currentLeft + child.getMeasuredWidth();

            // Wrap rule: a right edge equal to the width also counts as overflow.
            if (currentRight >= width) {
                lineCount++;
                // The third wrap ends the loop, so at most three rows are placed. The remaining
                // children get no bounds and are collapsed in onLayout.
                if(lineCount > 2){
                    break;
                }
                startIndex = i;

                // With startIndex now equal to i, the sum covers zero children, so the child
                // starts at left 0 on the new row.
                currentLeft = sumChildWidths(i - startIndex, i);
                currentRight = currentLeft + child.getMeasuredWidth();
                currentTop +=  getChildAt(i).getMeasuredHeight() + 5 + DimenUtils.dpToPx(this.getContext(), 7);
            }
            // The height comes from the most recently placed child, so the last child's height
            // decides the final row's bottom.
            totalHeight = currentTop + child.getMeasuredHeight();

            bounds.left = currentLeft;
            bounds.top = currentTop;
            bounds.right = currentRight;
            bounds.bottom = totalHeight;
            this.childBounds.put(child, bounds);
        }

        setMeasuredDimension(width, totalHeight);
    }
}
