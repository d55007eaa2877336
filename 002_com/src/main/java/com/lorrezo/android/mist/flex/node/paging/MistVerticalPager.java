/*
 * Turns a ScrollView into a vertical pager. It builds a view for each DisplayNode child and stacks
 * the views one page height apart inside a single MistContainerView. With loop scrolling on, the
 * content gains one extra slot above and below the real pages. onScrollChanged jumps the offset by
 * the height of all children when an end slot is entered, and toChildIndex maps slots back to
 * children. Touch releases and flings settle on whole pages, and page changes found in
 * onScrollChanged go to the OnPageChangedListener. While a drag is in progress, ancestors are
 * asked not to intercept touches. setLoopScrollEnable has to precede setChildren.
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
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MistVerticalPager extends ScrollView implements IPager {

    /**
     * Damps fling velocity for super.fling and for the page estimate in adjustPositionY.
     */
    private float flingScale = 0.15f;
    /**
     * A fling must carry the scaled distance past a quarter of a page before the target changes to
     * a neighbouring page.
     */
    private float pageThreshold = 0.25f;
    /**
     * Used only to time fling endings; its computed position never reaches the view.
     */
    OverScroller scroller;
    private Runnable scrollRunnable;
    private OnPageChangedListener pageChangedListener;
    private int currentPage;
    /**
     * ScrollY at the last ACTION_DOWN while scrolling is enabled. Loop jumps shift it so
     * adjustPositionY still finds the starting page.
     */
    private int touchDownOffset = -1;
    private boolean scrollEnabled = true;
    private boolean userScrolling = false;


    public MistVerticalPager(Context context) {
        this(context, null);
    }

    public MistVerticalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        scroller = new OverScroller(context);
        // Polls the timer scroller every frame. Once it finishes, it snaps to the page whose
        // middle is nearest. For example, scrollY 700 with height 400 gives (700 + 200) / 400 = 2,
        // so it moves to 800.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scroller.computeScrollOffset();
                if(!scroller.isFinished()){
                    post(this);
                }else{
                    int scrollY = getScrollY();
                    int pageHeight = getHeight();
                    snapPage = ((scrollY + pageHeight/2)/pageHeight);
                    int moveY = pageHeight * snapPage;
                    scrollToOffset(moveY, false);
                }
            }
        };
        setVerticalScrollBarEnabled(false);
    }



    /**
     * Decides whether setChildren adds the two wrap slots and how every slot is mapped to a child.
     */
    private boolean loopScrollEnable;
    /**
     * Last offset this view reacted to. It is updated before a wrap's scrollTo, so the re-entrant
     * onScrollChanged call exits at its first check.
     */
    int mLastContentOffset;
    MistContainerView mParent;
    List _childViews = new ArrayList<View>();

    @Override
    public void setChildren(List children) {
        mParent = new MistContainerView(getContext());
        for(DisplayNode childNode : (List<DisplayNode>) children){
            View view = childNode.getView(getContext(), mParent, null);
            _childViews.add(view);
            mParent.addView(view);
        }

        // The page height comes from the layout params and must be a pixel size. With 4 children
        // of 200 px the content is 800 px tall, or 1200 px with looping.
        int height = (loopScrollEnable?(_childViews.size() + 2):_childViews.size()) * getLayoutParams().height;
        mParent.setLayoutParams(new FrameLayout.LayoutParams(getLayoutParams().width, height));
        addView(mParent);

        // Places the real pages at slots 1 to n when looping. The wrap slots are placed once they
        // scroll into view.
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

        int currentOffset = getScrollY();
        // Returns early for repeated offsets, including the callback triggered by the wrap
        // scrollTo below.
        if(mLastContentOffset == currentOffset){
            return;
        }

        int pageheight = getHeight();
        int maxOffset = pageheight * mParent.getChildCount();
        if(loopScrollEnable){
            // Scrolling up into slot 0 moves down by n page heights. With 4 pages of 200 px,
            // offset 150 becomes 950, showing the same two children.
            if(currentOffset < pageheight && mLastContentOffset > currentOffset){
                currentOffset = maxOffset + currentOffset;
                touchDownOffset = maxOffset + touchDownOffset;
                mLastContentOffset = currentOffset;
                scrollTo(getScrollX(), currentOffset);
            }else if(currentOffset > maxOffset && mLastContentOffset < currentOffset){
                currentOffset = currentOffset - maxOffset;
                mLastContentOffset = currentOffset;
                touchDownOffset = touchDownOffset - maxOffset;
                scrollTo(getScrollX(), currentOffset);
            }else{
                mLastContentOffset = currentOffset;
            }

            // Floor and ceil give the slots partly on screen. For example, 1.3 marks slots 1 and
            // 2, and an exact 2.0 marks only slot 2.
            float page = currentOffset * 1.0f / pageheight;
            Set<Integer> indexes = new HashSet<Integer>();
            indexes.add((int)Math.floor(page));
            indexes.add((int)Math.ceil(page));
            setVisibleIndexes(indexes);
        }else{
            mLastContentOffset = currentOffset;
        }

        // The nearest slot is converted to a child index before comparison. The listener receives
        // the old and the new child index.
        int pageIndex = toChildIndex(Math.round(mLastContentOffset * 1.0f / getHeight()));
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
     * Flings with the damped velocity, smooth-scrolls to the adjusted page, and then starts the
     * timer that ends in a snap.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(((int)(velocityY * flingScale)));
        adjustPositionY(velocityY);
        // Page height without vertical padding, used only for the timer's range and overscroll.
        int pageheightX = getHeight() - getPaddingBottom() - getPaddingTop();
        int maxY = getChildAt(0).getHeight();
        // The timer gets the unscaled velocity, unlike super.fling above, so it sets only how long
        // scrollRunnable waits before snapping.
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Math.max(0, maxY - pageheightX), 0, pageheightX/2);

        post(scrollRunnable);
    }

    /**
     * Chooses the page a vertical fling should settle on. The local currentPage is a slot near the
     * current scroll position, not the field's child index.
     */
    protected void adjustPositionY(int velocityY){
        if(mParent.getChildCount() <= 0){ //no children, just return.
            return ;
        }

        int currentPage = Math.round(getScrollY() * 1.0f / getHeight());
        int touchDownPage = Math.round(touchDownOffset * 1.0f / getHeight());
        int pageHeight = getHeight();

        int direction = velocityY == 0 ? 0 : velocityY > 0 ? 1 : -1;
        // With 800 px pages, a velocity of -4000 gives direction -1 and 4000 × 0.15 / 800 - 0.25 =
        // 0.5, which rounds up to 1 and becomes -1, one page up from touch-down.
        int expectedPageOffset = (int)(direction *
                Math.ceil(direction * velocityY * 1.0f * flingScale/pageHeight - pageThreshold));
        expectedPageOffset = Math.max(-1, Math.min(1, expectedPageOffset));
        // A zero jump stays on the nearest slot. Otherwise the target counts from the touch-down
        // page, so it is at most one page away.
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
        scrollToOffset(rect.top, false);
    }


    /**
     * Stacks newly visible slots at their frames, writing the top into the layout params as well.
     * The passed set loses its already-visible entries, and that reduced set becomes
     * mVisibleIndexes.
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
                ((FrameLayout.LayoutParams) layoutParams).topMargin = contentFrame.top;
            }
            childView.layout(contentFrame.left, contentFrame.top, contentFrame.right, contentFrame.bottom);
        }

        mVisibleIndexes.clear();
        mVisibleIndexes.addAll(indexes);
    }

    Set<Integer> mVisibleIndexes = new HashSet<Integer>();
    /**
     * Frame of a slot moved down by that many page heights. For example, slot 3 of 200 px pages
     * spans 600 to 800.
     */
    private Rect pageRect(int inersitid){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        Rect rect = new Rect(0,0, layoutParams.width, layoutParams.height);
        rect.offset(0, rect.height() * inersitid);
        return rect;
    }

    private int toLoopIndex(int index){
        return loopScrollEnable ? index + 1 : index;
    }

    /**
     * With 4 children and looping, slot 0 maps to child 3, slot 5 to child 0, and the other slots
     * to one less than their number.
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
        // Seconds become milliseconds here, so 0.25 becomes 250, used by the animated path of
        // scrollToOffset.
        scrollAnimDuration = Math.round(duration * 1000);
    }

    private long scrollAnimDuration = 300;

    /**
     * Without this, a looping pager starts at offset 0, on the wrap slot showing the last child.
     */
    @Override
    public void initScrollOffset() {
        if(loopScrollEnable && _childViews.size() > 0){
            KbdLog.d("PagingView initScrollOffset");
            Rect range = pageRect(currentPage + (loopScrollEnable ? 1 : 0));
            smoothScrollTo(getScrollX(), range.top);
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // The field is set first, so the scroll's own onScrollChanged normally sees no page change
        // and does not notify.
        this.currentPage = currentPage;
        int itemindex = toLoopIndex(currentPage);
        Rect range = pageRect(itemindex);
        scrollTo(getScrollX(), range.top);
    }

    @Override
    public void autoScrollToNext(){
        if(userScrolling){
            return;
        }

        // Without looping, stepping past the last page wraps to 0. With looping, the final slot is
        // used and then wrapped to slot 1.
        int itemindex = currentPage + 1 + (loopScrollEnable ? 1 : 0);
        if(!loopScrollEnable && itemindex == _childViews.size()){
            itemindex = 0;
        }
        Rect range = pageRect(itemindex);
        scrollToOffset(range.top, true);
    }

    @Override
    public void autoScrollToPrevious() {
        if(userScrolling){
            return;
        }

        // Without looping, page 0 goes back to the last page. With looping, slot 0 is entered and
        // wrapped to slot n.
        int itemindex = currentPage - 1 + (loopScrollEnable ? 1 : 0);
        if(!loopScrollEnable && itemindex < 0){
            itemindex = _childViews.size() - 1;
        }
        Rect range = pageRect(itemindex);
        scrollToOffset(range.top, true);
    }

    /**
     * The animated path drives scrollTo from a ValueAnimator; the plain path uses the platform's
     * smoothScrollTo.
     */
    final void scrollToOffset(int offset, boolean animate){
        if (animate) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getScrollY(), offset);
            valueAnimator.setDuration(scrollAnimDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    scrollTo(getScrollX(), offset);
                }
            });
            valueAnimator.start();
        }else{
            smoothScrollTo(getScrollX(), offset);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = super.onTouchEvent(ev);
        // Skipped while the timer scroller runs, which is the case right after the superclass
        // flings on release.
        if (flag && ev.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            //松手后对齐到最近的一页
            int scrollY = getScrollY();
            int pageHeight = getHeight();
            snapPage = ((scrollY + pageHeight / 2) / pageHeight);
            int moveY = pageHeight * snapPage;
            scrollToOffset(moveY, false);
        }
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Claims the gesture from ancestors only when scrolling is enabled, before the superclass
        // handles the down event.
        if (action == MotionEvent.ACTION_DOWN && scrollEnabled) {
            getParent().requestDisallowInterceptTouchEvent(true);
            touchDownOffset = getScrollY();
            userScrolling = true;
        }
        if(action == MotionEvent.ACTION_UP){
            userScrolling = false;
        }

        if(action == MotionEvent.ACTION_CANCEL){
            userScrolling = false;
        }

        // Swallowing moves keeps the content still while scrolling is disabled.
        if(action == MotionEvent.ACTION_MOVE && !scrollEnabled){
            return true;
        }

        boolean result = super.dispatchTouchEvent(ev);

        // Releases the claim after the superclass has handled the end of the gesture, so ancestors
        // can intercept the next one.
        if(scrollEnabled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            //捕捉到事件序列的结束，准备接受下一序列事件。
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return result;
    }

    public void setScrollEnabled(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }
}
