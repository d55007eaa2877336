/*
 * A ViewGroup that mounts both child views and bare drawables into one keyed list and draws them
 * in mount order. Each mounted item gets the key one past the largest key in use. Views and
 * drawables are also kept in separate maps under that same key. During dispatchDraw,
 * getChildDrawingOrder flushes the drawables mounted before the next view, and any drawables left
 * over are drawn after super.dispatchDraw. clean empties every map and stacks the drawables, which
 * recycle later hands back to the component pools, so recycle only has work after a clean.
 */
package com.lorrezo.android.mist.flex.node.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.util.SparseArrayCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.node.pool.Component;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Stack;

public abstract class BaseContainer extends ViewGroup {

  /**
   * Holds every mounted view or drawable by key. Because keys only grow, iterating by index
   * follows mount order.
   */
  final SparseArrayCompat mountedItems = new SparseArrayCompat();
  private final InterleavedDispatchDraw interleavedDispatchDraw = new InterleavedDispatchDraw();
  private final SparseArrayCompat views = new SparseArrayCompat();
  private final SparseArrayCompat drawables = new SparseArrayCompat();

  /**
   * Cached child indexes. They are rebuilt lazily whenever drawingOrderDirty is set by mount,
   * unmount or clean.
   */
  private int[] childDrawingOrder = new int[0];
  private boolean drawingOrderDirty;

  private final Stack recycledDrawables = new Stack();

  public BaseContainer(Context context) {
    this(context, null);
  }

  public BaseContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Lets the group draw itself. The custom drawing order makes the framework consult
    // getChildDrawingOrder.
    setWillNotDraw(false);
    setChildrenDrawingOrderEnabled(true);
  }

  public void clean() {
    int size = drawables.size();
    for (int i = 0; i < size; i++) {
      Drawable drawable = (Drawable) drawables.valueAt(i);
      // Detached so a drawable waiting for the pool no longer invalidates this container.
      drawable.setCallback(null);
      recycledDrawables.push(drawable);
    }

    drawables.clear();
    mountedItems.clear();
    views.clear();

    childDrawingOrder = new int[0];

    drawingOrderDirty = true;
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // Accepts every drawable, so invalidations from mounted drawables are not ignored by the View
    // base class.
    return true;
  }

  @Override
  public void addView(View child, int index,
      ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // Every added child is also mounted and gets the next key.
    mountItem(child);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    interleavedDispatchDraw.begin(canvas);
    super.dispatchDraw(canvas);
    // Draws the drawables mounted after the last child view.
    if (interleavedDispatchDraw.hasPendingDraws()) {
      interleavedDispatchDraw.drawPending();
    }
    interleavedDispatchDraw.finish();
  }

  @Override
  protected int getChildDrawingOrder(int childCount, int index) {
    if (drawingOrderDirty) {
      final int count = getChildCount();
      // Grows with 5 spare slots, so adding a few children does not force a reallocation each
      // time.
      if (childDrawingOrder.length < count) {
        childDrawingOrder = new int[count + 5];
      }

      final int viewCount = views.size();
      for (int i = 0; i < viewCount; i++) {
        View mountedView = (View) views.valueAt(i);
        // Views are iterated by key. For example, views with keys 0 and 2 at child indexes 1 and 0
        // give the order [1, 0].
        childDrawingOrder[i] = indexOfChild(mountedView);
      }

      drawingOrderDirty = false;
    }

    // Draws the drawables that sit before the next view whenever this is called inside a draw
    // pass.
    if (interleavedDispatchDraw.hasPendingDraws()) {
      interleavedDispatchDraw.drawPending();
    }

    return childDrawingOrder[index];
  }

  public void mountItem(Object content) {
    // The new key follows the largest key in use, so keys stay in mount order.
    final int size = mountedItems.size();
    // For example, keys {0, 2} give a new key of 3. Gaps left by unmounts are never reused.
    final int index = size == 0 ? 0 : mountedItems.keyAt(size - 1) + 1;
    mountedItems.put(index, content);

    if (content instanceof View) {
      drawingOrderDirty = true;
      views.put(index, (View) content);
    } else if (content instanceof Drawable) {
      Drawable drawable = (Drawable) content;
      drawables.put(index, drawable);

      // Matches the drawable's visibility to the container's. The callback routes the drawable's
      // invalidations back to this container.
      drawable.setVisible(getVisibility() == View.VISIBLE, false);
      drawable.setCallback(this);
      invalidate();
    }
  }

  public void recycle() {
    while (!recycledDrawables.empty()) {
      Drawable drawable = (Drawable) recycledDrawables.pop();
      Component component =
          Component.getComponent((Class) drawable.getClass());
      if (null != component) {
        ComponentPools.release(getContext(), component, drawable);
      }
    }
  }

  public void remountView(Object content) {
    // The content gets a fresh key at the end, so it draws after everything mounted earlier.
    mountItem(content);
  }

  @Override
  public void removeView(View view) {
    super.removeView(view);
    unMountItem(view);
  }

  public void unMountItem(Object content) {
    // Compares by identity. Content that is not mounted is only logged.
    final int index = mountedItems.indexOfValue(content);
    if (index < 0) {
      KbdLog.e("already removed view.");
    } else {
      final int key = mountedItems.keyAt(index);
      mountedItems.removeAt(index);

      if (content instanceof View) {
        // Forces getChildDrawingOrder to rebuild the order without this view.
        drawingOrderDirty = true;
        views.remove(key);
      }
    }
  }

  // Draws mounted drawables in mount order, interleaved with the child views.
  class InterleavedDispatchDraw {

    Canvas canvas;
    int drawIndex;
    int drawCount;

    void begin(Canvas canvas) {
      this.canvas = canvas;
      drawIndex = 0;
      // Snapshot of the item count for this pass. hasPendingDraws compares against it.
      drawCount = mountedItems.size();
    }

    boolean hasPendingDraws() {
      return canvas != null && drawIndex < drawCount;
    }

    void drawPending() {
      if (canvas == null) {
        return;
      }
      // Resumes from the last view reached and draws drawables until it meets the next view. It
      // then stores the position just past that view, so the next call continues from there.
      int start = drawIndex;
      int end = mountedItems.size();
      for (int i = start; i < end; i++) {
        final Object mountedView = mountedItems.valueAt(i);
        final boolean isView = mountedView instanceof View;
        if (isView) {
          drawIndex = i + 1;
          return;
        } else {
          ((Drawable) mountedView).draw(canvas);
        }
      }
      // No view is left, so every remaining drawable has been drawn.
      drawIndex = drawCount;
    }

    void finish() {
      // Without a canvas, drawPending does nothing outside a dispatchDraw pass.
      canvas = null;
    }
  }
}
