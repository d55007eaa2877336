/*
 * Draws one circle per ViewPager page along a horizontal or vertical axis, plus a filled circle
 * that marks the current page or slides with the scroll, and lets taps and drags on itself move
 * the pager. setViewPager makes this view the pager's page-change listener. onPageScrolled and
 * onPageSelected then update currentPage, positionOffset and selectedPage and redraw, and each
 * event is passed on to the optional pageChangeListener. onMeasure and onDraw both read the
 * adapter count. Touch drags become fake drags on the pager, and currentPage survives
 * instance-state saving.
 */
package com.alipay.mobile.commonui.widget.hgridview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;

import com.alipay.mobile.ui.R;

public class CirclePageIndicator extends View
  implements PageIndicator
{
  /**
   * When true, the row of circles is centred on the long axis instead of starting after the
   * leading padding.
   */
  private boolean centered;
  /**
   * Optional outside listener that gets each pager event after this view has handled it.
   */
  private OnPageChangeListener pageChangeListener;
  /**
   * Id of the pointer whose x drives dragging; -1 when no gesture is active.
   */
  private int activePointerId = -1;
  /**
   * Page the pager last reported; with positionOffset it places the fill when snap is off.
   */
  private int currentPage;
  private final Paint fillPaint;
  /**
   * Set once a move passes touchSlop; until then an up counts as a tap.
   */
  private boolean isDragging;
  /**
   * X of the active pointer at the last processed event; move deltas are measured from it.
   */
  private float lastMotionX = -1.0F;
  /**
   * 0 lays circles along the width, 1 along the height; setOrientation rejects any other value.
   */
  private int orientation;
  private final Paint pagePaint;
  /**
   * Fraction from 0 up to 1 of the way from currentPage toward the next page, as onPageScrolled
   * reports it.
   */
  private float positionOffset;
  private float radius;
  /**
   * Last pager scroll state; onPageSelected moves the pages at once only when this is 0 or snap is
   * on.
   */
  private int scrollState;
  /**
   * Page the fill sits on in snap mode.
   */
  private int selectedPage;
  private boolean snap;
  private final Paint strokePaint;
  /**
   * Paging slop in pixels that a move must exceed before a drag starts.
   */
  private int touchSlop;
  /**
   * Null until setViewPager; while null, measuring returns the offered width and drawing is
   * skipped.
   */
  private ViewPager viewPager;

public CirclePageIndicator(Context context){
  this(context, null);
  }

public CirclePageIndicator(Context context, AttributeSet attrs){
  this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
  }

public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle){
  super(context, attrs, defStyle);

  // The paints are created before the edit-mode check, so they are never null, even in a layout
  // preview where no attributes are read.
  this.pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // Resource defaults are loaded first, and each styled attribute, read by index, falls back
      // to its matching default.
      if (!isInEditMode()) {
          Resources resources = getResources();
          int pageColor = resources.getColor(R.color.default_circle_indicator_page_color);
          int fillColor = resources.getColor(R.color.default_circle_indicator_fill_color);
          int defaultOrientation = resources.getInteger(R.integer.default_circle_indicator_orientation);
          int strokeColor = resources.getColor(R.color.default_circle_indicator_stroke_color);
          float strokeWidth = resources.getDimension(R.dimen.default_circle_indicator_stroke_width);
          float radius = resources.getDimension(R.dimen.default_circle_indicator_radius);
          boolean centered = resources.getBoolean(R.bool.default_circle_indicator_centered);
          boolean snap = resources.getBoolean(R.bool.default_circle_indicator_snap);
          TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
          this.centered = typedArray.getBoolean(2, centered);
          this.orientation = typedArray.getInt(0, defaultOrientation);
          this.pagePaint.setStyle(Paint.Style.FILL);
          this.pagePaint.setColor(typedArray.getColor(5, pageColor));
          this.pagePaint.setAntiAlias(true);
          this.strokePaint.setStyle(Paint.Style.STROKE);
          this.strokePaint.setColor(typedArray.getColor(8, strokeColor));
          this.strokePaint.setStrokeWidth(typedArray.getDimension(3, strokeWidth));
          this.strokePaint.setAntiAlias(true);
          this.fillPaint.setStyle(Paint.Style.FILL);
          this.fillPaint.setColor(typedArray.getColor(4, fillColor));
          this.fillPaint.setAntiAlias(true);
          this.radius = typedArray.getDimension(6, radius);
          this.snap = typedArray.getBoolean(7, snap);
          Drawable background = typedArray.getDrawable(1);
          if (background != null)
              super.setBackgroundDrawable(background);
          typedArray.recycle();
          this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
      }
}

  private int measureWidth(int measureSpec)
  {
    int result = 0;
    int mode = MeasureSpec.getMode(measureSpec);
    int size = MeasureSpec.getSize(measureSpec);
    // An EXACTLY spec, or an unbound pager, uses the given size.
    if ((mode == MeasureSpec.EXACTLY) || (this.viewPager == null))
      return size;
    // This needs the bound pager to have an adapter; setViewPager throws when binding a pager
    // without one.
    int count = this.viewPager.getAdapter().getCount();
    // Count circles of diameter 2r with gaps of r between them, plus padding and 1px. Example: 5
    // pages, r = 4, no padding: 40 + 16 + 1 = 57.
    float f = getPaddingLeft()+getPaddingRight()+count * 2 * this.radius+(count - 1)* this.radius+1.0F;
    result = (int)f;
    // Under AT_MOST the result never exceeds the offered size.
    if (mode == MeasureSpec.AT_MOST)
      result = Math.min(result, size);
    return result;
  }

  private int measureHeight(int measureSpec) {
      int result = 0;
      int mode = MeasureSpec.getMode(measureSpec);
      int size = MeasureSpec.getSize(measureSpec);
      if (mode == MeasureSpec.EXACTLY)
          result = size;
      else {
          // One circle's diameter plus top and bottom padding and 1px; r = 4 with no padding gives
          // 9.
          float f = 1.0F + (2.0F * this.radius + getPaddingTop() + getPaddingBottom());
          result = (int)f;
          if (mode == MeasureSpec.AT_MOST)
              result = Math.min(result, size);
      }
      return result;
  }

  public int getFillColor() {
      return this.fillPaint.getColor();
  }

  public int getOrientation() {
      return this.orientation;
  }

  public int getPageColor() {
      return this.pagePaint.getColor();
  }

  public float getRadius() {
      return this.radius;
  }

  public int getStrokeColor() {
      return this.strokePaint.getColor();
  }

  public float getStrokeWidth() {
      return this.strokePaint.getStrokeWidth();
  }

  public boolean isCentered() {
      return this.centered;
  }

  public boolean isSnap() {
      return this.snap;
  }

  public void notifyDataSetChanged() {
      // Only redraws; a new page count is picked up when onDraw reads the adapter again.
      invalidate();
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Nothing is drawn until a pager is bound, or while it has no pages.
    if (this.viewPager == null)
      return;
    int count = this.viewPager.getAdapter().getCount();
    if (count == 0)
      return;
    // A currentPage past the end, as after pages are removed, is clamped to the last page and this
    // frame is skipped; setCurrentItem invalidates, so the next draw shows the clamped page.
    if (this.currentPage >= count) {
      setCurrentItem(count - 1);
      return;
    }

    // "long" is the axis the circles are laid out along, "short" the one across it
    int longSize;
    int longPaddingBefore;
    int longPaddingAfter;
    int shortPaddingBefore;
    if (this.orientation == 0) {
      longSize = getWidth();
      longPaddingBefore = getPaddingLeft();
      longPaddingAfter = getPaddingRight();
      shortPaddingBefore = getPaddingTop();
    } else {
      longSize = getHeight();
      longPaddingBefore = getPaddingTop();
      longPaddingAfter = getPaddingBottom();
      shortPaddingBefore = getPaddingLeft();
    }

    // Circle centres are 3r apart.
    float spacing = this.radius * 3.0F;
    float shortOffset = shortPaddingBefore + this.radius;
    float longOffset = longPaddingBefore + this.radius;
    // Shifts the start so the block of count times spacing sits in the middle of the padded
    // length. Example: 200px, no padding, 4 pages, r = 4: spacing 12, offset 4 + 100 - 24 = 80.
    if (this.centered)
      longOffset += (longSize - longPaddingBefore - longPaddingAfter) / 2.0F - count * spacing / 2.0F;

    // Shrinks the page circles by half the stroke width, so their fill ends at the inner edge of
    // the outline drawn at the full radius.
    float pageRadius = this.radius;
    if (this.strokePaint.getStrokeWidth() > 0.0F)
      pageRadius -= this.strokePaint.getStrokeWidth() / 2.0F;

    for (int page = 0; page < count; page++) {
      float drawLong = longOffset + page * spacing;
      float drawX;
      float drawY;
      if (this.orientation == 0) {
        drawX = drawLong;
        drawY = shortOffset;
      } else {
        drawX = shortOffset;
        drawY = drawLong;
      }
      // Page paint with zero alpha skips the fill pass.
      if (this.pagePaint.getAlpha() > 0)
        canvas.drawCircle(drawX, drawY, pageRadius, this.pagePaint);
      // The outline is drawn only when a positive stroke width has made pageRadius smaller.
      if (pageRadius != this.radius)
        canvas.drawCircle(drawX, drawY, this.radius, this.strokePaint);
    }

    // Snap mode fills only the selected page. Otherwise the fill follows the scroll by the
    // fraction of a page scrolled. Example: page 2, offset 0.5, r = 4: 24 + 6 = 30.
    int fillPage;
    if (this.snap)
        fillPage = this.selectedPage;
    else{
        fillPage = this.currentPage;
    }

      // Example with snap on: selected page 3, r = 4 gives an offset of 36, and positionOffset is
      // ignored.
      float fillOffset = fillPage * spacing;
      if (!this.snap)
            fillOffset += this.positionOffset * spacing;

      float fillX;
      float fillY;
      if (this.orientation == 0)
      {
          fillX = longOffset + fillOffset;
          fillY = shortOffset;
      }
      else
      {
          fillX = shortOffset;
          fillY = longOffset + fillOffset;
      }
      // Drawn last, at the full radius, so it lies over the page circle beneath it.
      canvas.drawCircle(fillX, fillY, this.radius, this.fillPaint);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // measureWidth sizes the long axis and measureHeight the short one, so vertical orientation
    // swaps which spec each one gets.
    if (this.orientation == 0){
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }else{
        setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
    }

  }

  public void onPageScrollStateChanged(int state)
  {
    // Stored so onPageSelected can tell whether the pager is idle.
    this.scrollState = state;
    if (this.pageChangeListener != null)
      this.pageChangeListener.onPageScrollStateChanged(state);
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Called again and again during a scroll; position is the first visible page and
    // positionOffset the fraction past it, and together they drive the fill when snap is off.
    this.currentPage = position;
    this.positionOffset = positionOffset;
    invalidate();
    if (this.pageChangeListener != null)
      this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  public void onPageSelected(int position)
  {
    // Without snap, a selection that arrives mid-scroll is left to onPageScrolled so the fill
    // keeps sliding; when idle (state 0) or in snap mode, both pages jump at once.
    if ((this.snap) || (this.scrollState == 0))
    {
      this.currentPage = position;
      this.selectedPage = position;
      invalidate();
    }
    if (this.pageChangeListener != null)
      this.pageChangeListener.onPageSelected(position);
  }

  public void onRestoreInstanceState(Parcelable state)
  {
    // The cast expects the SavedState built by onSaveInstanceState; its currentPage fills both
    // currentPage and selectedPage, and requestLayout brings a fresh measure and draw.
    CirclePageIndicator.SavedState savedState = (CirclePageIndicator.SavedState)state;
    super.onRestoreInstanceState(savedState.getSuperState());
     this.currentPage =  savedState.currentPage;
     this.selectedPage =  savedState.currentPage;
    requestLayout();
  }

  public Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    CirclePageIndicator.SavedState savedState = new CirclePageIndicator.SavedState(superState);
    // selectedPage is not saved on its own, because restoring copies currentPage into it.
    savedState.currentPage = this.currentPage;
    return savedState;
  }

  public boolean onTouchEvent(MotionEvent event)
  {
     // Events the base View consumes are not handled further here.
     if (super.onTouchEvent(event))
         return true;

     // With no bound pager, or one with no pages, the event is not consumed.
     if ((this.viewPager == null) || (this.viewPager.getAdapter().getCount() == 0))
         return false;

    // Masking strips the pointer index bits, so multi-touch actions compare as their base action.
    int action = event.getAction() & MotionEvent.ACTION_MASK;
  switch (action){
      case MotionEvent.ACTION_DOWN:
          // A new gesture records the first pointer and its x as the drag origin.
          this.activePointerId = MotionEventCompat.getPointerId(event, 0);
          this.lastMotionX = event.getX();
          break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
      {
          // An up or cancel without a drag is a tap, with a dead zone one sixth of the width
          // either side of the centre. Example: width 300 gives a dead zone from 100 to 200, and a
          // tap at x 80 on page 2 moves to page 1.
          if (!this.isDragging) {
              int count = this.viewPager.getAdapter().getCount();
              int width = getWidth();
              float halfWidth = width / 2.0F;
              float sixthWidth = width / 6.0F;
              if ((this.currentPage > 0) && (event.getX() < halfWidth - sixthWidth)) {
                  // A cancel in a tap region is still consumed but changes no page.
                  if (action != MotionEvent.ACTION_CANCEL)
                      this.viewPager.setCurrentItem(this.currentPage - 1);
                  return true;
              }
              if ((this.currentPage < count - 1) && (event.getX() > halfWidth + sixthWidth)) {
                  if (action != MotionEvent.ACTION_CANCEL)
                      this.viewPager.setCurrentItem(this.currentPage + 1);
                  return true;
              }
          }
          // Ending a gesture clears the drag state and ends any fake drag, so the pager is
          // released.
          this.isDragging = false;
          this.activePointerId = -1;
          if (this.viewPager.isFakeDragging())
              this.viewPager.endFakeDrag();
      }
      break;

      case MotionEvent.ACTION_MOVE:
      {
          // Only the active pointer is followed; its id stays valid when pointer indices shift.
          int pointerIndex = MotionEventCompat.findPointerIndex(event, this.activePointerId);
          float x = MotionEventCompat.getX(event, pointerIndex);
          float deltaX = x - this.lastMotionX;
          // Movement under touchSlop never starts a drag; once the slop is passed, dragging stays
          // on until up or cancel.
          if ((!this.isDragging) && (Math.abs(deltaX) > this.touchSlop))
              this.isDragging = true;
          if (this.isDragging)
          {
              // lastMotionX advances only while dragging, so before the slop is crossed deltaX
              // grows from the down position.
              this.lastMotionX = x;
              // Starts a fake drag when first needed; if beginFakeDrag returns false, this move is
              // dropped but lastMotionX has already advanced.
              if ((this.viewPager.isFakeDragging()) || (this.viewPager.beginFakeDrag())){
                  this.viewPager.fakeDragBy(deltaX);
              }
          }
      }
      break;
      // A new finger takes over, and its x and id become the drag reference.
      case MotionEvent.ACTION_POINTER_DOWN: {
          int  index = MotionEventCompat.getActionIndex(event);
          this.lastMotionX = MotionEventCompat.getX(event, index);
          this.activePointerId = MotionEventCompat.getPointerId(event, index);
      }
      break;
      case MotionEvent.ACTION_POINTER_UP:
      {
          int pointerIndex = MotionEventCompat.getActionIndex(event);
          // If the active pointer lifts, control passes to another one: index 1 when index 0
          // lifted, otherwise index 0.
          if (MotionEventCompat.getPointerId(event, pointerIndex) == this.activePointerId) {
              int newPointerIndex;
              if (pointerIndex == 0) {
                  newPointerIndex = 1;
              } else {
                  newPointerIndex = 0;
              }
              this.activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
          }
          // Resets lastMotionX to the now-active pointer so the next move does not jump.
          this.lastMotionX = MotionEventCompat.getX(event, MotionEventCompat.findPointerIndex(event, this.activePointerId));
      }
      break;
  }
    // Every handled action is consumed, so this view keeps receiving the rest of the gesture.
    return true;
}

