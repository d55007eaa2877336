/*
 * Draws a horizontal row of tab buttons, one per item in the group's cell data list, and keeps
 * track of which child cell is selected. setGroupCellData must run before onCreate, because
 * onCreate reads the data list and red-point map to build the buttons. Items with a child list
 * open a cached popup menu, and the other items switch the selection straight away. All selection
 * changes go through selectTab, which reports to the GroupListButtonListener. Red-point and
 * show/hide events for known cell ids arrive through onAction. When isSticky is set, a second copy
 * of the tab row is built and kept in step with the first.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.utils.AUStatusBarUtil;
import com.alipay.mobile.antui.utils.AuiLogger;
import com.alipay.mobile.antui.utils.ToolUtils;
import com.belrovia.wealth.financechart.view.common.StrategySize;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.pop.StockPopMenu;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.view.adapter.TabPopMenuAdapter;
import com.belrovia.wealth.transformer.cellinterface.GroupListButtonListener;
import com.belrovia.wealth.transformer.cellinterface.base.BaseGroupCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent.Action;
import com.belrovia.wealth.transformer.model.TransformerCellModel;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply onCellShown and onCellHidden. This base class keeps two indices apart:
 * selectedIndex is the flat position among leaf cells, and selectedTab is the position of the
 * visible button that holds that cell.
 */
public abstract class GroupTabView extends BaseGroupCell {
    private static final String TAG = "GroupTabView";

    /**
     * Parallel to cellDataList, so button i shows item i. updateSelection relies on that same
     * order to restore names and mark the selected tab.
     */
    private ArrayList groupButtons = new ArrayList<>();
    private ArrayList stickyGroupButtons = new ArrayList<>();
    private LinearLayout popupContainer;
    /**
     * Maps each cell name, parent or child, to the position of its tab button. For items A,
     * B{b1,b2}, C it gives A→0, b1→1, b2→1, B→1, C→2.
     */
    private Map cellGroupIndexMap = new HashMap<>();
    /**
     * Flat index of each leaf name, counted across children in order. For the example above it
     * gives A→0, b1→1, b2→2, C→3, and B has no entry. Its size is the upper bound that selectTab
     * accepts.
     */
    Map cellIndexMap = new HashMap<>();
    /**
     * Reverse of cellIndexMap, from flat index back to name. A parent tab uses it to show the
     * chosen child's name as its label.
     */
    private SparseArray cellNameArray = new SparseArray();
    /**
     * cellId to red-point flag. It is rebuilt with every entry set to false each time
     * setGroupCellData runs.
     */
    Map redPointMap;
    /**
     * cellId to visible flag. The whole group hides only when every entry is false.
     */
    private Map visibilityMap;
    int selectedIndex = 0;
    View rootView;
    /**
     * Popup menus cached by tab position, so a parent tab's menu and adapter are created once and
     * then reused.
     */
    SparseArray popupMenus = new SparseArray();
    GroupListButtonListener buttonListener;
    /**
     * Set in onCreate and used to size buttons and to choose the scroll direction.
     */
    private volatile int screenWidth;
    Handler handler;
    private int buttonWidth;
    private HorizontalScrollView scrollView;
    List cellDataList;
    private boolean portrait;
    /**
     * Ids that onAction accepts events for. setGroupCellData only appends to it.
     */
    private ArrayList cellIds = new ArrayList();
    private int backgroundColor;
    private int lineColor;
    private LinearLayout stickyPopupContainer;
    private HorizontalScrollView stickyScrollView;
    private View stickyRootView;
    private int selectedTab = 0;
    protected int groupPosition;

