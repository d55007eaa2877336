/*
 * Builds one group cell per template cell and a list of child cells per group from a render model,
 * then answers expandable-list queries from them: counts, view types, views and sticky headers.
 * Callers set the config, job manager, refresh manager, listener and render model before
 * initTemplateLayout. That method prunes unsupported items, then builds each group's cell followed
 * by its child cells in position order, so list indexes match model indexes. A TAB group shows
 * only the child cell selected in mCurrentChildPosition, which its button listener updates; any
 * other group shows its first child cell. Lifecycle, theme, scroll and refresh calls fan out to
 * every cell, and doExposure maps visible rows back to groups and items, remembering exposed keys
 * in mHasExposed.
 */
package com.belrovia.wealth.transformer.core.TransformerDispatcher;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.util.DisplayMetrics;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.transformer.cellinterface.Cell;
import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.cellinterface.GroupListButtonListener;
import com.belrovia.wealth.transformer.cellinterface.empty.ContentEmptyCell;
import com.belrovia.wealth.transformer.cellinterface.empty.GroupEmptyCell;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.debug.ChildCellProxy;
import com.belrovia.wealth.transformer.debug.GroupCellProxy;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.TransformerCellModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.transformer.model.cell.ChildCellInfo;
import com.belrovia.wealth.transformer.model.cell.GroupCellInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TransformerExpandableDispatcher {
    private static final String TAB_TYPE = "TAB";
    private static final String TAG = "TransformerExpandableDispatcher";
    private TransformerCellFactory mCellFactory;
    private TransformerConfigInfo mConfigInfo;
    private Context mContext;
    /**
     * Group cells in group-position order; index i holds the group built from render model cell i
     * during a layout pass.
     */
    private List mGroupCells;
    /**
     * Per group, the list of child cells built for it; a fold item adds one entry per sub item, so
     * a TAB group's entries are its tabs.
     */
    List mGroupChildCells;
    /**
     * Maps group position to the selected child cell index for TAB groups; getCurrentChildPosition
     * reads a missing entry as 0.
     */
    ArrayMap mCurrentChildPosition;
    private TransformerJobManager mJobManager;
    /**
     * Receives cell registrations; cell creation uses it without a null check, so it must be set
     * before initTemplateLayout.
     */
    private DispatcherListener mListener;
    /**
     * Number of list header rows before the first group; set by onResume and subtracted in
     * doExposure and getStickyView.
     */
    private int mHeaderCount;
    /**
     * Exposure keys already reported: bare group indexes for group cells and larger composite item
     * keys built in doExposure; cleared on a sync exposure and in onPause.
     */
    private final Set mHasExposed;
    /**
     * Display density used to turn a template margin into pixels in initNonTabCell.
     */
    private final float mDensity;
    private TransformerRefreshManager mRefreshManager;
    private List mSupportChildCellMap;
    private List mSupportGroupCellMap;
    TabChangeNotifyListener mTabChangeNotifyListener;
    private TransformerTagIdentity mTemplateTag;
    /**
     * Set by setRenderModel and pruned in place by initTemplateLayout; every position-based query
     * indexes its cells list.
     */
    private TransformerTemplateToRenderModel mTemplateToRenderModel;

    public TransformerExpandableDispatcher(Context context, TransformerTagIdentity templateTag, TransformerCellFactory cellFactory) {
        this.mContext = context;
        this.mTemplateTag = templateTag;
        // Both support lists come from the factory; the cleaning pass, createChildCell and
        // initTabCell accept only resource ids found in them.
        this.mSupportGroupCellMap = cellFactory.getSupportedGroupCellList();
        this.mSupportChildCellMap = cellFactory.getSupportedChildCellList();
        // Resource id of the empty margin cell, always supported
        this.mSupportChildCellMap.add("XXXX-XXXX-XXXX-XXXX");
        this.mCellFactory = cellFactory;
        this.mGroupCells = new ArrayList();
        this.mGroupChildCells = new ArrayList();
        this.mCurrentChildPosition = new ArrayMap();
        this.mHasExposed = new HashSet();
        // Only an Activity context fills these metrics; for any other context the density stays as
        // constructed.
        DisplayMetrics metrics = new DisplayMetrics();
        if ((this.mContext instanceof Activity)) {
            ((Activity) this.mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        this.mDensity = metrics.density;
    }

    private void afterGroupCellCreated(GroupCell groupCell, int groupPosition) {
        // Group cells share the dispatcher's job and refresh managers, so setJobManager and
        // setRefreshManager must run before layout.
        groupCell.setJobManager(this.mJobManager);
        groupCell.setRefreshManager(this.mRefreshManager);
        this.mListener.setTransformerCellEventDispatcher(groupCell);
        this.mListener.dispatchRegisterCellEventListener("group_cell", this.mTemplateToRenderModel.cells.get(groupPosition).cellId, groupCell);
        // Appending keeps the mGroupCells index equal to groupPosition only while groups are
        // created in ascending order, as initTemplateLayout does.
        this.mGroupCells.add(groupCell);
    }

    /**
     * Prunes the model in place so later passes see only renderable items. Example: take a cell
     * with items A (unsupported), B (sub items B1 supported, B2 not) and C (every sub item
     * unsupported). It ends holding only B with B1, and survives. Had B also been unsupported, the
     * cell itself would be removed.
     */
    private void cleanTemplateToRenderModel(TransformerTemplateToRenderModel renderModel) {
        if ((this.mSupportChildCellMap != null) && (!this.mSupportChildCellMap.isEmpty())) {
            Iterator cellIterator = renderModel.cells.iterator();
            while (cellIterator.hasNext()) {
                TransformerCellModel cellModel = (TransformerCellModel) cellIterator.next();
                boolean hasSupportedItem = false;
                Iterator itemIterator = cellModel.itemList.iterator();
                while (itemIterator.hasNext()) {
                    TransformerCellModel.ItemInCell item = (TransformerCellModel.ItemInCell) itemIterator.next();
                    // A parent item is checked by its own resource id before its sub items, so an
                    // unsupported parent goes with all its sub items.
                    if (!isItemModelSupported(item)) {
                        TFLogger.warn("TF_SUPPORT_CHECK", "Item in cell is not supported: " + item.clientResourceID);
                        itemIterator.remove();
                        continue;
                    }
                    if ((item.list != null) && (item.list.size() != 0)) {
                        Iterator subItemIterator = item.list.iterator();
                        while (subItemIterator.hasNext()) {
                            TransformerCellModel.ItemInCell subItem = (TransformerCellModel.ItemInCell) subItemIterator.next();
                            if (!isItemModelSupported(subItem)) {
                                TFLogger.warn("TF_SUPPORT_CHECK", "Item in Item is not supported: " + subItem.clientResourceID);
                                subItemIterator.remove();
                            }
                        }
                        if (item.list.size() == 0) {
                            TFLogger.warn("TF_SUPPORT_CHECK", "Item in cell's all itemInItem is not supported: " + item.clientResourceID);
                            itemIterator.remove();
                            continue;
                        }
                    }
                    // The cell is kept once any top-level item is kept.
                    hasSupportedItem = true;
                }
                // A cell is dropped only when none of its top-level items was kept.
                if (!hasSupportedItem) {
                    cellIterator.remove();
                }
            }
        } else {
            // With no supported child ids nothing can render, so every cell is dropped and
            // initTemplateLayout builds no groups.
            renderModel.cells.clear();
        }
    }

    /**
     * Returns a created cell in every case: an unsupported id, or a factory exception before
     * assignment, falls back to ContentEmptyCell. Each path registers its cell with the listener
     * before onCreate runs.
     */
    private ChildCell createChildCell(TransformerCellModel.ItemInCell item) {
        ChildCell childCell = null;
        if ((this.mSupportChildCellMap != null) && (this.mSupportChildCellMap.contains(item.clientResourceID))) {
            try {
                // The margin id gets the factory's empty child cell and is registered as a margin
                // cell rather than a child cell.
                if (item.clientResourceID.equals("XXXX-XXXX-XXXX-XXXX")) {
                    childCell = this.mCellFactory.initEmptyChildCell();
                    this.mListener.setTransformerCellEventDispatcher(childCell);
                    this.mListener.dispatchRegisterCellEventListener("margin_cell", item.cellId, childCell);
                } else {
                    childCell = this.mCellFactory.initChildCell(this.mContext, item.clientResourceID, this.mCellFactory.getFactoryParam());
                    // When the config asks for it, the cell is wrapped in a dynamic proxy
                    // implementing only ChildCell, so later calls pass through ChildCellProxy with
                    // the configured method list and action.
                    if (this.mConfigInfo.isUseCellProxy()) {
                        ChildCellProxy childCellProxy = new ChildCellProxy(childCell, this.mConfigInfo.getAopMethodList(), this.mConfigInfo.getAopAction());
                        childCell = (ChildCell) Proxy.newProxyInstance(childCellProxy.getClass().getClassLoader(), new Class[]{ChildCell.class}, childCellProxy);
                    }
                    this.mListener.setTransformerCellEventDispatcher(childCell);
                    this.mListener.dispatchRegisterCellEventListener("child_cell", item.cellId, childCell);
                }
            } catch (Exception e) {
                // If the exception came after childCell was assigned, that cell is still used
                // below; otherwise the empty cell fallback takes over.
                TFLogger.error("TransformerExpandableDispatcher", e.toString());
            }
        }
        ChildCell result = childCell;
        if (childCell == null) {
            result = new ContentEmptyCell();
            this.mListener.setTransformerCellEventDispatcher(result);
            this.mListener.dispatchRegisterCellEventListener("child_cell", item.cellId, result);
        }
        // onCreate runs after registration, so the listener already holds the cell; the managers
        // are attached only afterwards.
        result.onCreate(this.mContext, createChildCellInfo(item), item.requestPara);
        result.setJobManager(this.mJobManager);
        result.setRefreshManager(this.mRefreshManager);
        return result;
    }

    private ChildCellInfo createChildCellInfo(TransformerCellModel.ItemInCell item) {
        // Built from the item's own fields plus the template tag; for a sub item of a fold item
        // these are the sub item's fields.
        return new ChildCellInfo(item.cellId, item.pid, item.clientResourceID, item.type, item.parentType, item.scm, item.parentCellId, item.autoRefresh, item.hasRedPoint, this.mTemplateTag);
    }

    private GroupCellInfo createGroupCellInfo(int groupPosition) {
        // Reads the model at groupPosition, so it is called only after cleaning, when positions
        // match mGroupCells.
        TransformerCellModel cellModel = this.mTemplateToRenderModel.cells.get(groupPosition);
        return new GroupCellInfo(cellModel.cellId, cellModel.pid, cellModel.clientResourceID, cellModel.type, cellModel.type, cellModel.scm, false, false, this.mTemplateTag);
    }

    private GroupListButtonListener createGroupListButtonListener() {
        return new GroupListButtonListener() {
            // Moves the selection flag between child cells of one group; positions out of range,
            // or equal from and to positions, leave every cell unchanged.
            public void onPenningGroupListButtonChange(int groupPosition, int fromPosition, int toPosition) {
                if ((groupPosition < mGroupChildCells.size()) && (fromPosition < ((List) mGroupChildCells.get(groupPosition)).size()) && (toPosition < ((List) mGroupChildCells.get(groupPosition)).size()) && (fromPosition != toPosition)) {
                    // A negative fromPosition means no known previous selection, so toPosition is
                    // selected and every other child cell is cleared. Example: from -1 to 2 in a
                    // four-tab group selects 2 and deselects 0, 1 and 3.
                    if (fromPosition < 0) {
                        ((ChildCell) ((List) mGroupChildCells.get(groupPosition)).get(toPosition)).isSelect(true);
                        for (int i = 0; i < ((List) mGroupChildCells.get(groupPosition)).size(); i++) {
                            if (i != toPosition) {
                                ((ChildCell) ((List) mGroupChildCells.get(groupPosition)).get(i)).isSelect(false);
                            }
                        }
                    } else {
                        ((ChildCell) ((List) mGroupChildCells.get(groupPosition)).get(fromPosition)).isSelect(false);
                        ((ChildCell) ((List) mGroupChildCells.get(groupPosition)).get(toPosition)).isSelect(true);
                    }
                }
            }

            // Records the clicked tab and notifies; setTabChangeNotifyListener must have been
            // called, as the listener is used without a null check.
            public void onPenningGroupListButtonClick(int groupPosition, int childPosition) {
                mCurrentChildPosition.put(groupPosition, childPosition);
                mTabChangeNotifyListener.notifyChange();
            }
        };
    }

    private int getCurrentChildPosition(int groupPosition) {
        // ArrayMap keys are boxed group positions, matching the puts made by initTabCell and the
        // button listener.
        Integer position = (Integer) this.mCurrentChildPosition.get(groupPosition);
        int result;
        if (position == null) {
            result = 0;
        } else {
            result = position;
        }
        return result;
    }

    /**
     * Returns the child cell index of the first item without sub items, counting every sub item of
     * earlier fold items as its own child cell. Example: items fold(3), plain give -1 + 3 = 2,
     * then 2 + 1 = 3, the plain item's slot after child cells 0 to 2.
     */
    private int getFirstNonFoldItemFullIndex(TransformerCellModel cellModel) {
        Iterator iterator = cellModel.itemList.iterator();
        int index = -1;
        while (iterator.hasNext()) {
            TransformerCellModel.ItemInCell item = (TransformerCellModel.ItemInCell) iterator.next();
            if (!isFoldItem(item)) {
                return index + 1;
            }
            // A fold item contributes one child cell per sub item
            index = item.list.size() + index;
        }
        // With only fold items the last child cell index is returned (fold(2), fold(2) gives 3);
        // with no items index is still -1 and becomes 0.
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    private int getGroupPosFromCellId(String cellId) {
        // Returns -1 when no model is set or nothing matches; callers treat -1 as no group.
        if ((this.mTemplateToRenderModel == null) || (this.mTemplateToRenderModel.cells == null)) {
            return -1;
        }
        // Group cell ids are searched first, so a group id wins over an equal item id held by an
        // earlier group.
        for (int i = 0; i < this.mTemplateToRenderModel.cells.size(); i++) {
            if (this.mTemplateToRenderModel.cells.get(i).cellId.equals(cellId)) {
                return i;
            }
        }
        // Then each top-level item is checked and, for fold items, each sub item; a match returns
        // the owning group's position.
        for (int i = 0; i < this.mTemplateToRenderModel.cells.size(); i++) {
            Iterator itemIterator = this.mTemplateToRenderModel.cells.get(i).itemList.iterator();
            while (itemIterator.hasNext()) {
                TransformerCellModel.ItemInCell item = (TransformerCellModel.ItemInCell) itemIterator.next();
                if (item.cellId.equals(cellId)) {
                    return i;
                }
                if (isFoldItem(item)) {
                    Iterator subItemIterator = item.list.iterator();
                    while (subItemIterator.hasNext()) {
                        if (((TransformerCellModel.ItemInCell) subItemIterator.next()).cellId.equals(cellId)) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    private void initNonTabCell(int groupPosition, TransformerCellModel cellModel) {
        int marginPx = 0;
        try {
            // The margin is halved with integer division before scaling: margin 15 becomes 7, and
            // at density 3.0 that is 21 px. A value that fails to parse leaves 0 after logging.
            float halfMargin = Integer.valueOf(cellModel.margin).intValue() / 2;
            marginPx = (int) (this.mDensity * halfMargin);
        } catch (Exception e) {
            TFLogger.error("TransformerExpandableDispatcher", e.getMessage());
        }
        // Non-TAB groups get the factory's empty group cell sized by the margin, whatever their
        // resource id.
        GroupCell groupCell = this.mCellFactory.initEmptyGroupCell(marginPx);
        GroupCellInfo groupCellInfo = createGroupCellInfo(groupPosition);
        groupCell.onCreate(this.mContext, groupCellInfo, this.mTemplateToRenderModel.cells.get(groupPosition).requestPara);
        afterGroupCellCreated(groupCell, groupPosition);
    }

    private void initTabCell(int groupPosition, TransformerCellModel cellModel) {
        GroupCell groupCell = null;
        // Only supported resource ids reach the factory; the rest fall through to
        // GroupEmptyCell(0).
        if ((this.mSupportGroupCellMap != null) && (this.mSupportGroupCellMap.size() >= 0) && (this.mSupportGroupCellMap.contains(cellModel.clientResourceID))) {
            GroupCell createdCell = null;
            try {
                createdCell = this.mCellFactory.initGroupCell(this.mContext, cellModel.clientResourceID, this.mCellFactory.getFactoryParam());
                groupCell = createdCell;
                if (this.mConfigInfo.isUseCellProxy()) {
                    GroupCellProxy groupCellProxy = new GroupCellProxy(createdCell, this.mConfigInfo.getAopMethodList(), this.mConfigInfo.getAopAction());
                    groupCell = (GroupCell) Proxy.newProxyInstance(groupCellProxy.getClass().getClassLoader(), new Class[]{GroupCell.class}, groupCellProxy);
                }
            } catch (Exception e) {
                // If creation succeeded but wrapping failed, the unwrapped cell is kept.
                TFLogger.error("TransformerExpandableDispatcher", e.getMessage());
                groupCell = createdCell;
            }
        }
        GroupCell result = groupCell;
        if (groupCell == null) {
            result = new GroupEmptyCell(0);
        }
        if ((this.mTemplateToRenderModel.cells.get(groupPosition) == null) || (this.mTemplateToRenderModel.cells.get(groupPosition).itemList == null)) {
            return;
        }
        result.setGroupPosition(groupPosition);
        // A showSize of zero or less means show all items.
        int showSize = this.mTemplateToRenderModel.cells.get(groupPosition).showSize;
        if (showSize <= 0) {
            showSize = this.mTemplateToRenderModel.cells.get(groupPosition).itemList.size();
        }
        result.setShowSize(showSize);
        result.setSticky(this.mTemplateToRenderModel.cells.get(groupPosition).sticky);
        result.setGroupCellData(this.mTemplateToRenderModel.cells.get(groupPosition).itemList);
        // Each TAB group gets its own button listener, which writes mCurrentChildPosition and
        // toggles selection among this group's child cells.
        result.setButtonListener(createGroupListButtonListener());
        // The initially selected tab is the first item without sub items, by child cell index,
        // stored before onCreate runs.
        this.mCurrentChildPosition.put(groupPosition, getFirstNonFoldItemFullIndex(cellModel));
        result.onCreate(this.mContext, createGroupCellInfo(groupPosition), this.mTemplateToRenderModel.cells.get(groupPosition).requestPara);
        afterGroupCellCreated(result, groupPosition);
    }

    /**
     * Builds the child cell list for one group and reports whether it has real content; it runs
     * right after the group cell, so mGroupChildCells stays aligned with mGroupCells.
     */
    private void initTemplateChildLayout(int groupPosition, TransformerCellModel cellModel) {
        long start = System.currentTimeMillis();
        if ((this.mSupportChildCellMap != null) && (!this.mSupportChildCellMap.isEmpty())) {
            ArrayList childCells = new ArrayList();
            // Whether the group holds at least one supported, non-margin child
            boolean hasContent = false;
            Iterator itemIterator = cellModel.itemList.iterator();
            while (itemIterator.hasNext()) {
                TransformerCellModel.ItemInCell item = (TransformerCellModel.ItemInCell) itemIterator.next();
                // hasContent becomes true at the first top-level item that is supported and not
                // the margin id, and never resets. Example: margin, unsupported, supported gives
                // false, false, true. Sub items are not checked.
                if (!hasContent && ((!this.mSupportChildCellMap.contains(item.clientResourceID)) || ("XXXX-XXXX-XXXX-XXXX".equals(item.clientResourceID)))) {
                    hasContent = false;
                } else {
                    hasContent = true;
                }
                // A fold item adds one child cell per sub item and none for itself, matching the
                // counting in getFirstNonFoldItemFullIndex.
                if (isFoldItem(item)) {
                    Iterator subItemIterator = item.list.iterator();
                    while (subItemIterator.hasNext()) {
                        childCells.add(createChildCell((TransformerCellModel.ItemInCell) subItemIterator.next()));
                    }
                    continue;
                }
                childCells.add(createChildCell(item));
            }
            // The content flag is reported under the group's cell id.
            this.mListener.addStateMap("group_cell", cellModel.cellId, hasContent);
            this.mGroupChildCells.add(childCells);
            TFLogger.info("TransformerExpandableDispatcher", "initTemplateChildLayout " + cellModel.clientResourceID + " groupPos: " + groupPosition + " cost:" + (System.currentTimeMillis() - start));
        }
    }

    private void initTemplateGroupLayout(int groupPosition, TransformerCellModel cellModel) {
        long start = System.currentTimeMillis();
        // Only type TAB builds a factory group cell with tabs; any other type, null included, gets
        // the margin spacer.
        if ("TAB".equals(cellModel.type)) {
            initTabCell(groupPosition, cellModel);
        } else {
            initNonTabCell(groupPosition, cellModel);
        }
        TFLogger.info("TransformerExpandableDispatcher", "initTemplateGroupLayout cost:" + (System.currentTimeMillis() - start));
    }

    private boolean isFoldItem(TransformerCellModel.ItemInCell item) {
        boolean isFold = false;
        // A fold item is one with a non-empty sub item list; a null or empty list counts as plain.
        if ((item.list == null) || (item.list.size() <= 0)) {
            isFold = false;
        } else {
            isFold = true;
        }
        return isFold;
    }

    private boolean isItemModelSupported(TransformerCellModel.ItemInCell item) {
        boolean supported = false;
        // Support is decided by the item's own resource id alone.
        if ((this.mSupportChildCellMap == null) || (!this.mSupportChildCellMap.contains(item.clientResourceID))) {
            supported = false;
        } else {
            supported = true;
        }
        return supported;
    }

    /**
     * Resumes every group first, then every child cell in group order.
     */
    private void onPageResumeAll() {
        Iterator groupIterator = this.mGroupCells.iterator();
        while (groupIterator.hasNext()) {
            ((GroupCell) groupIterator.next()).onResume();
        }
        Iterator childListIterator = this.mGroupChildCells.iterator();
        while (childListIterator.hasNext()) {
            Iterator childIterator = ((List) childListIterator.next()).iterator();
            while (childIterator.hasNext()) {
                ((ChildCell) childIterator.next()).onResume();
            }
        }
    }

    /**
     * Asks the factory for the operation param once per cell, so each cell receives the value
     * current at that call.
     */
    private void resetOperationParams() {
        Iterator groupIterator = this.mGroupCells.iterator();
        while (groupIterator.hasNext()) {
            ((GroupCell) groupIterator.next()).initOperationParam(this.mCellFactory.getCellOperationParam());
        }
        Iterator childListIterator = this.mGroupChildCells.iterator();
        while (childListIterator.hasNext()) {
            Iterator childIterator = ((List) childListIterator.next()).iterator();
            while (childIterator.hasNext()) {
                ((ChildCell) childIterator.next()).initOperationParam(this.mCellFactory.getCellOperationParam());
            }
        }
    }

    /**
     * Only clears the listener's registrations; the cell lists stay until initTemplateLayout or
     * onDestroy.
     */
    public void clearCells() {
        if (this.mListener != null) {
            this.mListener.clearRegister();
        }
    }

    /**
     * position is the first visible list position, headers included, and count is the number of
     * visible rows. Rows are one header row per group followed by the item rows of its current
     * child cell. The method finds the group holding the first visible row and exposes its visible
     * trailing items, then walks later groups exposing headers and items until count rows are
     * covered.
     */
    public void doExposure(int position, int count, boolean isSync) {
        // A sync call drops queued jobs and forgets past exposures, so everything visible is
        // reported again.
        if (isSync) {
            this.mJobManager.forceClear();
        }
        this.mJobManager.doExposureJob(this.mConfigInfo.getExposureHelper().getAdapterView());
        if (isSync) {
            this.mHasExposed.clear();
        }
        // Flat row index of the first visible row, list headers excluded
        int firstRow;
        // Example: with 2 headers, position 1 and count 10, one header is visible, so count
        // becomes 9 and scanning starts at row 0.
        if (position < this.mHeaderCount) {
            count -= this.mHeaderCount - position;
            firstRow = 0;
        } else {
            firstRow = position - this.mHeaderCount;
        }
        boolean startsAtGroup = false;
        int visibleChildren = 0;
        int lastRow = -1;
        int group;
        // Scans groups by their row span. Example: with firstRow 2 and group 0 holding 4 items,
        // lastRow goes from -1 to 4, so rows 2 to 4 of group 0 are visible and visibleChildren is
        // 3.
        for (group = 0; group < this.mGroupCells.size(); group++) {
            // The first visible row is exactly this group's header row, so no partial group is
            // handled.
            if (lastRow + 1 == firstRow) {
                startsAtGroup = true;
                break;
            }
            // For non-TAB groups no map entry exists, so child cell 0 is used, as in
            // getChildrenCount.
            ChildCell childCell = (ChildCell) ((List) this.mGroupChildCells.get(group)).get(getCurrentChildPosition(group));
            lastRow += childCell.getChildCellItemCount() + 1;
            if (lastRow >= firstRow) {
                visibleChildren = lastRow - firstRow + 1;
                break;
            }
        }
        if (!startsAtGroup) {
            // The scan ran past every group without reaching firstRow.
            if (group >= this.mGroupChildCells.size()) {
                TFLogger.error("TransformerExpandableDispatcher", "exposure out of index.");
                return;
            }
            List childCells = (List) this.mGroupChildCells.get(group);
            int childPosition = getCurrentChildPosition(group);
            int itemCount = ((ChildCell) childCells.get(childPosition)).getChildCellItemCount();
            // The first group is only partly visible: expose its trailing items
            for (int n = 0; n < visibleChildren; n++) {
                // Exposure key: group * 1000 + child cell * 100 + item
                int keyBase = (group + 1) * 1000 + (getCurrentChildPosition(group) + 1) * 100;
                // Counts back from the last item: with 4 items and visibleChildren 3 this exposes
                // items 3, 2 and 1.
                int itemIndex = itemCount - 1 - n;
                if (!this.mHasExposed.contains(keyBase + itemIndex)) {
                    LoggerFactory.getTraceLogger().debug("WJM_EX", "child: " + keyBase + itemIndex);
                    ((ChildCell) childCells.get(childPosition)).doExposure(itemIndex);
                    this.mHasExposed.add(keyBase + itemIndex);
                }
            }
        }
        // Rows still to cover after the partial group; each later group's header and items are
        // counted against it.
        int remaining = count - visibleChildren;
        // The partly visible group is done, so the walk starts at the next one; when startsAtGroup
        // is set, that group's header is itself visible.
        if (!startsAtGroup) {
            group++;
        }
        int exposedRows = 0;
        while (group < this.mGroupCells.size()) {
            GroupCell groupCell = (GroupCell) this.mGroupCells.get(group);
            // Group keys are the bare position, kept apart from item keys, which start at 1100.
            if (!this.mHasExposed.contains(group)) {
                LoggerFactory.getTraceLogger().debug("WJM_EX", "group: " + group);
                groupCell.doExposure();
                this.mHasExposed.add(group);
            }
            int rows = exposedRows + 1;
            // Stops once the header fills the remaining rows. Example: remaining 3 exposes the
            // header, then items 0 and 1, and stops.
            if (rows >= remaining) {
                break;
            }
            ChildCell childCell = (ChildCell) ((List) this.mGroupChildCells.get(group)).get(getCurrentChildPosition(group));
            boolean filled = false;
            for (int n = 0; n < childCell.getChildCellItemCount(); n++) {
                int keyBase = (getCurrentChildPosition(group) + 1) * 100 + (group + 1) * 1000;
                if (!this.mHasExposed.contains(keyBase + n)) {
                    LoggerFactory.getTraceLogger().debug("WJM_EX", "child: " + (keyBase + n));
                    childCell.doExposure(n);
                    this.mHasExposed.add(keyBase + n);
                }
                rows++;
                if (rows >= remaining) {
                    filled = true;
                    break;
                }
            }
            if (filled) {
                break;
            }
            group++;
            // Carries the rows counted so far into the next group.
            exposedRows = rows;
        }
    }

    /**
     * Type ids must not collide across groups. For non-TAB groups the type is offset by the type
     * counts of every child cell in earlier groups, so earlier counts of 2 and 3 start this group
     * at 5. TAB groups also add the type counts of the child cells before the selected one in the
     * same group. getChildTypeCount sums the same counts.
     */
    public int getChildType(int groupPosition, int childPosition) {
        List childCells;
        if ((groupPosition >= 0) && (groupPosition < this.mGroupChildCells.size())) {
            childCells = (List) this.mGroupChildCells.get(groupPosition);
        } else {
            childCells = null;
        }
        int type;
        if ((childCells != null) && (childCells.size() > 0)) {
            int typeOffset = 0;
            for (int i = 0; i < groupPosition; i++) {
                Iterator iterator = ((List) this.mGroupChildCells.get(i)).iterator();
                while (iterator.hasNext()) {
                    typeOffset += ((ChildCell) iterator.next()).getChildCellTypeCount();
                }
            }
            if ("TAB".equals(this.mTemplateToRenderModel.cells.get(groupPosition).type)) {
                int current = getCurrentChildPosition(groupPosition);
                for (int i = 0; i < current; i++) {
                    typeOffset += ((ChildCell) childCells.get(i)).getChildCellTypeCount();
                }
                type = ((ChildCell) childCells.get(current)).getChildCellType(childPosition) + typeOffset;
            } else {
                // Non-TAB groups render through their first child cell only.
                List groupChildCells = (List) this.mGroupChildCells.get(groupPosition);
                if ((groupChildCells != null) && (groupChildCells.size() > 0)) {
                    type = ((ChildCell) groupChildCells.get(0)).getChildCellType(childPosition) + typeOffset;
                } else {
                    TFLogger.warn("TransformerExpandableDispatcherBIZ_EX", "INDEX EX: " + groupPosition);
                    type = 0;
                }
            }
        } else {
            // Out-of-range or empty groups fall back to type 0.
            TFLogger.warn("TransformerExpandableDispatcherBIZ_EX", "groupPosition = " + groupPosition + ", mGroupChildCells.size = " + this.mGroupChildCells.size());
            type = 0;
        }
        return type;
    }

    /**
     * Sums every child cell's type count across all groups, unshown tabs included, matching the
     * sums used for offsets in getChildType.
     */
    public int getChildTypeCount() {
        int count = 0;
        Iterator childListIterator = this.mGroupChildCells.iterator();
        while (childListIterator.hasNext()) {
            Iterator childIterator = ((List) childListIterator.next()).iterator();
            while (childIterator.hasNext()) {
                count += ((ChildCell) childIterator.next()).getChildCellTypeCount();
            }
        }
        return count;
    }

    /**
     * A TAB group's count is its selected child cell's item count, so it changes after a tab
     * click; a non-TAB group uses its first child cell; out-of-range positions give 0.
     */
    public int getChildrenCount(int groupPosition) {
        int childCount;
        if ((this.mGroupChildCells != null) && (this.mGroupChildCells.size() > 0) && (groupPosition < this.mGroupChildCells.size())) {
            if ("TAB".equals(this.mTemplateToRenderModel.cells.get(groupPosition).type)) {
                childCount = ((ChildCell) ((List) this.mGroupChildCells.get(groupPosition)).get(getCurrentChildPosition(groupPosition))).getChildCellItemCount();
            } else if (((List) this.mGroupChildCells.get(groupPosition)).get(0) == null) {
                childCount = 0;
            } else {
                childCount = ((ChildCell) ((List) this.mGroupChildCells.get(groupPosition)).get(0)).getChildCellItemCount();
            }
        } else {
            childCount = 0;
        }
        return childCount;
    }

    /**
     * Returns convertView unchanged when nothing is built; a cell reporting itself invisible is
     * replaced by an empty Space view.
     */
    public View getDisplayChildView(int groupPosition, int childPosition, View convertView) {
        long start = System.currentTimeMillis();
        TFLogger.info("TransformerExpandableDispatcher", "get display cell start");
        if ((this.mGroupCells != null) && (this.mGroupCells.size() > 0) && (this.mGroupChildCells != null) && (this.mGroupChildCells.size() > 0)) {
            List childCells = (List) this.mGroupChildCells.get(groupPosition);
            if ((childCells != null) && (childCells.size() > 0)) {
                if ("TAB".equals(this.mTemplateToRenderModel.cells.get(groupPosition).type)) {
                    // Reads the selected tab straight from the map, relying on initTabCell having
                    // stored it for this group.
                    if (!((ChildCell) childCells.get((Integer) this.mCurrentChildPosition.get(groupPosition))).isVisible()) {
                        convertView = new Space(this.mContext);
                    } else {
                        convertView = ((ChildCell) childCells.get((Integer) this.mCurrentChildPosition.get(groupPosition))).onDisplay(convertView, childPosition);
                        TFLogger.info("TransformerExpandableDispatcher", "get display cell end, cost:" + (System.currentTimeMillis() - start));
                    }
                } else if (!((ChildCell) childCells.get(0)).isVisible()) {
                    convertView = new Space(this.mContext);
                } else {
                    convertView = ((ChildCell) childCells.get(0)).onDisplay(convertView, childPosition);
                    TFLogger.info("TransformerExpandableDispatcher", "get display cell end, cost:" + (System.currentTimeMillis() - start));
                }
            }
        }
        return convertView;
    }

    /**
     * Positions outside mGroupCells return convertView unchanged.
     */
    public View getDisplayGroupView(int groupPosition, View convertView) {
        if ((this.mGroupCells != null) && (this.mGroupCells.size() > 0) && (groupPosition < this.mGroupCells.size())) {
            if (!((GroupCell) this.mGroupCells.get(groupPosition)).isVisible()) {
                convertView = new Space(this.mContext);
            } else {
                convertView = ((GroupCell) this.mGroupCells.get(groupPosition)).onDisplay(convertView);
            }
        }
        return convertView;
    }

    public int getGroupCount() {
        int count;
        if (this.mGroupCells == null) {
            count = 0;
        } else {
            count = this.mGroupCells.size();
        }
        return count;
    }

    /**
     * Finds the group whose rows contain a list position, and returns its sticky view only when
     * the model marks that group sticky.
     */
    public View getStickyView(int position) {
        int i = 0;
        // Converts to a 1-based row count within the groups; subtracting each group's header plus
        // child rows stops at the owning group. Example: with one header, position 5, group 0
        // holding 3 children and group 1 holding 2, 5 - 4 = 1, then 1 - 3 = -2, so group 1.
        position = position + 1 - this.mHeaderCount;
        while (i < this.mGroupCells.size()) {
            position -= getChildrenCount(i) + 1;
            if (position <= 0) {
                break;
            }
            i += 1;
        }
        View stickyView;
        // The size check covers i running past the model cells when the position lies beyond every
        // group.
        if ((this.mTemplateToRenderModel != null) && (this.mTemplateToRenderModel.cells != null) && (this.mTemplateToRenderModel.cells.size() > i) && (this.mTemplateToRenderModel.cells.get(i).sticky)) {
            stickyView = ((GroupCell) this.mGroupCells.get(i)).getStickyView();
        } else {
            stickyView = null;
        }
        return stickyView;
    }

    /**
     * Unlike showPopupView and initPopupView, errors here are logged and swallowed.
     */
    public void hidePopupView(String cellId) {
        try {
            int i = getGroupPosFromCellId(cellId);
            if (i != -1) {
                ((GroupCell) this.mGroupCells.get(i)).hidePopupView();
            }
        } catch (Exception e) {
            TFLogger.error("TransformerExpandableDispatcher", e.getMessage());
        }
    }

    public void initPopupView(String cellId, View popupView) {
        int i = getGroupPosFromCellId(cellId);
        if (i != -1) {
            ((GroupCell) this.mGroupCells.get(i)).initPopupView(popupView);
        }
    }

    /**
     * Rebuilds all cells from the current render model. Lists are cleared and refresh
     * registrations dropped first, so cells from a previous layout are no longer reached through
     * this dispatcher. The refresh manager must be set, as it is used without a null check.
     */
    public void initTemplateLayout(boolean resume) {
        this.mGroupCells.clear();
        this.mGroupChildCells.clear();
        this.mCurrentChildPosition.clear();
        this.mRefreshManager.clearRegister();
        if ((this.mTemplateToRenderModel != null) && (this.mTemplateToRenderModel.cells != null)) {
            // Cleaning mutates the shared model, so positions used below and by later queries
            // refer to the pruned cell list.
            cleanTemplateToRenderModel(this.mTemplateToRenderModel);
            for (int i = 0; i < this.mTemplateToRenderModel.cells.size(); i++) {
                TransformerCellModel cellModel = this.mTemplateToRenderModel.cells.get(i);
                // Building the group before its children at each position keeps mGroupCells and
                // mGroupChildCells indexed alike.
                initTemplateGroupLayout(i, cellModel);
                initTemplateChildLayout(i, cellModel);
            }
            if (this.mListener != null) {
                this.mListener.onLayoutFinished();
            }
            // On resume the new cells get fresh operation params and then onResume, mirroring
            // onResume(int).
            if (resume) {
                resetOperationParams();
                onPageResumeAll();
            }
        }
    }

    /**
     * Destroys every group and child cell, then empties the cell lists and the tab positions;
     * exposure keys are left as they are.
     */
    public void onDestroy() {
        if (this.mGroupCells != null) {
            Iterator groupIterator = this.mGroupCells.iterator();
            while (groupIterator.hasNext()) {
                ((GroupCell) groupIterator.next()).onDestroy();
            }
            this.mGroupCells.clear();
        }
        if (this.mGroupChildCells != null) {
            Iterator childListIterator = this.mGroupChildCells.iterator();
            while (childListIterator.hasNext()) {
                List childCells = (List) childListIterator.next();
                Iterator childIterator = childCells.iterator();
                while (childIterator.hasNext()) {
                    ((ChildCell) childIterator.next()).onDestroy();
                }
                childCells.clear();
            }
            this.mGroupChildCells.clear();
        }
        if (this.mCurrentChildPosition != null) {
            this.mCurrentChildPosition.clear();
        }
    }

    /**
     * Pauses every cell and forgets exposures, so items are exposed again after the page returns.
     */
    public void onPause() {
        if (this.mGroupCells != null) {
            Iterator groupIterator = this.mGroupCells.iterator();
            while (groupIterator.hasNext()) {
                ((GroupCell) groupIterator.next()).onPause();
            }
        }
        if (this.mGroupChildCells != null) {
            Iterator childListIterator = this.mGroupChildCells.iterator();
            while (childListIterator.hasNext()) {
                Iterator childIterator = ((List) childListIterator.next()).iterator();
                while (childIterator.hasNext()) {
                    ((ChildCell) childIterator.next()).onPause();
                }
            }
        }
        if (this.mHasExposed != null) {
            this.mHasExposed.clear();
        }
    }

    /**
     * Stores the header count used by the row arithmetic, then refreshes operation params before
     * resuming cells.
     */
    public void onResume(int headerCount) {
        this.mHeaderCount = headerCount;
        resetOperationParams();
        onPageResumeAll();
    }

    public void onStop() {
    }

    public void onThemeChanged(int theme) {
        if ((this.mGroupCells != null) && (!this.mGroupCells.isEmpty())) {
            Iterator groupIterator = this.mGroupCells.iterator();
            while (groupIterator.hasNext()) {
                ((GroupCell) groupIterator.next()).onThemeChanged(theme);
            }
        }
        if ((this.mGroupChildCells != null) && (!this.mGroupChildCells.isEmpty())) {
            Iterator childListIterator = this.mGroupChildCells.iterator();
            while (childListIterator.hasNext()) {
                Iterator childIterator = ((List) childListIterator.next()).iterator();
                while (childIterator.hasNext()) {
                    ((ChildCell) childIterator.next()).onThemeChanged(theme);
                }
            }
        }
    }

    /**
     * Refreshes each group cell and then its child cells, index by index over the child lists, and
     * only then starts the refresh manager.
     */
    public void refreshAll() {
        for (int i = 0; ; i++) {
            if (i >= this.mGroupChildCells.size()) {
                this.mRefreshManager.refreshStart();
                return;
            }
            List childCells = (List) this.mGroupChildCells.get(i);
            ((GroupCell) this.mGroupCells.get(i)).onRefresh();
            Iterator childIterator = childCells.iterator();
            while (childIterator.hasNext()) {
                ((ChildCell) childIterator.next()).onRefresh();
            }
        }
    }

    public void setConfigInfo(TransformerConfigInfo configInfo) {
        this.mConfigInfo = configInfo;
    }

    public void setJobManager(TransformerJobManager jobManager) {
        this.mJobManager = jobManager;
    }

    public void setRefreshManager(TransformerRefreshManager refreshManager) {
        this.mRefreshManager = refreshManager;
    }

    public void setRenderModel(TransformerTemplateToRenderModel templateToRenderModel) {
        this.mTemplateToRenderModel = templateToRenderModel;
    }

    /**
     * Only states 1 and 0 reach the cells, as startScroll and stopScroll; any other state is just
     * logged.
     */
    public void setScrollState(int state) {
        LoggerFactory.getTraceLogger().info("TransformerExpandableDispatcher_SCROLL", "scroll state: " + state);
        if (state == 1) {
            Iterator groupIterator = this.mGroupCells.iterator();
            while (groupIterator.hasNext()) {
                ((GroupCell) groupIterator.next()).startScroll();
            }
            Iterator childListIterator = this.mGroupChildCells.iterator();
            while (childListIterator.hasNext()) {
                Iterator childIterator = ((List) childListIterator.next()).iterator();
                while (childIterator.hasNext()) {
                    ((ChildCell) childIterator.next()).startScroll();
                }
            }
        }
        if (state == 0) {
            Iterator groupIterator = this.mGroupCells.iterator();
            while (groupIterator.hasNext()) {
                ((GroupCell) groupIterator.next()).stopScroll();
            }
            Iterator childListIterator = this.mGroupChildCells.iterator();
            while (childListIterator.hasNext()) {
                Iterator childIterator = ((List) childListIterator.next()).iterator();
                while (childIterator.hasNext()) {
                    ((ChildCell) childIterator.next()).stopScroll();
                }
            }
        }
    }

    public void setTabChangeNotifyListener(TabChangeNotifyListener tabChangeNotifyListener) {
        this.mTabChangeNotifyListener = tabChangeNotifyListener;
    }

    public void setTemplateDispatcherListener(DispatcherListener listener) {
        this.mListener = listener;
    }

    public void showPopupView(String cellId) {
        int i = getGroupPosFromCellId(cellId);
        if (i != -1) {
            ((GroupCell) this.mGroupCells.get(i)).popupView();
        }
    }

    /**
     * Called after a tab click has stored the new child position, since child counts, types and
     * views for that group now come from another child cell.
     */
    public static abstract interface TabChangeNotifyListener {
        public abstract void notifyChange();
    }

    /**
     * Receives each created cell with a kind string (group_cell, child_cell or margin_cell), each
     * group's content flag, the clear from clearCells and the end of each layout pass.
     */
    public static abstract interface DispatcherListener {
        public abstract void addStateMap(String cellType, String cellId, boolean state);

        public abstract void clearRegister();

        public abstract void dispatchRegisterCellEventListener(String cellType, String cellId, Cell cell);

        public abstract void onLayoutFinished();

        public abstract void setTransformerCellEventDispatcher(Cell cell);
    }
}
