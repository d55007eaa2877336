/*
 * Header-aware grid that adds app-specific drag rules, divider drawing and reorder animations to
 * its base drag grid. When the adapter reports locked items, the row starting at position 12
 * cannot move. When it reports fixed items, positions 5 and 6 cannot move. Apps the adapter marks
 * immovable get a lock overlay instead of a drag. isReorderable sets the lock state, either
 * lockMode for every immovable cell outside edit mode or isLocking for one cell in edit mode, and
 * onTouchEvent clears that state when a pointer goes up or the gesture is cancelled. The draw and
 * animation code skip the same protected cells, so gaps in the dividers and in the shift
 * animations match the cells that never move.
 */
package com.alipay.android.phone.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.alipay.android.phone.home.manager.BaseAppsItemAdapter;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.draggridview.GridViewWithHeaderAndFooter;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class DragReorderGridView extends GridViewWithHeaderAndFooter {
    /**
     * This field is static and not final, but the constants below are computed from it once when
     * the class loads, so changing it later does not move the protected ranges.
     */
    public static int columnCount = 4;
    /**
     * 3 × 4 = 12: with locked items, positions 12 to 15 (the fourth row) form a row that can't be
     * dragged, shifted or animated.
     */
    public static  final int protectedStart = 3 * columnCount;
    /**
     * 4 + 1 = 5: with fixed items, positions 5 and 6 (second row, second and third column) stay
     * put.
     */
    public static final int protectedPosition = columnCount + 1;
    /**
     * Both limits are 3 × 4 = 12 with the default column count.
     */
    public static int pendingLimit = 3*columnCount;
    public static int editLimit = 3*columnCount;

    /**
     * Single-cell lock used in edit mode; lockingPosition holds the raw grid position of the
     * locked cell, or -1 when no cell is locked.
     */
    private boolean isLocking = false;
    private int lockingPosition;
    /**
     * True while every immovable cell is shown with the lock overlay outside edit mode;
     * unlockCells clears it.
     */
    private boolean lockMode =false;
    private final String tag = "DragReorderGridView";

    public DragReorderGridView(Context context) {
        this(context, null);
    }

    public DragReorderGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public DragReorderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lockingPosition = -1;
    }

    /**
     * Unwraps the header/footer adapter so the instanceof checks below see the app adapter rather
     * than the wrapper.
     */
    ListAdapter getRealAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof HeaderViewGridAdapter) {
            adapter = ((HeaderViewGridAdapter) adapter).getWrappedAdapter();
        }


        return adapter;
    }

    public boolean isLockMode(){
        return lockMode;
    }

    @Override
    protected boolean isReorderable(int position, boolean isEditMode) {
        // The range checks use the position translated by reCaculatePosition, while lock visuals
        // and lockingPosition keep the raw position.
        int realPosition = reCaculatePosition(position);
        if(!isEditMode){
            // With locked items, realPosition 13 falls in 12 to 15 and is refused.
            if(hasLockedItems() &&  realPosition >= (protectedStart) && (realPosition < protectedStart + columnCount )){
                return false;
            }

            if(hasFixedItems() && (realPosition == protectedPosition
                    || realPosition == (protectedPosition + 1))){
                return false;
            }

            // Not in edit mode: a movable position clears any lock overlays left over and starts
            // the drag.
            if (isPositionReorderable(realPosition)) {
                if (canMovePosition(realPosition)) {
                    unlockCells();
                    return true;
                } else {
                    // Nothing to mark if only header cells exist or the overlays are already
                    // shown.
                    if (getCount() <= getHeaderViewCount() * getNumColumns() || lockMode) {
                        return false;
                    }

                    // mark every cell that cannot be moved as locked
                    for (int i = getHeaderViewCount() * getNumColumns(); i < getCount(); i++) {
                        // i is a raw grid position starting after the header cells; it is
                        // translated for the movability check but used raw for the cell view.
                        boolean locking = !canMovePosition(reCaculatePosition(i));
                        setCellLocking(i, locking);
                    }

                    // lockMode stays set until unlockCells runs on touch up or cancel, or when a
                    // movable cell is next dragged.
                    lockMode = true;
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // In edit mode the same protected rows and the adapter's own veto are combined; &&
            // binds tighter than ||, so any of the three conditions refuses the drag.
            if(hasLockedItems() &&  realPosition >= (protectedStart) && (realPosition < protectedStart + columnCount ) || (hasFixedItems() &&  (realPosition == protectedPosition || (realPosition == protectedPosition + 1)))
                    || !isPositionReorderable(realPosition)){
                return false;
            }
            if (canMovePosition(realPosition)) {
                return true;
            }

            // An immovable app in edit mode ends the drag, leaves edit mode (telling the listener
            // whether anything moved), then locks just this cell.
            finishDrag();

            if(mIsEditMode){
                mOrigPosition = -1;
                mIsEditMode = false;
                updateEditingPosition(-1);
                if (mDragReorderListener != null) {
                    mDragReorderListener.onQuitEditMode(appHasMoved);
                }
                invalidate();
            }
            // The raw position is stored so cancelLock can remove the overlay when the finger
            // lifts.
            isLocking = true;
            lockingPosition = position;
            setCellLocking(position, true);
            return false;
        }
    }

    /**
     * A position counts as movable when the adapter is not a BaseAppsItemAdapter or has no app
     * there; otherwise the adapter's isAppMovable decides, and the logged isMovable value is for
     * tracing only.
     */
    private boolean canMovePosition(int position) {
        if (getRealAdapter() != null && getRealAdapter() instanceof BaseAppsItemAdapter) {
            BaseAppsItemAdapter adapter = (BaseAppsItemAdapter) getRealAdapter();
            App app = adapter.getAppAt(position);
            if(app == null){
                return true;
            } else {
                LoggerFactory.getTraceLogger().print(tag," app :" + app.getName("") + " isMoveable:" + app.isMovable(""));
                return adapter.isAppMovable(app);
            }

        }

        return true;
    }

    /**
     * Adapters that don't implement DragReorderListAdapter, including a null adapter, allow every
     * position.
     */
    private boolean isPositionReorderable(int position) {
        if (getRealAdapter() instanceof DragReorderListAdapter) {
            return ((DragReorderListAdapter) getRealAdapter()).isPositionReorderable(position);
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking out the pointer index lets the pointer up and pointer down actions match below.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only the primary pointer's up or cancel event ends lock or drag handling.
                if(ev.getActionIndex() == 0)
                {
                    if(isLocking){
                        cancelLock(lockingPosition);
                    } else {
                        unlockCells();
                        // A drag that ended at a different slot than it started goes through
                        // quitEditMode; otherwise the drag just finishes.
                        if (mIsDragging && (mOrigPosition != mEditingPosition)) {
                            LoggerFactory.getTraceLogger().print(tag, "move cancel, origPosition != mEditPosition, " + mOrigPosition + "," + mEditingPosition);
                            quitEditMode();
                        }else {
                            finishDrag();
                        }

                    }
                }
                break;
            // A secondary finger lifting clears the single-cell lock. If the primary pointer is
            // the one lifting, the drag ends and the event is consumed without reaching the base
            // grid.
            case MotionEvent.ACTION_POINTER_UP:
                if(isLocking){
                    cancelLock(lockingPosition);
                }
                if(ev.getActionIndex() == 0){
                    unlockCells();
                    finishDrag();
                    return true;
                }
                break;
            // A second finger going down only clears a pending lock and then reaches the base
            // grid; otherwise it is consumed here, so multi-touch never reaches the base grid.
            case MotionEvent.ACTION_POINTER_DOWN:
                if(isLocking){
                    cancelLock(lockingPosition);
                    break;
                }
                return true;
            default:
                break;
        }
        boolean consume = true;
        // If the base handler throws, the error is logged and the event is still reported as
        // consumed.
        try{
            consume = super.onTouchEvent(ev);
        }catch (Exception e)
        {
            LoggerFactory.getTraceLogger().error(tag,e.getLocalizedMessage());
        }
        return consume;

    }



    /**
     * The parameter shadows the field: the overlay is removed at the passed position before the
     * field is reset to -1.
     */
    private void cancelLock(int lockingPosition) {
        this.isLocking = false;
        setCellLocking(lockingPosition, false);
        this.lockingPosition = -1;
    }

    private void unlockCells() {

        // Same bounds as the marking loop in isReorderable, so it clears exactly the cells that
        // loop could have locked.
        if (getCount() <= getHeaderViewCount() * getNumColumns() || !lockMode) {
            return;
        }

        for (int i = getHeaderViewCount()* getNumColumns(); i < getCount(); i++) {
            setCellLocking(i, false);
        }

        lockMode = false;
    }


    @Override
    protected void setCellEditing(int position, boolean isEditing, boolean animation) {
        // The icon and selected state are refreshed on every call. The visibility switch is
        // skipped when the edit button already shows the target state, so hideView never runs
        // twice and overwrites the stored visibility with INVISIBLE.
        View content = findViewByPosition(position);
        if (content != null && content instanceof ViewGroup) {
            View editButton = ((ViewGroup) content).findViewById(mEditActionViewId);
            if (editButton != null) {

                if (editButton instanceof ImageView && mActionIconResId > 0) {
                    ((ImageView) editButton).setImageResource(mActionIconResId);
                }
                content.setSelected(isEditing);

                if (isEditing && editButton.getVisibility() == View.VISIBLE
                        || !isEditing && editButton.getVisibility() != View.VISIBLE) {
                    return;
                }

                LoggerFactory.getTraceLogger().print(tag, "setCellEditing,position:" +position + ",isEditing:" + isEditing);

                editButton.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                editButton.setOnClickListener(isEditing ? mEditActionOnClickListener : null);

                View tipTv = content.findViewById(R.id.app_tip);
                View badgeView = content.findViewById(R.id.app_badge);
                View contentView = content.findViewById(R.id.app_content);

                if (isEditing) {
                    hideView(tipTv);
                    hideView(contentView);
                    hideView(badgeView);
                } else {
                    // Leaving edit mode without animation does not restore the tip, content and
                    // badge views here.
                    if (animation) {
                        showView(tipTv);
                        showView(contentView);
                        showView(badgeView);
                    }
                }
            }
        }
    }

    /**
     * Adapters other than BaseAppsItemAdapter report no locked items, so no locked row is
     * protected.
     */
    private boolean hasLockedItems(){
        if (getRealAdapter() != null && getRealAdapter() instanceof BaseAppsItemAdapter) {
            return ((BaseAppsItemAdapter) getRealAdapter()).hasLockedItems();
        }

        return false;
    }

    /**
     * Adapters other than BaseAppsItemAdapter report no fixed items, so positions 5 and 6 are
     * treated like any other.
     */
    private boolean hasFixedItems(){

        if (getRealAdapter() != null && getRealAdapter() instanceof BaseAppsItemAdapter) {
            return ((BaseAppsItemAdapter) getRealAdapter()).hasFixedItems();
        }

        return false;
    }

    /**
     * Adapters other than BaseAppsItemAdapter give 0.
     */
    private int getLockedCount(){

        if (getRealAdapter() != null && getRealAdapter() instanceof BaseAppsItemAdapter) {
            return ((BaseAppsItemAdapter) getRealAdapter()).getLockedCount();
        }

        return 0;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // If measuring throws, getDefaultSize with a minimum of 0 takes the spec size for EXACTLY
        // and AT_MOST specs and gives 0 for UNSPECIFIED.
        try{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }catch (Exception e)
        {
            setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));
            LoggerFactory.getTraceLogger().error(tag, e.toString());
        }

    }

    @Override
    protected void onDispatchDraw(Canvas canvas) {
        // Dividers are drawn before super.onDispatchDraw, so the children paint over the lines.
        mCurrentFirstVisibleItem = getFirstVisiblePosition();

        try {
            int startIndex = mCurrentFirstVisibleItem;

            int childCount = getChildCount();
            if (childCount > 0) {
                int visibleHeaderGridNum = 0;
                // Header cells take columnCount × header count positions. With one header and the
                // first visible item at 0, visibleHeaderGridNum is 4, so localView is child 4, the
                // first non-header cell; once position 4 or later is first, it is 0.
                if (startIndex < columnCount * getHeaderViewCount()) {
                    visibleHeaderGridNum = columnCount * getHeaderViewCount() - startIndex;
                }

                View localView = getChildAt(visibleHeaderGridNum);
                LoggerFactory.getTraceLogger().print(tag, "mCurrentFirstVisibleItem " + mCurrentFirstVisibleItem + ", visibleHeaderGridNum " + visibleHeaderGridNum +
                        ",localView " + localView);
                if (localView == null) {
                    super.onDispatchDraw(canvas);
                    return;
                }
                int remainderCount = 0;

                // Counts a partly filled last row: 10 children give row 2 and remainderCount 1, so
                // the loop at the end draws three row lines.
                if ((childCount % columnCount) > 0)
                {
                    remainderCount ++;
                }

                int row = childCount / columnCount;

                int mScreenWidth = getMeasuredWidth();
                // Column boundaries: a width of 1080 gives cells 270 wide and vertical lines at x
                // = 270, 540 and 810.
                int mGridItemWidth = mScreenWidth / columnCount;

                Paint mLayerPaint = new Paint();
                mLayerPaint.setStyle(Paint.Style.STROKE);
                mLayerPaint.setColor(this.getContext().getResources().getColor(R.color.grid_divider));


                View lastChild =  getChildAt(childCount - 1);


                // One vertical divider per interior column boundary, i = 1 to columnCount − 1.
                for (int i = 1; i < columnCount; i++) {
                    if(this.hasLockedItems()){
                        // The locked row starts at grid position 12 plus the header cells; delta
                        // is its child index. With one header and the first visible item at 0,
                        // delta is 16.
                        if(mCurrentFirstVisibleItem <=  3* columnCount + columnCount * getHeaderViewCount()){
                            int delta = 3* columnCount + columnCount * getHeaderViewCount() - mCurrentFirstVisibleItem;
                            if(delta >= 0 && delta< childCount){
                                View childAt = getChildAt(delta);
                                if(delta > 0){
                                    // 4 × 1 / 2 = 2 in integer maths, the middle boundary, where
                                    // fixed positions 5 and 6 meet. Here the line covers
                                    // localView's row, skips one row height, then resumes down to
                                    // the top of the locked row.
                                    if(hasFixedItems() && (i == (columnCount * 1/2))){
                                        if(mCurrentFirstVisibleItem == (columnCount * 0)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                    localView.getBottom(), mLayerPaint);
                                            canvas.drawLine(mGridItemWidth * i ,localView.getBottom() + localView.getHeight() - 1, mGridItemWidth * i,
                                                    childAt.getTop(), mLayerPaint);
                                        } else if(mCurrentFirstVisibleItem == (columnCount * 1)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getBottom() - 1, mGridItemWidth * i,
                                                    childAt.getTop(), mLayerPaint);
                                        } else if(mCurrentFirstVisibleItem == (columnCount * 2)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                    childAt.getTop(), mLayerPaint);
                                        }

                                    } else {
                                        canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                childAt.getTop(), mLayerPaint);
                                    }


                                }
                                // Below the locked row the divider resumes down to the last child,
                                // so the locked row itself gets no vertical lines.
                                canvas.drawLine(mGridItemWidth * i ,childAt.getBottom() - 1, mGridItemWidth * i,
                                        lastChild.getBottom(), mLayerPaint);
                            } else if(delta > 0) {
                                View childAt = getChildAt(childCount - 1);
                                if(delta > 0){
                                    if(hasFixedItems() && (i == (columnCount * 1/2))){
                                        if(mCurrentFirstVisibleItem == (columnCount * 0)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                    localView.getBottom(), mLayerPaint);
                                            canvas.drawLine(mGridItemWidth * i ,localView.getBottom() + localView.getHeight() - 1, mGridItemWidth * i,
                                                    childAt.getBottom(), mLayerPaint);
                                        } else if(mCurrentFirstVisibleItem == (columnCount * 1)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getBottom() - 1, mGridItemWidth * i,
                                                   childAt.getBottom(), mLayerPaint);
                                        } else if(mCurrentFirstVisibleItem == (columnCount * 2)){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                    childAt.getBottom(), mLayerPaint);
                                        }

                                    } else {
                                        if(canvas!=null&& localView!=null&&childAt!=null){
                                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                                    childAt.getBottom(), mLayerPaint);
                                        }

                                    }


                                }
                            } else {
                                canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                        lastChild.getBottom(), mLayerPaint);
                            }
                        } else {
                            // The first visible item is past the start of the locked row, so a
                            // full-height line is drawn.
                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                    lastChild.getBottom(), mLayerPaint);
                        }
                    } else {
                        // No locked items: the middle boundary still leaves the one-row gap for
                        // the fixed cells, and any other first-visible value gets a full line.
                        if(hasFixedItems() && (i == (columnCount * 1/2))){
                            if(mCurrentFirstVisibleItem == (columnCount * 0)){
                                canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                        localView.getBottom(), mLayerPaint);
                                canvas.drawLine(mGridItemWidth * i ,localView.getBottom() + localView.getHeight() - 1, mGridItemWidth * i,
                                        lastChild.getBottom(), mLayerPaint);
                            } else if(mCurrentFirstVisibleItem == (columnCount * 1)){
                                canvas.drawLine(mGridItemWidth * i ,localView.getBottom() - 1, mGridItemWidth * i,
                                        lastChild.getBottom(), mLayerPaint);
                            } else {
                                canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                        lastChild.getBottom(), mLayerPaint);
                            }

                        } else {
                            canvas.drawLine(mGridItemWidth * i ,localView.getTop() - 1, mGridItemWidth * i,
                                    lastChild.getBottom(), mLayerPaint);
                        }
                    }
                }

                // The top edge of the first non-header cell gets a horizontal line across the full
                // width.
                int topY = localView.getTop();

                canvas.drawLine(0, topY, getWidth(), topY, mLayerPaint);


                // One line along the bottom of child 0, 4, 8 and so on per row of children, the
                // partial last row included.
                for (int i = 1; i < (row + remainderCount + 1); i++) {
                    View childAt = getChildAt(columnCount * (i -1));
                    canvas.drawLine(0, childAt.getBottom() - 1, getWidth(), childAt.getBottom() - 1, mLayerPaint);

                }
            }

            // An exception anywhere, including inside super, is logged; if it happens before this
            // call, the children are not drawn this frame.
            super.onDispatchDraw(canvas);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(tag, "onDispatchDraw" +  e.toString());
        }
    }

    @Override
    protected void animationReorder(int oldPosition, int newPosition) {

        // Each view that shifts starts offset by the distance from its old slot and slides to 0.
        // Moving forward, the item now at i came from i + 1, so it starts one cell to the right,
        // or from the next row's first column at a row end (i = 3: −3 widths, +1 height).
        boolean isForward = (newPosition > oldPosition);
        if (isForward) {
            View postAnimView;
            for (int i = Math.min(oldPosition, newPosition); i < Math.max(oldPosition, newPosition); i++) {

                // Protected cells never shift, so they get no animation.
                if(hasLockedItems() &&  (i >= (protectedStart) && (i < protectedStart + columnCount))){
                    continue;
                }

                if(hasFixedItems() && (i == protectedPosition
                        || (i == (protectedPosition + 1)))){
                    continue;
                }

                if ((postAnimView = findViewByPosition(i)) != null) {
                    TranslateAnimation animation = null;
                    int width = postAnimView.getWidth();
                    int height = postAnimView.getHeight();
                    int moveXTarget = width;
                    int moveYTarget = 0;
                    // i = 11: the item came from 16, past the locked row 12 to 15, so it starts 3
                    // widths left and 2 rows down.
                    if(hasLockedItems() &&  (i +1) == protectedStart && ((i + 1) % getNumColumns()) == 0){
                        moveXTarget = - width * (getNumColumns() - 1);
                        moveYTarget = height + height;

                    } else if(hasFixedItems() && ( i + 1) == (protectedPosition)){
                        moveXTarget = width * (getNumColumns() - 1);
                        moveYTarget = 0;

                    }else if(hasFixedItems() && i ==  (protectedPosition + 2)){
                        moveXTarget = - width * (getNumColumns() - 1);
                        moveYTarget = height;

                    }  else if (((i + 1) % getNumColumns()) == 0) {
                        moveYTarget = height;
                        moveXTarget = - width * (getNumColumns() - 1);
                    }

                    animation = new TranslateAnimation(Animation.ABSOLUTE, moveXTarget,
                            Animation.ABSOLUTE, 0,
                            Animation.ABSOLUTE, moveYTarget,
                            Animation.ABSOLUTE, 0);
                    // fillAfter is false, so after 150 ms the view is drawn at its laid-out slot
                    // again.
                    animation.setDuration(150);
                    animation.setFillEnabled(true);
                    animation.setFillAfter(false);

                    postAnimView.clearAnimation();
                    postAnimView.startAnimation(animation);
                }
            }
        } else {
            // Moving backward, the item now at i came from i − 1: it starts one cell left, or at
            // the previous row's last column when i is a multiple of the column count (+3 widths,
            // −1 height). (i + n) % n equals i % n for these non-negative positions.
            for (int i = Math.max(oldPosition, newPosition); i > Math.min(oldPosition, newPosition); i--) {

                if(hasLockedItems() &&  (i >= (protectedStart) && (i < protectedStart + columnCount))){
                    continue;
                }

                if(hasFixedItems() && ( i == protectedPosition
                        || (i == (protectedPosition + 1)))){
                    continue;
                }

                View postAnimView;
                if ((postAnimView = findViewByPosition(i)) != null) {

                    int width = postAnimView.getWidth();
                    int height = postAnimView.getHeight();
                    int moveXTarget = 0;
                    int moveYTarget = 0;

                    // i = 16: the item came from 11, above the locked row, so it starts 3 widths
                    // right and 2 rows up.
                    if(hasLockedItems() &&  i == (protectedStart + columnCount) && ((i + getNumColumns()) % getNumColumns() == 0)){
                        moveXTarget =  width * (getNumColumns() - 1);
                        moveYTarget = - height - height;
                    } else if(hasFixedItems() && ( i - 2) == protectedPosition){
                        moveXTarget = - width * (getNumColumns() - 1);
                        moveYTarget = 0;
                    } else if (((i + getNumColumns()) % getNumColumns()) == 0) {
                        moveXTarget = width * (getNumColumns() - 1);
                        moveYTarget = -height;
                    } else {
                        moveXTarget = - width;
                    }

                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.ABSOLUTE, moveXTarget, Animation.ABSOLUTE, 0,
                            Animation.ABSOLUTE, moveYTarget, Animation.ABSOLUTE, 0);

                    animation.setDuration(150);
                    animation.setFillEnabled(true);
                    animation.setFillAfter(false);
                    postAnimView.clearAnimation();
                    postAnimView.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Saves the current visibility in the view's tag, replacing any tag, and uses INVISIBLE so the
     * cell keeps its layout space.
     */
    private static void hideView(View view) {


        if (view != null) {
            view.setTag(view.getVisibility());
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only a saved VISIBLE is restored as is; a saved GONE or INVISIBLE comes back as INVISIBLE.
     * Views without an Integer tag are left alone.
     */
    private static void showView(View view) {
        if (view != null && view.getTag() != null && (view.getTag() instanceof Integer)) {
            int visible = (int) view.getTag();
            if (visible != View.VISIBLE) {
                visible = View.INVISIBLE;
            }
            view.setVisibility(visible);
        }
    }

    /**
     * Needs both the lock icon and the item container in the cell view. It returns early when the
     * icon already shows the target state, so the marking loop can call it repeatedly without
     * resetting backgrounds.
     */
    private void setCellLocking(int position, boolean isLocking){
        View content = findViewByPosition(position);
        if (content != null && content instanceof ViewGroup) {
            View lockView = ((ViewGroup) content).findViewById(R.id.app_lock_icon);
            if (lockView != null) {

                View backgroundView = ((ViewGroup) content).findViewById(R.id.app_item_container);

                if( backgroundView == null){
                    return;
                }

                if (isLocking && lockView.getVisibility() == View.VISIBLE
                        || !isLocking && lockView.getVisibility() != View.VISIBLE) {
                    return;
                }

                backgroundView.setBackgroundResource(isLocking? R.drawable.app_item_locked_bg : R.drawable.app_item_normal_bg);
                lockView.setVisibility(isLocking ? View.VISIBLE : View.GONE);
            }
        }
    }
}