public void setCentered(boolean centered)
{
    this.centered = centered;
    invalidate();
    }

public void setCurrentItem(int item){
    // Requires a bound pager; it sets currentPage directly as well as moving the pager.
    if (this.viewPager == null)
        throw new IllegalStateException("ViewPager has not been bound.");

    this.viewPager.setCurrentItem(item);
    this.currentPage = item;
    invalidate();
}
  public void setFillColor(int fillColor){
      this.fillPaint.setColor(fillColor);
      invalidate();
  }
  public void setOnPageChangeListener(OnPageChangeListener listener){
      this.pageChangeListener = listener;
  }
  public void setOrientation(int orientation){
      // Only 0 and 1 are accepted; requestLayout is needed because orientation swaps the measured
      // axes.
      switch (orientation)
      {
      case 0:
      case 1:
          this.orientation = orientation;
          requestLayout();
          return;
      }
      throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
  }
public void setPageColor(int pageColor){
    this.pagePaint.setColor(pageColor);
   invalidate();
    }
  public void setRadius(float radius){
      this.radius = radius;
      invalidate();
  }
  public void setSnap(boolean snap){
      this.snap = snap;
      invalidate();
  }
public void setStrokeColor(int strokeColor){
    this.strokePaint.setColor(strokeColor);
    invalidate();
}
  public void setStrokeWidth(float strokeWidth){
      this.strokePaint.setStrokeWidth(strokeWidth);
      invalidate();
}
public void setViewPager(ViewPager pager){
    // Binding the same pager again does nothing; a previous pager has its listener cleared so it
    // stops driving this view.
    if (this.viewPager == pager)
        return;
    if (this.viewPager != null)
        this.viewPager.setOnPageChangeListener(null);
    // An adapter is required at bind time because measuring and drawing read its count.
    if (pager.getAdapter() == null)
        throw new IllegalStateException("ViewPager does not have adapter instance.");

    this.viewPager = pager;
    this.viewPager.setOnPageChangeListener(this);
    invalidate();
}
  public void setViewPager(ViewPager pager, int initialPosition){
       // Binds first, because setCurrentItem throws when no pager is bound.
       setViewPager(pager);
       setCurrentItem(initialPosition);
}

/**
 * Parcelable state that holds currentPage after the base View state; writeToParcel and the parcel
 * constructor must keep the same order.
 */
static class SavedState extends View.BaseSavedState
{
  /**
   * Android uses CREATOR to rebuild this state from a parcel.
   */
  public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<CirclePageIndicator.SavedState>()
  {
    public CirclePageIndicator.SavedState createFromParcel(Parcel myParcel)
    {
      return new CirclePageIndicator.SavedState(myParcel);
    }

    public CirclePageIndicator.SavedState[] newArray(int size)
    {
      return new CirclePageIndicator.SavedState[size];
    }
  };
  int currentPage;

  private SavedState(Parcel in)
  {
    super(in);
    this.currentPage = in.readInt();
  }

  public SavedState(Parcelable superState)
  {
    super(superState);
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.currentPage);
  }
}
}
