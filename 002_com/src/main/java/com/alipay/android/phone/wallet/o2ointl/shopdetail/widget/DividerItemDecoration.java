/*
 * Draws a horizontal divider under each visible RecyclerView child and reserves room for it.
 * getItemOffsets adds the thickness plus the top and bottom padding below every item. For each
 * child on screen, onDraw can fill the child's margin box plus that reserved strip with a
 * background colour. It then strokes the line in the strip, shortened by the left and right
 * padding except on the adapter's last item, unless footer padding is enabled. Fluent setters, or
 * setStyle reading a theme style, set the padding, colours and thickness that both callbacks read.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Top and bottom widen the reserved strip above and below the line; left and right shorten the
   * line at each end.
   */
  private final Rect padding = new Rect();
  /**
   * One Paint serves both the background fill and the line; setThickness keeps its stroke width
   * equal to thickness.
   */
  private final Paint paint  = new Paint(Paint.ANTI_ALIAS_FLAG);

  private boolean footerHorizontalPaddingEnabled;

  /**
   * A value of 0 in either colour field skips that drawing step in onDraw.
   */
  private int cacheColorHint;
  private int color;
  private int thickness;

  /**
   * With colours, thickness and padding all zero, the decoration reserves no space and draws
   * nothing until configured.
   */
  public DividerItemDecoration() {
    setFooterHorizontalPaddingEnabled(false);

    setCacheColorHint(0);
    setColor(0);

    setThickness(0);

    setPadding(0, 0, 0, 0);
  }

  /**
   * Values found by setStyle replace the zero defaults that this() sets.
   */
  public DividerItemDecoration(final Context context, final int defStyleAttr) {
    this();
    setStyle(context, defStyleAttr);
  }

  @Override
  public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
      final RecyclerView.State state) {
    // Only a bottom offset is reserved, for every item including the last: thickness 2, top
    // padding 4 and bottom padding 6 give 12 px under each item.
    outRect.set(0, 0, 0, this.thickness + padding.top + padding.bottom);

    return;
  }

  @Override
  public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
    super.onDraw(canvas, parent, state);

    // itemCount is the adapter's count and is used to recognise the last adapter position;
    // childCount covers only the attached views.
    final int itemCount = state.getItemCount();
    final int childCount = parent.getChildCount();

    final int paddingHeight = padding.top + padding.bottom;
    for (int i = 0; i < childCount; i++) {
      final View lastView = parent.getChildAt(i);

      // The cast relies on each child carrying RecyclerView.LayoutParams, as views laid out by a
      // RecyclerView do.
      final RecyclerView.LayoutParams lastViewMargin = (RecyclerView.LayoutParams) lastView.getLayoutParams();

      // The extends stay 0, so the line spans the full width, when both side paddings are zero or
      // when this is the last adapter item and footer padding is off.
      int extendLeft = 0;
      int extendRight = 0;

      final int paddingLeft = this.padding.left;
      final int paddingRight = this.padding.right;
      if (paddingLeft != 0 || paddingRight != 0) {
        // Pull out the extend values if we're not drawing the border
        // of the last position in the adapter
        if (this.footerHorizontalPaddingEnabled
            || parent.getChildAdapterPosition(lastView) != itemCount - 1) {
          extendLeft = paddingLeft;
          extendRight = paddingRight;
        }
      }

      final int left = lastView.getLeft() - lastViewMargin.leftMargin;
      final int right = lastView.getRight() + lastViewMargin.rightMargin;
      final int top = lastView.getTop() - lastViewMargin.topMargin;
      // bottom reaches past the child's bottom margin by the whole reserved strip, so the fill
      // covers both the item and its divider area.
      final int bottom = lastView.getBottom() + lastViewMargin.bottomMargin + paddingHeight
          + this.thickness;

      // The fill is drawn before the line so the line appears on top of it.
      if (this.cacheColorHint != 0) {
        this.paint.setColor(this.cacheColorHint);
        canvas.drawRect(left, top, right, bottom, this.paint);
      }

      if (this.color != 0) {
        this.paint.setColor(this.color);
        // The stroke ends right at the bottom padding: with bottom padding 6 and thickness 2, y =
        // bottom - 7, so it covers bottom - 8 to bottom - 6, just below the top padding.
        final float y = bottom - this.padding.bottom - this.thickness / 2.0f;
        final float startX = left + extendLeft;
        final float stopX = right - extendRight;
        canvas.drawLine(startX, y, stopX, y, this.paint);
      }
    }

  }

  public DividerItemDecoration setCacheColorHint(final int cacheColorHint) {
    this.cacheColorHint = cacheColorHint;

    return this;
  }

  public DividerItemDecoration setCacheColorHintResource(final Resources resources, final int id) {
    // Resources.getColor(int) resolves the colour without a theme.
    return setCacheColorHint(resources.getColor(id));
  }

  public DividerItemDecoration setColor(final int color) {
    this.color = color;

    return this;
  }

  public DividerItemDecoration setColorResource(final Resources resources, final int id) {
    return setColor(resources.getColor(id));
  }

  public DividerItemDecoration setFooterHorizontalPaddingEnabled(
      final boolean footerHorizontalPaddingEnabled) {
    this.footerHorizontalPaddingEnabled = footerHorizontalPaddingEnabled;

    return this;
  }

  public DividerItemDecoration setPadding(final int left, final int top, final int right,
      final int bottom) {
    this.padding.set(left, top, right, bottom);

    return this;
  }

  public DividerItemDecoration setPaddingBottom(final int bottom) {
    this.padding.bottom = bottom;

    return this;
  }

  public DividerItemDecoration setPaddingBottomResource(final Resources resources, final int id) {
    // getDimensionPixelSize converts the dimension to whole pixels.
    return setPaddingBottom(resources.getDimensionPixelSize(id));
  }

  public DividerItemDecoration setPaddingLeft(final int left) {
    this.padding.left = left;

    return this;
  }

  public DividerItemDecoration setPaddingLeftResource(final Resources resources, final int id) {
    return setPaddingLeft(resources.getDimensionPixelSize(id));
  }

  public DividerItemDecoration setPaddingResources(final Resources resources, final int leftId,
      final int topId, final int rightId, final int bottomId) {
    return setPadding(resources.getDimensionPixelSize(leftId),
        resources.getDimensionPixelSize(topId), resources.getDimensionPixelSize(rightId),
        resources.getDimensionPixelSize(bottomId));
  }

  public DividerItemDecoration setPaddingRight(final int right) {
    padding.right = right;

    return this;
  }

  public DividerItemDecoration setPaddingRightResource(final Resources resources, final int id) {
    return setPaddingRight(resources.getDimensionPixelSize(id));
  }

  public DividerItemDecoration setPaddingTop(final int top) {
    padding.top = top;

    return this;
  }

  public DividerItemDecoration setPaddingTopResource(final Resources resources, final int id) {
    return setPaddingTop(resources.getDimensionPixelSize(id));
  }

  /**
   * No AttributeSet is passed, so values come only from the style that defStyleAttr points to in
   * the theme; any attribute it lacks keeps the current value.
   */
  public void setStyle(final Context context, final int defStyleAttr) {
    final TypedArray typedArray = context.obtainStyledAttributes(null,
        R.styleable.DividerItemDecoration, 0, defStyleAttr);

    setColor(typedArray.getColor(6, this.color));
    setCacheColorHint(typedArray.getColor(5,
        this.cacheColorHint));
    setThickness(typedArray.getDimensionPixelSize(7,
        this.thickness));

    // Index 0 sets all four sides at once. It is read before the per-side indices 1 to 4, so a
    // side given on its own overrides it.
    if (typedArray.hasValue(0)) {
      final int padding = typedArray.getDimensionPixelSize(
          0, 0);
      setPadding(padding, padding, padding, padding);
    }

    setPaddingLeft(typedArray.getDimensionPixelSize(
        1, this.padding.left));
    setPaddingRight(typedArray.getDimensionPixelSize(
        3, this.padding.right));
    setPaddingTop(typedArray.getDimensionPixelSize(
        2, this.padding.top));
    setPaddingBottom(typedArray.getDimensionPixelSize(
        4, this.padding.bottom));

    // recycle returns the TypedArray to the framework; it must not be read afterwards.
    typedArray.recycle();

  }

  /**
   * The stroke width is set with the field, so the drawn line matches the space reserved in
   * getItemOffsets.
   */
  public DividerItemDecoration setThickness(final int thickness) {
    this.thickness = thickness;

    this.paint.setStrokeWidth(thickness);

    return this;
  }

  public DividerItemDecoration setThicknessResource(final Resources resources, final int id) {
    return setThickness(resources.getDimensionPixelSize(id));
  }

}
