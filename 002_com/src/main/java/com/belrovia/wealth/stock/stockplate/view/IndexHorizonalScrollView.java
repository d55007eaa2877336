/*
 * Shows stock indices three to a page in a horizontal strip and pages through them one screen
 * width at a time. initLayout sizes each item so that three items plus their margins fill the
 * screen. initChildListViewAndContentValue pads the data to whole pages, then builds, refreshes or
 * rebuilds the item views. When the finger lifts, onTouchEvent snaps to the next, previous or same
 * page using scrollBase and reports page changes through ScrollCallBack. dispatchTouchEvent lets
 * the parent take over a drag only at the first or last page edge. The callback must be set before
 * any data is loaded, because it is called without a null check.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APHorizontalScrollView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.secuprod.biz.service.gw.market.model.lego.StockIndexModel;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockplate.cell.IndexChildCell;

import java.util.List;

public class IndexHorizonalScrollView extends APHorizontalScrollView {
    private Context context;
    private APLinearLayout container;//放置各个指数子项
    private int screenWidth = 0;
    private int itemWidth = 0;//每个孩子的宽度

    private float density = 0;

    /**
     * Scroll X of the left edge of the current page; it moves in steps of screenWidth as pages
     * change.
     */
    private int scrollBase;//偏移量
    private float downX;//当前X
    /**
     * On release, a drag must go past the page base by more than this distance (70 dp) to turn the
     * page.
     */
    private int swipeThreshold;//滑动的偏移量

    private int sideMargin,itemMargin;//内部的margin

    private int pageIndex;//页数
    /**
     * Number of three-item pages, set whenever the item views are created.
     */
    private int pageCount = 0;//总页数
    private ScrollCallBack scrollCallBack;


    public IndexHorizonalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public IndexHorizonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public IndexHorizonalScrollView(Context context) {
        super(context);
        initLayout(context);
    }


    /**
     * 平滑滚动到当前基准位置加上给定偏移量处
     */
    private void smoothScrollPage(int speed){
        // Scrolls to an absolute position: 0 snaps back to the current page, and plus or minus
        // screenWidth lands on the next or previous page.
        smoothScrollTo(scrollBase + speed, 0);
    }

    /**
     * 对布局进行初始化
     */
    private void initLayout(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The page width is the screen width, not this view's measured width, so both item sizing
        // and the paging step follow the display.
        screenWidth = dm.widthPixels;
        density = dm.density;

        sideMargin = (int) (5 * density);
        itemMargin = (int) (5 * density);

        swipeThreshold = (int)(70*density);//确定是否要滑动到下一个view

        // Three items and their margins add up to one screen. With a width of 1080 px at density
        // 3, each margin is 15 px and itemWidth is (1080 - 30 - 30) / 3 = 340, so a page spans
        // 15+340+15 + 340+15 + 340+15 = 1080. Integer division can leave up to 2 px unused.
        itemWidth = (screenWidth-2*itemMargin - 2*sideMargin)/3;

        // One horizontal row holds every item, because a horizontal scroll view hosts a single
        // direct child.
        container = new APLinearLayout(this.context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addView(container, lp);
    }

    /**
     * Item views are appended in list order. A null entry still gets a view, made invisible, so
     * every page keeps three slots and every item keeps its position.
     */
    private void addItemViews(List<StockIndexModel> indexItemModelList) {
        for(int i = 0; i < indexItemModelList.size(); i++){
            StockIndexModel indexItemModel = indexItemModelList.get(i);
            IndexItemLayoutView indexItemLayout = new IndexItemLayoutView(context);
            indexItemLayout.initViewValue(indexItemModel, i);

            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins depend on the slot within a page: the first item gets the outer side margin
            // plus a gap, the middle item gets a gap, and the last item gets the outer side
            // margin. Each page therefore starts and ends with sideMargin.
            final boolean isFirstInRow = (i%3 == 0);
            final boolean isLastInRow = (i%3 == 2);
            if (isFirstInRow) {
                llParam.setMargins(sideMargin, 0, itemMargin, 0);
            } else if (isLastInRow) {
                llParam.setMargins(0, 0, sideMargin, 0);
            } else {
                llParam.setMargins(0, 0, itemMargin, 0);
            }
            if(indexItemModel == null){
                indexItemLayout.setVisibility(View.INVISIBLE);
            }

            container.addView(indexItemLayout, llParam);
        }
    }

    /**
     * 获取相对于当前页基准位置的X轴滚动偏移
     */
    private int getBaseScrollX() {
        // The result is positive when the strip has been dragged toward the next page and negative
        // when dragged toward the previous one.
        return getScrollX() - scrollBase;
    }

    /**
     * 在第一页向右滑动或最后一页向左滑动时允许父容器拦截触摸事件，
     * 其余情况下禁止父容器拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once, so the parent cannot take a horizontal drag away
                // from this strip.
                downX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float tempX = ev.getX();
                // A rightward drag on the first page, or a leftward drag on the last page, has
                // nowhere to scroll here, so the parent may intercept it. Because && binds tighter
                // than ||, each side of the test is one of these two edge cases.
                if((tempX - downX)>0 && pageIndex == 0 || (tempX - downX) <0 && pageIndex==pageCount-1){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Blocks the parent again, ready for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the current page index, starting at 0.
     */
    public int getmPageNum(){
        return pageIndex;
    }

    /**
     * 用新数据填充或刷新子项，数据条数不足3的倍数时用空项补齐
     */
    public void initChildListViewAndContentValue(List<StockIndexModel> indexItemModelList) {
        // The holder is read from this view's tag and passed unchanged to the callbacks; it is
        // null when the tag is not an IndexHolder.
        IndexChildCell.IndexHolder indexHolder = null;
        if (getTag() instanceof IndexChildCell.IndexHolder) {
            indexHolder = (IndexChildCell.IndexHolder)getTag();
        }
        // Pads the caller's own list with nulls up to a multiple of three. For example, 7 items
        // give extraNum 1, so two nulls are added and the list becomes 9 items, or 3 pages. An
        // empty list stays empty and yields 0 pages.
        int extraNum = indexItemModelList.size()%3;
        if(extraNum != 0){
            for(int i=0;i<3-extraNum;i++){
                indexItemModelList.add(null);
            }
        }
        int childCount = container.getChildCount();
        // On first load, builds all the views and reports the page count; the page index and
        // scroll position are left as they are.
        if (childCount == 0) {//初始化的时候
            addItemViews(indexItemModelList);
            pageCount = indexItemModelList.size()/3;
            scrollCallBack.onPagesLoaded(indexHolder,indexItemModelList.size()/3);
            //当Layout中的childView数和新数据的条数相同的时候 就直接更新全部的View
        } else if (childCount == indexItemModelList.size()) {
            // When the item count is unchanged, the views are reused in place, so the current page
            // and scroll position survive a data refresh. The themed background is reapplied so a
            // theme switch shows without a rebuild.
            for (int i = 0; i < indexItemModelList.size(); i++) {
                StockIndexModel indexItemModel = indexItemModelList.get(i);
                IndexItemLayoutView indexCellLayout = (IndexItemLayoutView) container.getChildAt(i);
                final int bgDrawable = R.drawable.stock_plate_cell_index_item_background_drawable;
                indexCellLayout.layoutRoot.setBackgroundResource(ThemeUtils.getNightResourceId(context, bgDrawable));
                // A slot that was empty before may now hold data, so visibility is set both ways
                // here, whereas addItemViews only ever hides.
                if (indexItemModel == null) {
                    indexCellLayout.setVisibility(View.INVISIBLE);
                } else {
                    indexCellLayout.setVisibility(View.VISIBLE);
                    indexCellLayout.initViewValue(indexItemModel, i);
                }
            }
        } else {
            // When the item count changes, every view is rebuilt and the strip returns to the
            // first page, since the old scroll offset may lie past the new last page.
            container.removeAllViews();
            addItemViews(indexItemModelList);
            pageIndex = 0;
            scrollBase = 0;
            scrollTo(scrollBase, 0);
            pageCount = indexItemModelList.size()/3;
            scrollCallBack.onPagesLoaded(indexHolder,indexItemModelList.size()/3);
        }
    }

    /**
     * 这里开始进行移动view的逻辑
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IndexChildCell.IndexHolder indexHolder = null;
        if(getTag() instanceof IndexChildCell.IndexHolder) {
            indexHolder = (IndexChildCell.IndexHolder)getTag();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP://手指抬起来之后进行滚动处理
                // The page is chosen only on release; while the finger moves, the inherited
                // scrolling follows it freely.
                int scrollX = getBaseScrollX();
                // Example with swipeThreshold 210 and screenWidth 1080 on page 1 (scrollBase
                // 1080): releasing at scrollX 1350 gives 270, which is over 210, so the strip
                // moves to 2160 and pageIndex becomes 2. Releasing at 1200 gives 120, so it snaps
                // back to 1080.
                if (scrollX > swipeThreshold) {
                    smoothScrollPage(screenWidth);
                    // scrollBase and pageIndex change right away, before the animation ends, so
                    // the next release is measured from the new page.
                    scrollBase += screenWidth;
                    pageIndex++;
                    scrollCallBack.onPageChanged(indexHolder,pageIndex);
                } else if (scrollX > 0) {
                    smoothScrollPage(0);
                } else if (scrollX > -swipeThreshold) {
                    smoothScrollPage(0);
                } else {
                    // The strip was dragged back farther than the threshold, so it goes to the
                    // previous page.
                    smoothScrollPage(-screenWidth);
                    scrollBase -= screenWidth;
                    pageIndex--;
                    scrollCallBack.onPageChanged(indexHolder,pageIndex);
                }
                // Consumes the release so the inherited fling handling cannot carry the strip away
                // from the page chosen above.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setmScrollCallBack(ScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    /**
     * Receives the page count after items are built or rebuilt, and the new page index after each
     * page turn, along with the holder taken from the view's tag.
     */
    public interface ScrollCallBack {
        public void onPagesLoaded(IndexChildCell.IndexHolder holder, int totalCount);
        public void onPageChanged(IndexChildCell.IndexHolder holder,int pageIndex);
    }
}
