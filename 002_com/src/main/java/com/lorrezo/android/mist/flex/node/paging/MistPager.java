/*
 * Turns a HorizontalScrollView into a paged carousel. It builds a view for each DisplayNode child
 * and places the views one page width apart inside a single MistContainerView. With loop scrolling
 * on, the content gets one extra page slot at each end. onScrollChanged jumps the offset by the
 * width of all children when the user crosses into an end slot, and toChildIndex maps slots back
 * to children. Releases and flings are snapped to whole pages through adjustPositionX,
 * scrollRunnable and onTouchEvent. setLoopScrollEnable must be called before setChildren, which
 * sizes the content from it.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MistPager extends HorizontalScrollView implements IPager{

    /**
     * Fraction of the fling velocity that is applied, both to the platform fling and to the page
     * estimate in adjustPositionX.
     */
    private float flingScale = 0.15f;
    /**
     * Subtracted from the scaled fling distance, measured in pages, before rounding up. A fling
     * must therefore cover more than a quarter page to change page.
     */
    private float pageThreshold = 0.25f;
    /**
     * Its position is never applied to the view. fling starts it so that scrollRunnable and
     * onTouchEvent can tell whether a fling is still running.
     */
    OverScroller scroller;
    private Runnable scrollRunnable;
    private OnPageChangedListener pageChangedListener;
    private int currentPage;
    /**
     * Offset at the last ACTION_DOWN. onScrollChanged shifts it with every loop jump so it stays
     * in the same frame as the scroll offset.
     */
    private int touchDownOffset = -1;
    private boolean scrollEnabled = true;
    private boolean userScrolling = false;


    public MistPager(Context context) {
        this(context, null);
    }

    public MistPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        scroller = new OverScroller(context);
        // Re-posts itself each frame until the private scroller finishes, then snaps to the
        // nearest page. For example, scrollX 1450 with width 1000 gives (1450 + 500) / 1000 = 1,
        // so it moves to 1000.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scroller.computeScrollOffset();
                if(!scroller.isFinished()){
                    post(this);
                }else{
                    int scrollX = getScrollX();
                    int pageWidth = getWidth();
                    snapPage = ((scrollX + pageWidth/2)/pageWidth);
                    int moveX = pageWidth * snapPage;
                    scrollToOffset(moveX, false);
                }
            }
        };
        setHorizontalScrollBarEnabled(false);
    }



    private boolean loopScrollEnable;
    /**
     * Last offset handled by onScrollChanged. It is set before each loop jump's scrollTo, so the
     * nested callback sees no change and returns at once.
     */
    int mLastContentOffset;
    MistContainerView mParent;
    /**
     * Holds the n real pages in DisplayNode order, while the content holds n + 2 slots when
     * looping.
     */
    List _childViews = new ArrayList<View>();

    @Override
    public void setChildren(List children) {
        mParent = new MistContainerView(getContext());
        for(DisplayNode childNode : (List<DisplayNode>) children){
            View view = childNode.getView(getContext(), mParent, null);
            _childViews.add(view);
            mParent.addView(view);
        }

        // The layout-params width is the page width, so it must be a pixel size. With 3 children
        // of 300 px the content is 900 px wide, or 1500 px with looping.
        int width = (loopScrollEnable?(_childViews.size() + 2):_childViews.size()) * getLayoutParams().width;
        mParent.setLayoutParams(new FrameLayout.LayoutParams(width, getLayoutParams().height));
        addView(mParent);

        // In loop mode the end slots 0 and n + 1 are laid out only later, when they scroll into
        // view.
        Set<Integer> indexes = new HashSet<Integer>();
        for(int i=0; i<_childViews.size(); i++){
            indexes.add(toLoopIndex(i));
        }
        setVisibleIndexes(indexes);
    }

    @Override
    public void setLoopScrollEnable(boolean enable) {
        loopScrollEnable = enable;
    }



    @Override
    public void setOnPageChangedListener(OnPageChangedListener pageChangedListener) {
        this.pageChangedListener = pageChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        int currentOffset = getScrollX();
        if(mLastContentOffset == currentOffset){
            return;
        }

        int pageWidth = getWidth();
        int maxOffset = pageWidth * mParent.getChildCount();
        if(loopScrollEnable){
            // Moving left into slot 0 jumps right by all children's width. With 3 pages of 100 px,
            // offset 80 becomes 380, where slots 3 and 4 show the same two children that slots 0
            // and 1 did.
            if(currentOffset < pageWidth && mLastContentOffset > currentOffset){
                currentOffset = maxOffset + currentOffset;
                touchDownOffset = maxOffset + touchDownOffset;
                mLastContentOffset = currentOffset;
                scrollTo(currentOffset, getScrollY());
            }else if(currentOffset > maxOffset && mLastContentOffset < currentOffset){
                currentOffset = currentOffset - maxOffset;
                mLastContentOffset = currentOffset;
                touchDownOffset = touchDownOffset - maxOffset;
                scrollTo(currentOffset, getScrollY());
            }else{
                mLastContentOffset = currentOffset;
            }

            // These are the one or two slots that overlap the viewport, so a shared child is moved
            // to a wrap slot as it comes into view.
            float page = currentOffset * 1.0f / pageWidth;
            Set<Integer> indexes = new HashSet<Integer>();
            indexes.add((int)Math.floor(page));
            indexes.add((int)Math.ceil(page));
            setVisibleIndexes(indexes);
        }else{
            mLastContentOffset = currentOffset;
        }

        // Rounds to the nearest slot and maps it to a child. In loop mode with 100 px pages,
        // offset 260 gives slot 3, which is child 2.
        int pageIndex = toChildIndex(Math.round(mLastContentOffset * 1.0f / getWidth()));
        if(currentPage != pageIndex){
            int preIndex = currentPage;
            currentPage = pageIndex;
            if(pageChangedListener != null){
                pageChangedListener.OnPageChanged(preIndex, currentPage);
            }
        }

    }


    int snapPage = 0;
    /**
     * Sends a damped velocity to the platform and smooth-scrolls toward the page chosen by
     * adjustPositionX. It then runs the private scroller, whose end triggers a final snap.
     */
    @Override
    public void fling(int velocityX) {
        super.fling(((int)(velocityX * flingScale)));
        adjustPositionX(velocityX);
        int pageWidth = getWidth();
        int maxX = getChildAt(0).getWidth();
        scroller.fling(getScrollX(), getScrollY(), (int)(velocityX * flingScale), 0, 0, Math.max(0, maxX - pageWidth), 0, 0, pageWidth/2, 0);
        post(scrollRunnable);
    }

    /**
     * The local currentPage is the slot nearest the offset, not the child index stored in the
     * field.
     */
    protected void adjustPositionX(int velocityX){
        if(mParent.getChildCount() <= 0){ //no children, just return.
            return ;
        }

        int currentPage = Math.round(getScrollX() * 1.0f / getWidth());
        int touchDownPage = Math.round(touchDownOffset * 1.0f / getWidth());
        int pageWidth = getWidth();

        int direction = velocityX == 0 ? 0 : velocityX > 0 ? 1 : -1;
        // Signed page jump. With 1000 px pages, a velocity of 3000 gives 0.45 - 0.25 = 0.2, which
        // rounds up to 1. A velocity of 1000 gives -0.1, which rounds to 0, so the nearest page is
        // kept. Negative velocities mirror this.
        int expectedPageOffset = (int)(direction *
                Math.ceil(direction * velocityX * 1.0f * flingScale /pageWidth - pageThreshold));
        expectedPageOffset = Math.max(-1, Math.min(1, expectedPageOffset));
        // A jump counts from the touch-down page, so a fling moves at most one page from where the
        // drag began.
        int targetPage = expectedPageOffset == 0 ? currentPage : touchDownPage + expectedPageOffset;
        targetPage = Math.max(targetPage, 0);
        int itemCount = _childViews.size();
        if(!loopScrollEnable){
            if(targetPage < 0){
                targetPage = 0;
            }else if(targetPage >= itemCount){
                targetPage = itemCount - 1;
            }
        }

        Rect rect = pageRect(targetPage);
        scrollToOffset(rect.left, false);
    }


    /**
     * Lays out each slot in indexes that is not already in mVisibleIndexes, using the child that
     * toChildIndex maps it to. removeAll changes the passed set, so mVisibleIndexes afterwards
     * holds only the slots laid out in this call.
     */
    private void setVisibleIndexes(Set<Integer> indexes){
        indexes.removeAll(mVisibleIndexes);
        Iterator<Integer> iterable = indexes.iterator();
        while(iterable.hasNext()){
            int index = iterable.next();
            Rect contentFrame = pageRect(index);
            View childView = mParent.getChildAt(toChildIndex(index));
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            if (layoutParams instanceof MistContainerView.LayoutParams) {
                ((MistContainerView.LayoutParams) layoutParams).fillLayoutResult(contentFrame);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).leftMargin = contentFrame.left;
            }
            childView.layout(contentFrame.left, contentFrame.top, contentFrame.right, contentFrame.bottom);
        }

        mVisibleIndexes.clear();
        mVisibleIndexes.addAll(indexes);
    }

    Set<Integer> mVisibleIndexes = new HashSet<Integer>();
    /**
     * Frame of a slot shifted right by that many pages. For example, slot 2 of 300 px pages spans
     * 600 to 900.
     */
    private Rect pageRect(int inersitid){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        Rect rect = new Rect(0,0, layoutParams.width, layoutParams.height);
        rect.offset(rect.width() * inersitid, 0);
        return rect;
    }

    private int toLoopIndex(int index){
        return loopScrollEnable ? index + 1 : index;
    }

    /**
     * In loop mode with 3 children, slot 0 maps to child 2, slot 4 to child 0 and slot 2 to child
     * 1. Without looping, slots are child indexes.
     */
    private int toChildIndex(int value){
        if(loopScrollEnable){
            if(value == 0){
                value = _childViews.size() - 1;
            }else if(value == _childViews.size() + 1){
                value = 0;
            }else{
                value = value - 1;
            }
        }

        return value;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setScrollAnimDuration(float duration) {
        // Takes seconds and stores milliseconds, so 0.5 becomes 500. It affects only animated
        // scrollToOffset calls.
        scrollAnimDuration = Math.round(duration * 1000);
    }

    private long scrollAnimDuration = 300;

    /**
     * In loop mode offset 0 shows the wrap slot, so this moves to currentPage's real slot, one
     * page further.
     */
    @Override
    public void initScrollOffset() {
        if(loopScrollEnable && _childViews.size() > 0){
            KbdLog.d("PagingView initScrollOffset");
            Rect range = pageRect(currentPage + (loopScrollEnable ? 1 : 0));
            smoothScrollTo(range.left, 0);
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // The field is set before scrolling, so when the width matches the page width,
        // onScrollChanged finds the page already current and does not call the listener.
        this.currentPage = currentPage;
        int itemindex = toLoopIndex(currentPage);
        Rect range = pageRect(itemindex);
        scrollTo(range.left, getScrollY());
    }

    @Override
    public void autoScrollToNext(){
        if(userScrolling){
            return;
        }

        // Without looping, passing the last page restarts at 0. With looping, slot n + 1 is
        // reached, and onScrollChanged wraps it to slot 1.
        int itemindex = currentPage + 1 + (loopScrollEnable ? 1 : 0);
        if(!loopScrollEnable && itemindex == _childViews.size()){
            itemindex = 0;
        }
        Rect range = pageRect(itemindex);
        scrollToOffset(range.left, true);
    }

    @Override
    public void autoScrollToPrevious() {
        if(userScrolling){
            return;
        }

        // Without looping, going before page 0 wraps to the last page. With looping, slot 0 is
        // reached and wrapped to slot n.
        int itemindex = currentPage - 1 + (loopScrollEnable ? 1 : 0);
        if(!loopScrollEnable && itemindex < 0){
            itemindex = _childViews.size() - 1;
        }
        Rect range = pageRect(itemindex);
        scrollToOffset(range.left, true);
    }

    /**
     * When animated, scrollTo is called every frame for scrollAnimDuration, so onScrollChanged can
     * wrap along the way.
     */
    final void scrollToOffset(int offset, boolean animate){
        if (animate) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getScrollX(), offset);
            valueAnimator.setDuration(scrollAnimDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    scrollTo(offset, getScrollY());
                }
            });
            valueAnimator.start();
        }else{
            smoothScrollTo(offset, getScrollY());
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = super.onTouchEvent(ev);
        // When the superclass turns a release into a fling, the private scroller has just started,
        // so this snap is skipped and left to scrollRunnable.
        if (flag && ev.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            //松手后对齐到最近的一页
            int scrollX = getScrollX();
            int pageWidth = getWidth();
            snapPage = ((scrollX + pageWidth / 2) / pageWidth);
            int moveX = pageWidth * snapPage;
            scrollToOffset(moveX, false);
        }
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownOffset = getScrollX();
            userScrolling = true;
        }
        if(action == MotionEvent.ACTION_UP){
            userScrolling = false;
        }

        if(action == MotionEvent.ACTION_CANCEL){
            userScrolling = false;
        }

        // Disabling scrolling drops only move events; down and up still reach the superclass.
        if(action == MotionEvent.ACTION_MOVE && !scrollEnabled){
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setScrollEnabled(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }
}
