/*
 * Arranges children from left to right and wraps to a new line when the next child would cross the
 * right padding, stopping after maxLines lines. onMeasure measures each visible child and runs
 * this wrapping walk to find its own height. onLayout repeats the same walk over the measured
 * sizes to place each child. Spacing and the line limit come from styled attributes, defaulting to
 * 5 px, 5 px and 10 lines. The setters only store values, which are used at the next measure and
 * layout pass.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


public class FlowLayout extends ViewGroup {
  private int horizontalSpacing = 5;
  private int verticalSpacing = 5;
  private int maxLines = 10;

  public FlowLayout(Context context) {
    super(context);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Styleable indices 0, 1 and 2 are read as horizontal spacing, vertical spacing and max lines.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.alipay.mobile.publicsvc.ppchat.proguard.resources.Styleables.FlowLayout);
    try {
      horizontalSpacing = typedArray.getDimensionPixelSize(0, horizontalSpacing);
      verticalSpacing = typedArray.getDimensionPixelSize(1, verticalSpacing);
      maxLines = typedArray.getInt(2, maxLines);
    } finally {
      // Recycling in finally releases the typed array even if a read throws.
      typedArray.recycle();
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;

    int x = getPaddingLeft();
    int y = getPaddingTop();

    int paddingRight = getPaddingRight();

    int lineHeight = 0;

    int line = 1;

    final int count = getChildCount();
    for (int j = 0; j < count; j++) {
      View child = getChildAt(j);
      if (child.getVisibility() != View.GONE) {
        int childw = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        lineHeight = Math.max(childHeight, lineHeight);
        // With a width of 300, right padding 10, x at 200 and a child 100 wide, 310 is more than
        // 300, so the child wraps. lineHeight is raised before this test, so the row advance also
        // counts the wrapping child's height.
        if (x + childw + paddingRight > width) {
          line++;
          if (line > maxLines) {
            // This child and every later one get no layout call in this pass.
            break;
          }
          x = getPaddingLeft();
          y += lineHeight + verticalSpacing;
          lineHeight = childHeight;
        }
        child.layout(x, y, x + childw, y + childHeight);
        x += childw + horizontalSpacing;
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width comes only from the spec; the children's widths never widen the layout.
    int w = resolveSize(0, widthMeasureSpec);

    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();

    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();

    int x = paddingLeft;
    int y = paddingTop;

    int lineHeight = 0;

    int line = 1;
    int i = 0;
    final int size = getChildCount();
    for (i = 0; i < size; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        // measureChild lets each child size itself against the parent spec minus this view's
        // padding.
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        int childw = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        lineHeight = Math.max(childHeight, lineHeight);
        if (x + childw + paddingRight > w) {
          line++;
          if (line > maxLines) {
            break;
          }
          // the wrapped child starts the new line
          x = paddingLeft + childw + horizontalSpacing;
          y += lineHeight + verticalSpacing;
          lineHeight = childHeight;
        } else {
          x += childw + horizontalSpacing;
        }
      }
    }

    // For example, a top padding of 8, two rows 40 and 30 high with a spacing of 5, and a bottom
    // padding of 8 give y = 8 + 40 + 5 = 53 and a wanted height of 53 + 30 + 8 = 91. The spec may
    // limit that value.
    int height = resolveSize(y + lineHeight + paddingBottom, heightMeasureSpec);
    setMeasuredDimension(w, height);
  }

  public void setHorizontalSpacing(int horizontalSpacing) {
    this.horizontalSpacing = horizontalSpacing;
  }

  public void setMaxLines(int max) {
    maxLines = max;
  }

  public void setVerticalSpacing(int verticalSpacing) {
    this.verticalSpacing = verticalSpacing;
  }

}