    public GroupTabView(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Unknown names fall back to 0, which is the same as the first leaf cell.
     */
    int getCellIndex(String cellName) {
        return cellIndexMap.containsKey(cellName) ? (Integer) cellIndexMap.get(cellName) : 0;
    }

    /**
     * A null list and an empty list both count as no children, so such an item behaves as a plain
     * toggle tab.
     */
    private static boolean hasChildCells(TransformerCellModel.ItemInCell itemInCell) {
        return itemInCell.list != null && itemInCell.list.size() > 0;
    }

    /**
     * Does nothing with zero or one button. Otherwise it clears every button's highlight, resets
     * dummy buttons to their item name, and highlights selectedTab in both rows.
     */
    private void updateSelection() {
        if (groupButtons.size() > 1) {
            // Scrolls only when there are more buttons than fit on screen. It moves one button
            // width toward the side the selected button is on, relative to mid-screen; a button
            // exactly at mid-screen causes no scroll.
            if (groupButtons.size() > mShowSize) {
                if (((GroupButton) groupButtons.get(selectedTab)).getLeft() > screenWidth / 2) {
                    scrollView.smoothScrollBy(buttonWidth, 0);
                    if(isSticky){
                        stickyScrollView.smoothScrollBy(buttonWidth, 0);
                    }
                } else if (((GroupButton) groupButtons.get(selectedTab)).getLeft() < screenWidth / 2) {
                    scrollView.smoothScrollBy(-buttonWidth, 0);
                    if(isSticky){
                        stickyScrollView.smoothScrollBy(-buttonWidth, 0);
                    }
                }
            }
            for (int i = 0; i < groupButtons.size(); i++) {
                GroupButton button = (GroupButton) groupButtons.get(i);
                button.change(false);
                if(button.isDummy()) button.setBtnText(((TransformerCellModel.ItemInCell) (cellDataList.get(i))).name);
            }
            ((GroupButton) groupButtons.get(selectedTab)).change(true);
            // A parent tab shows the chosen child's name. With selectedIndex 2 in the A, B{b1,b2},
            // C example, tab 1 reads "b2".
            if (hasChildCells((TransformerCellModel.ItemInCell) cellDataList.get(selectedTab))) {
                String s = (String) cellNameArray.get(selectedIndex);
                ((GroupButton) groupButtons.get(selectedTab)).setBtnText(s);
            }

            if(isSticky){
                for(GroupButton button : (ArrayList<GroupButton>)stickyGroupButtons){
                    button.change(false);
                }
                ((GroupButton) stickyGroupButtons.get(selectedTab)).change(true);
            }

        }

    }

    /**
     * Called once for the main row and, when sticky, again for the sticky row; the index maps are
     * rebuilt from the same data on each call. groupPanel may be null, in which case buttons are
     * created and listed but not attached.
     */
    private void buildTabs(LinearLayout groupPanel, ArrayList groupButtonList, boolean isStickyGroup) {
        this.cellIndexMap.clear();
        if (cellDataList.size() > 0) {
            if (groupPanel != null) {
                groupPanel.removeAllViews();
            }
            groupButtonList.clear();
            int cellAmount = cellDataList.size();
            // One item gets a quarter of the width. Otherwise the width is split by the item
            // count, capped at mShowSize. For example, 1080 px with 3 items and mShowSize 5 gives
            // 360 px each; with 8 items it gives 216 px and the row scrolls.
            buttonWidth = screenWidth / (cellAmount == 1 ? 4 : (cellAmount >= mShowSize ? mShowSize : cellAmount));  //按钮长度
            GroupButton groupButton = null;
            int groupIndex = -1;
            int cellIndex = -1;
            for (int i = 0; i < cellAmount; i++) {
                final TransformerCellModel.ItemInCell itemInCell = (TransformerCellModel.ItemInCell) cellDataList.get(i);
                groupButton = new GroupButton(mContext, hasChildCells(itemInCell));
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(buttonWidth, -1);
                groupButton.setBtnText(itemInCell.name);
                groupButton.setCellId(itemInCell.cellId);
                groupButton.updateRedPoint((Boolean) redPointMap.get(itemInCell.cellId));
                if (i == selectedTab) groupButton.change(true);
                else groupButton.change(false);
                groupButtonList.add(groupButton);
                View.OnClickListener clickListener;
                // Parent items get a listener that takes the tab position and is meant to open a
                // popup. Leaf items get one that knows which row it belongs to.
                if (hasChildCells(itemInCell)) {
                    clickListener = new CellClickListener(this,itemInCell, i);
                } else {
                    clickListener = new CellToggleClickListener(this,itemInCell, isStickyGroup);
                }
                groupButton.setOnClickListener(clickListener);
            
                if (groupPanel != null) {
                    groupPanel.addView(groupButton, param);
                }
            }
            // Second pass that only fills the lookup maps. Indices go up in list order, so flat
            // indices stay unique across groups.
            for (TransformerCellModel.ItemInCell itemInCell : (List<TransformerCellModel.ItemInCell>) cellDataList) {
                boolean hasChildren = hasChildCells(itemInCell);
                groupIndex++;
                if (hasChildren) {
                    for (TransformerCellModel.ItemInCell cellInCell : itemInCell.list) {
                        cellIndex++;
                        cellIndexMap.put(cellInCell.name, cellIndex);
                        cellNameArray.put(cellIndex, cellInCell.name);
                        cellGroupIndexMap.put(cellInCell.name, groupIndex);
                    }
                } else {
                    cellIndex++;
                    cellIndexMap.put(itemInCell.name, cellIndex);
                    cellNameArray.put(cellIndex, itemInCell.name);
                }
                // Runs for parent items too, so a parent name also maps to its own tab.
                cellGroupIndexMap.put(itemInCell.name, groupIndex);
            }
            
        }
    }

    /**
     * position is the tab index, which is the key into the popup cache. The arrow is placed under
     * the anchor, and the menu is shown only while the context is a live Activity.
     */
    void showPopMenu(View anchorView, TransformerCellModel.ItemInCell itemInCell, int position) {
        StockPopMenu popMenu = (StockPopMenu) popupMenus.get(position);
        if (popMenu == null) {
            popMenu = new StockPopMenu(mContext, new TabPopMenuAdapter(mContext, itemInCell.list),
                    MobileUtil.dpToPx(80.0F), ThemeUtils.getNightResourceId(mContext, R.drawable.stockdetail_popup_arrow_up_bg));
            popMenu.listView.setOnItemClickListener(new PopMenuItemClickListener(this, itemInCell, popMenu));
            popupMenus.put(position, popMenu);
        }
        // Before the menu opens, each child is reported hidden with its index inside the parent
        // list, not its flat index.
        if (hasChildCells(itemInCell) && rootView != null) {
            for (int i = 0; i < itemInCell.list.size(); i++) {
                onCellHidden(itemInCell.list.get(i).name, i);
            }
        }
        if (anchorView == null) {
            AuiLogger.debug(StockPopMenu.TAG, "anchorView is null");
        } else {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            popMenu.arrowUp.setVisibility(View.VISIBLE);
            popMenu.arrowDown.setVisibility(View.GONE);
            int anchorWidth = anchorView.getWidth();
            // Centers the popup under the anchor, then clamps it to the screen margins. Example:
            // anchor at 0, width 216, popup 300, margin 24 gives x=-42, which is clamped to 24
            // with arrowPosition 1.
            int x = location[0] + (anchorWidth - popMenu.popupWidth) / 2;
            popMenu.arrowPosition = 2;
            //弹窗超出屏幕左右边界时贴边显示
            if (x < popMenu.horizontalMargin) {
                x = popMenu.horizontalMargin;
                popMenu.arrowPosition = 1;
            } else if (x > popMenu.screenWidth - popMenu.popupWidth - popMenu.horizontalMargin) {
                x = popMenu.screenWidth - popMenu.popupWidth - popMenu.horizontalMargin;
                popMenu.arrowPosition = 3;
            }
            ImageView arrowUp = popMenu.arrowUp;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowUp.getLayoutParams();
            int arrowWidth = popMenu.context.getResources().getDimensionPixelSize(com.alipay.mobile.antui.R.dimen.border_arrow_width);
            int leftMargin;
            // Keeps the arrow under the anchor's center after clamping. Case 1 is clamped left,
            // case 2 is centered, and case 3 is clamped right.
            switch (popMenu.arrowPosition) {
                case 1:
                    leftMargin = anchorWidth / 2 - popMenu.horizontalMargin - arrowWidth / 2;
                    break;
                case 2:
                    leftMargin = (popMenu.popupWidth - arrowWidth) / 2;
                    break;
                case 3:
                    leftMargin = popMenu.popupWidth - anchorWidth / 2 + popMenu.horizontalMargin - arrowWidth / 2;
                    break;
                default:
                    leftMargin = (popMenu.popupWidth - arrowWidth) / 2;
                    break;
            }
            layoutParams.leftMargin = leftMargin;
            arrowUp.setLayoutParams(layoutParams);
            int anchorBottom = location[1] + anchorView.getHeight();
            // The popup's top sits one menu vertical margin below the anchor's bottom edge.
            int y = popMenu.context.getResources().getDimensionPixelSize(com.alipay.mobile.antui.R.dimen.menu_margin_vertical) + anchorBottom;
            if (popMenu.context != null && popMenu.context instanceof Activity
                    && !((Activity) popMenu.context).isFinishing() && popMenu.popupWindow != null) {
                popMenu.popupWindow.showAtLocation(anchorView, 0, x, y);
            }
        }
    }

    /**
     * The listener is told about the change while selectedIndex still holds the old value, so this
     * call must stay before selectTab. The isStickyGroup flag is passed on as selectTab's
     * needRequest argument.
     */
    void onTabClick(TransformerCellModel.ItemInCell itemInCell, int position, boolean isStickyGroup) {
        // Clears only cells already tracked, so no new keys are added to redPointMap.
        if (redPointMap.containsKey(itemInCell.cellId)) {
            redPointMap.put(itemInCell.cellId, false);
        }
        restoreOperationParam(itemInCell.name, null);
        if (buttonListener != null) {
            buttonListener.onPenningGroupListButtonChange(groupPosition, selectedIndex, position);
        }
        selectTab(position, isStickyGroup, itemInCell.name);
        TransformerCellEvent hideRedPoint = new TransformerCellEvent(itemInCell.cellId, 0, itemInCell.cellId,
                Action.ACTION_HIDE_REDPOINT, "");
        mTransformerCellEventDispatcher.postEvent(hideRedPoint);
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
    }
    
    
    /**
     * Ignored unless there are at least two buttons. The button search starts at index 1, so the
     * first button is not repainted here, though its map entry is still updated.
     */
    private void updateRedPoint(String cellId, boolean visible) {
        if (groupButtons.size() > 1) {
            if (redPointMap.containsKey(cellId)) redPointMap.put(cellId, visible);
            for (int i = 1; i < groupButtons.size(); i++) {
                GroupButton abutton = (GroupButton) groupButtons.get(i);
                if (abutton.getCellid().equals(cellId)) {  //cell的title前显示红点
                    abutton.updateRedPoint(visible);
                    abutton.postInvalidate();
                    break;
                }
            }
            
            if(isSticky) {
                for (int i = 1; i < stickyGroupButtons.size(); i++) {
                    GroupButton abutton = (GroupButton)stickyGroupButtons.get(i);
                    if (abutton.getCellid().equals(cellId)) {  //cell的title前显示红点
                        abutton.updateRedPoint(visible);
                        abutton.postInvalidate();
                        break;
                    }
                }
            }
        }
    }

    /**
     * The group stays shown while any tracked cell is visible. Once the last one turns hidden,
     * each item gets a hide event, the handler gets message 3, and the list is refreshed.
     */
    private void updateVisibility(String cellId, boolean visible) {
        visibilityMap.put(cellId, visible);
        boolean groupVisible = false;
        for (Boolean visibility : (Collection<Boolean>) visibilityMap.values()) {
            if (visibility) {
                groupVisible = true;
                break;
            }
        }
    
        if (!groupVisible) {
            // The hide events and message 3 are sent only when both the dispatcher and the handler
            // are present. The visibility change and refresh after this block happen either way.
            if (null != mTransformerCellEventDispatcher) {
                if (handler != null) {
                    for (TransformerCellModel.ItemInCell itemInCell : (List<TransformerCellModel.ItemInCell>) cellDataList) {  //让自己消失
                        TransformerCellEvent hider = new TransformerCellEvent(itemInCell.cellId, 0, Action.ACTION_HIDE_ME, "hide new cell");
                        mTransformerCellEventDispatcher.postEvent(hider);
                    }
                    handler.sendEmptyMessage(0x3);
                }
            }
            setVisible(false);
            setGroupVisibility(false);
            mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            setVisible(true);
        }
    }

    /**
     * needRequest is not read. An out-of-range position resets both indices to 0. For example,
     * position 5 against the four leaves above selects the first cell. buttonListener must already
     * be set, because it is called on both branches.
     */
    protected void selectTab(int position, boolean needRequest, String cellName) {
        if (position < cellIndexMap.size()) {
            selectedIndex = position;
            // The tab comes from the name rather than the position, so picking child b2 at flat
            // index 2 highlights tab 1.
            selectedTab = cellGroupIndexMap.containsKey(cellName) ? (Integer) cellGroupIndexMap.get(cellName) : 0;
            buttonListener.onPenningGroupListButtonClick(groupPosition, selectedIndex);
        } else {
            selectedIndex = 0;
            selectedTab = 0;
            buttonListener.onPenningGroupListButtonClick(groupPosition, selectedIndex);
        }
    }

    protected abstract void onCellShown(String cellName, int position);

    protected abstract void onCellHidden(String cellName, int position);

    /**
     * A null argument keeps whatever handler was set before.
     */
    public final void setHandler(Handler handler) {
        if (null != handler) this.handler = handler;
    }

    /**
     * Selects by leaf name. Names missing from the map select index 0.
     */
    protected final void selectCell(String cellName) {
        int index = cellIndexMap.containsKey(cellName) ? (Integer) cellIndexMap.get(cellName) : 0;
        selectTab(index, false, cellName);
    }

    public List getGroupCellData() {
        return cellDataList;
    }

    /**
     * Returns null when not sticky. Otherwise it brings the sticky row's highlight and scroll up
     * to date before handing it out.
     */
    public View getStickyView() {
        if(!isSticky){
            return null;
        } else {
            updateSelection();
            return stickyRootView;
        }
    }

    public void hidePopupView() {
        if (null != popupContainer) {
            popupContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Must follow onCreate, because popupContainer is used without a null check. Any previous
     * popup content is removed even when popupView is null.
     */
    public void initPopupView(View popupView) {
        popupContainer.removeAllViews();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (null != popupView) popupContainer.addView(popupView, param);
    }

    @Override
    public void onAction(String source, TransformerCellEvent eventSource) {
        //处理红点和显示状态改变事件
        if (cellIds.contains(eventSource.doCellID)) {
            switch (eventSource.getEventWhat()) {
                case ACTION_SHOW_REDPOINT:
                    updateRedPoint(eventSource.doCellID, true);
                    break;
                case ACTION_HIDE_REDPOINT:
                    updateRedPoint(eventSource.doCellID, false);
                    break;
                case ACTION_HIDE_ME:
                    updateVisibility(eventSource.doCellID, false);
                    break;
                case ACTION_SHOW_ME:
                    updateVisibility(eventSource.doCellID, true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map cellDataMap) {
        super.onCreate(context, cellBasicInfo, cellDataMap);
        screenWidth = StrategySize.getInstance().getScreenWidth(((Activity) context).getWindowManager(), portrait);
        //判断是否为刘海屏
        boolean isConcaveScreen = ToolUtils.isConcaveScreen(context);
        Logger.logDebug(TAG, "[stock]", "isConcaveScreen: " + isConcaveScreen + ", mPortrait: " + portrait);
        // In landscape on a screen with a notch, the status bar height is taken off the usable
        // width, so buttons are sized narrower.
        if (isConcaveScreen && !portrait) {
            int statusBarHeight = AUStatusBarUtil.getStatusBarHeight(context);
            Logger.logDebug(TAG, "[stock]", "mScreenWidth: " + screenWidth + ", getStatusBarHeight: " + statusBarHeight);
            screenWidth = screenWidth - statusBarHeight;
        }

        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        rootView = LayoutInflater.from(mContext).inflate(R.layout.transformer_group_view, null);
        FrameLayout groupViewContainer = (FrameLayout) rootView.findViewById(R.id.group_view_container);
        LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.stockdetail_penning_group_panel);
        buttonLayout.setClickable(false);
        popupContainer = (LinearLayout) rootView.findViewById(R.id.popupview_container);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scroll_view);

        View line_down = rootView.findViewById(R.id.line_down);

        // Only the portrait main row gets the background color on its container. The sticky row
        // below always gets it.
        if (portrait) {
            groupViewContainer.setBackgroundColor(backgroundColor);
        }
        popupContainer.setBackgroundColor(backgroundColor);
        line_down.setBackgroundColor(lineColor);

        buildTabs(buttonLayout, groupButtons, false);

        // The sticky row is a second inflation of the same layout, with its own buttons. Its
        // buttons are built with the sticky flag so that clicks know their origin.
        if(isSticky){
            stickyRootView = LayoutInflater.from(mContext).inflate(R.layout.transformer_group_view, null);
            FrameLayout stickyGroupViewContainer = (FrameLayout) stickyRootView.findViewById(R.id.group_view_container);
            LinearLayout stickyButtonLayout = (LinearLayout) stickyRootView.findViewById(R.id.stockdetail_penning_group_panel);
            stickyButtonLayout.setClickable(false);
            stickyPopupContainer = (LinearLayout) stickyRootView.findViewById(R.id.popupview_container);
            stickyScrollView = (HorizontalScrollView) stickyRootView.findViewById(R.id.scroll_view);

            View sticky_line_down = stickyRootView.findViewById(R.id.line_down);

            stickyGroupViewContainer.setBackgroundColor(backgroundColor);
            stickyPopupContainer.setBackgroundColor(backgroundColor);
            sticky_line_down.setBackgroundColor(lineColor);

            buildTabs(stickyButtonLayout, stickyGroupButtons, true);
        }
    }

    public void onDestroy() {
    }

    /**
     * The passed view is not reused; the row built in onCreate is returned each time, after the
     * selection and scroll are brought up to date.
     */
    public View onDisplay(View view) {
        //根据上次选择的button来移动选择条
        updateSelection();
        return rootView;
    }

    @Override
    public void onPause() {

    }

    public void onRefresh() {

    }

    @Override
    public void onResume() {
        if (null != buttonListener) {
            // A previous index of -1 tells the listener the group is resuming rather than
            // switching between two tabs.
            buttonListener.onPenningGroupListButtonChange(groupPosition, -1, selectedIndex);
        }

        if (cellDataList != null) {
            // The exposure job is posted only after data has been set. It carries the root view
            // and a runnable bound to this cell.
            mTransformerJobManager.postExposureJob(new ExposureJob(rootView, this.toString(), TAG, new CellNameRefreshRunnable(this)));
        }
    }

    public void popupView() {
        if (null != popupContainer) {
            popupContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setButtonListener(GroupListButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Replaces both state maps, so red points start off and every cell starts visible. Because the
     * button list is stored as given, later changes to it show up in this view.
     */
    public void setGroupCellData(List cellDataList) {
        this.cellDataList = cellDataList;
        this.redPointMap = new ArrayMap();
        visibilityMap = new ArrayMap();
        for (TransformerCellModel.ItemInCell itemInCell : (List<TransformerCellModel.ItemInCell>) cellDataList) {
            redPointMap.put(itemInCell.cellId, false);
            visibilityMap.put(itemInCell.cellId, true);
            cellIds.add(itemInCell.cellId);
        }
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

}
