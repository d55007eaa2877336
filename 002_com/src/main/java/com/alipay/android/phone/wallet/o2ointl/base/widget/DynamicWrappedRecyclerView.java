/*
 * Wraps a MenuRecyclerView in a FrameLayout, along with a tab layout, a menu bar and a sub-menu
 * view that float over the list. The tab layout or menu bar is shown only while the first visible
 * item is at or past the adapter's last paging position, and that check runs on every scroll and
 * on every full data change. Menu and radio picks from the bars, or from MenuInterface calls,
 * update the last paging block's MenuBarData, call requestMenu, and scroll back to the paging
 * position. setAdapter and setLayoutManager must both be called before the list scrolls or its
 * data changes, because the listeners read both fields.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.PagingBlockSupporter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLayoutData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.MenuBarData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.PlaceHolderDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.MenuInterface;
import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.MenuBarView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.SubMenuView;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;

/**
 * 实现 MenuInterface
 *
 */
public class DynamicWrappedRecyclerView extends FrameLayout implements MenuInterface {
    private MenuRecyclerView recyclerView;
    /**
     * Set only by setLayoutManager and null until then, so refreshLastPagingState checks it before
     * use.
     */
    LinearLayoutManager layoutManager;
    IntlBaseDynamicAdapter adapter;
    CommonTabLayout tabLayout;
    MenuBarView menuBarView;
    SubMenuView subMenuView;

    /**
     * Wall-clock time of the last loadMore call, used to allow at most one load-more per 1000 ms.
     */
    long lastLoadMoreTime = 0;

    // menu bar还没显示时记录下来的选中菜单和radio状态，
    // 在menu bar显示的时候自动应用。
    private int		pendingMenuPosition = -1;
    private boolean	pendingRadioChecked = false;

    /**
     * Every constructor inflates the child views through initViews, so the bars exist before any
     * adapter is attached.
     */
    public DynamicWrappedRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public DynamicWrappedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DynamicWrappedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 重新设置最后一个PlaceHolder的高度，并滚动到最后一个分页block的位置
     */
    private void refreshLastPagingState() {
        // Returns quietly until both the adapter and the layout manager have been set.
        if (layoutManager == null || adapter == null) {
            return;
        }

        // 先更新最后一个PlaceHolder的高度
        int count = recyclerView.getChildCount();
        // getChildAt(count - 1) is the bottom-most attached view; its height is reset only when
        // that holder is a placeholder.
        if (count > 0) {
            View view = recyclerView.getChildAt(count - 1);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder instanceof PlaceHolderDelegate.PlaceViewHolder) {
                ((PlaceHolderDelegate.PlaceViewHolder) holder).setLayoutHeight(true);
            }
        }

        // Offset 0 puts the paging position at the top, so the first visible item equals the
        // paging position and the scroll checks see show as true.
        layoutManager.scrollToPositionWithOffset(adapter.getLastPagingPosition(), 0);

        // 直接更新menu bar的可见性
        IntlTabAndListMixedBlock block = getLastPagingBlock();
        // Shows the bar and applies pending state right away, rather than waiting for a scroll
        // callback that may not come.
        if (block != null && block.isMenuBlock()) {
            updateMenuBarVisibility(block, true);
        }
    }

    /**
     * Each findViewById cast depends on the inflated layout holding a view of that type under that
     * id.
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.layout_dynamic_wrapped_recycler_view, this);
        recyclerView = (MenuRecyclerView) findViewById(R.id.wrapped_recycler_view);
        tabLayout = (CommonTabLayout) findViewById(R.id.common_tab_layout);
        menuBarView = (MenuBarView) findViewById(R.id.menu_bar_view);
        subMenuView = (SubMenuView) findViewById(R.id.sub_menu_view);

        menuBarView.setOnMenuSelectedListener(new MenuBarView.OnMenuSelectedListener() {
            @Override
            public void onMenuSelect(int menuPosition) {
                // Picking a top-level menu only updates the sub-menu list; the data request
                // happens once a sub-menu item is chosen.
                subMenuView.updateSubMenus(menuPosition);
            }

            @Override
            public void onRadioButtonCheck(boolean checked) {
                // Radio changes are applied only when the last paging block is a menu block.
                IntlTabAndListMixedBlock block = getLastPagingBlock();
                if (block == null || !block.isMenuBlock())
                    return;

                MenuBarData menuBarData = block.getMenuBarData();
                if (menuBarData != null) {
                    menuBarData.updateRadioButton(checked);
                }

                if (subMenuView.getVisibility() == View.VISIBLE) {
                    subMenuView.callOnClick();
                }

                // Checked sends "mi_promotion" under the "gm_mg_filter" type; unchecked sends an
                // empty id for the same type.
                block.requestMenu("gm_mg_filter", (checked ? "mi_promotion" : ""));

                // Brings the paging block back to the top so the new results start in view.
                if (layoutManager != null && adapter != null) {
                    layoutManager.scrollToPositionWithOffset(adapter.getLastPagingPosition(), 0);
                }
            }
        });
        subMenuView.setOnSubMenuSelectListener(new SubMenuView.OnSubMenuSelectListener() {
            @Override
            public void onSubMenuSelect(int menuPosition, SubMenuView.SelectedSubMenuInfos selectedSubMenuInfos) {
                if (selectedSubMenuInfos != null) {
                    // The menu title is renamed only when a selection was passed; a null selection
                    // just reselects the position.
                    menuBarView.updateMenuName(menuPosition, selectedSubMenuInfos);
                }

                menuBarView.onMenuSelect(menuPosition);

                IntlTabAndListMixedBlock block = getLastPagingBlock();
                if (block == null || !block.isMenuBlock())
                    return;

                MenuBarData menuBarData = block.getMenuBarData();
                if (menuBarData == null || menuBarData.menuInfos == null) {
                    return;
                }

                // The block's MenuBarData is updated before the bounds check, so it changes even
                // when no request follows.
                menuBarData.updateSelectedData(menuPosition, selectedSubMenuInfos);
                menuBarData.bindSubMenuView(subMenuView);   // 强制刷新一下

                // With 3 menuInfos, positions 0 to 2 go on to a request; position 3 or -1 returns
                // here, as does a selection with no left info.
                if (menuPosition < 0 || menuPosition >= menuBarData.menuInfos.size()
                        || selectedSubMenuInfos == null || selectedSubMenuInfos.leftInfo == null) {
                    return;
                }

                String menuType = ((MenuInfo) menuBarData.menuInfos.get(menuPosition)).code;
                // The right-hand code takes priority; the left-hand code is used only when no
                // right-hand item was chosen.
                String menuId = (selectedSubMenuInfos.rightInfo == null ?
                        selectedSubMenuInfos.leftInfo.code : selectedSubMenuInfos.rightInfo.code);
                block.requestMenu(menuType, menuId);

                if (layoutManager != null && adapter != null) {
                    layoutManager.scrollToPositionWithOffset(adapter.getLastPagingPosition(), 0);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reads the adapter without a null check, so setAdapter must be called before the
                // list scrolls.
                PagingBlockSupporter blockSupporter = adapter.getLastPagingBlockSupporter();

                // 更新tab、menu的状态
                if (blockSupporter != null && blockSupporter instanceof IntlTabAndListMixedBlock) {
                    IntlTabAndListMixedBlock block = (IntlTabAndListMixedBlock) blockSupporter;
                    if (block.isTabBlock() || block.isMenuBlock()) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int pagingPosition = adapter.getLastPagingPosition();

                        // Both positions must be valid; findFirstVisibleItemPosition gives -1
                        // (NO_POSITION) when nothing is laid out.
                        if (firstVisibleItemPosition >= 0 && pagingPosition >= 0) {
                            // With the paging block at 5, a first visible item of 7 shows the bar,
                            // and a first visible item of 3 hides it.
                            boolean show = (pagingPosition <= firstVisibleItemPosition);

                            if (block.isTabBlock()) {
                                // The tab layout is changed only while the adapter can still load
                                // more; otherwise it keeps its current visibility.
                                if (adapter.canPagingLoadMore()) {
                                    // Tab data is pushed to the layout only on the change from
                                    // GONE to VISIBLE, not on every scroll.
                                    if (show && tabLayout.getVisibility() == View.GONE && block != null) {
                                        tabLayout.setVisibility(VISIBLE);
                                        CommonTabLayoutData data = block.getTabLayoutData();
                                        if (data != null) {
                                            data.refreshToLayout(tabLayout);
                                        }
                                    } else if (!show) {
                                        tabLayout.setVisibility(GONE);
                                    }
                                }
                            } else if (block.isMenuBlock()) {
                                updateMenuBarVisibility(block, show);
                            }
                        }
                    }
                }

                // 自动加载更多
                if (adapter.canPagingLoadMore()) {
                    // Requires a LinearLayoutManager; with no laid-out items this gives -1 and the
                    // check below returns.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Scrolling up is ignored, and so is any scroll that does not leave the last
                    // adapter item visible; with 20 items, only a last visible position of 19 goes
                    // on.
                    if (dy < 0 || lastVisibleItemPosition < 0 || lastVisibleItemPosition + 1 != adapter.getItemCount()) {
                        return;
                    }
                    // A second trigger within one second of the previous load is dropped.
                    if (System.currentTimeMillis() - lastLoadMoreTime < 1000)
                        return;
                    lastLoadMoreTime = System.currentTimeMillis();

                    blockSupporter.loadMore();
                }
            }
        });
    }

    /**
     * Binds data only on the GONE-to-VISIBLE change, and applies pending state whenever the bar is
     * shown. The menu is applied before the radio. If the bar has no data, pending state stays.
     * Hiding leaves pending state alone.
     */
    final void updateMenuBarVisibility(IntlTabAndListMixedBlock block, boolean show) {
        // show with a null block does nothing, because neither branch matches; only show == false
        // hides the bar.
        if (show && block != null) {
            boolean wasGone = menuBarView.getVisibility() == View.GONE;
            if (wasGone) {
                menuBarView.setVisibility(VISIBLE);
            }

            MenuBarData data = block.getMenuBarData();
            if (data != null) {
                if (wasGone) {
                    data.bindMenuView(menuBarView);
                    data.bindSubMenuView(subMenuView);
                }

                if (pendingMenuPosition >= 0) {
                    menuBarView.onMenuSelect(pendingMenuPosition);
                    pendingMenuPosition = -1;
                }

                if (pendingRadioChecked) {
                    menuBarView.onRadioButtonCheck();
                    pendingRadioChecked = false;
                }
            }
        } else if (!show) {
            menuBarView.setVisibility(GONE);
        }
    }

    final IntlTabAndListMixedBlock getLastPagingBlock() {
        // Needs the adapter to be set; returns null when the last paging supporter is missing or
        // of another type.
        PagingBlockSupporter lastBlock = adapter.getLastPagingBlockSupporter();
        if (lastBlock != null && lastBlock instanceof IntlTabAndListMixedBlock) {
            return (IntlTabAndListMixedBlock) lastBlock;
        }

        return null;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onCheckRadioButton(boolean refresh) {
        pendingRadioChecked = true;
        refreshLastPagingState();
    }

    @Override
    public void onSelectMenu(int position) {
        // The menu position is stored as pending, then refreshLastPagingState scrolls to the
        // paging block and shows the bar if that block is a menu block.
        pendingMenuPosition = position;
        refreshLastPagingState();
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Any other adapter type throws a RuntimeException and leaves the view's state unchanged.
        if ( adapter instanceof IntlBaseDynamicAdapter ) {
            this.adapter = (IntlBaseDynamicAdapter) adapter;
            // Registers this view under MenuInterface in the adapter's interface manager, which is
            // how onSelectMenu and onCheckRadioButton reach it.
            this.adapter.getInterfaceManager().addInterface(MenuInterface.class, this);

            recyclerView.setAdapter(adapter);
            // Lets the adapter read and restore the scroll position as the first visible item
            // index.
            this.adapter.setRecyclerViewHandler(new IntlBaseDynamicAdapter.RecyclerViewHandler() {
                @Override
                public int getCurrentPosition() {
                    return layoutManager.findFirstVisibleItemPosition();
                }

                @Override
                public void setCurrentPosition(int position) {
                    scrollToPosition(position);
                }
            });

            // Repeats the scroll listener's tab and menu check after a full data change, such as
            // notifyDataSetChanged; range notifications do not reach onChanged.
            RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    IntlBaseDynamicAdapter dynamicAdapter = DynamicWrappedRecyclerView.this.adapter;
                    PagingBlockSupporter blockSupporter = dynamicAdapter.getLastPagingBlockSupporter();

                    // 更新tab、menu的状态
                    if (blockSupporter != null && blockSupporter instanceof IntlTabAndListMixedBlock) {
                        IntlTabAndListMixedBlock block = (IntlTabAndListMixedBlock) blockSupporter;
                        if (block.isTabBlock() || block.isMenuBlock()) {
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int pagingPosition = dynamicAdapter.getLastPagingPosition();

                            if (firstVisibleItemPosition >= 0 && pagingPosition >= 0) {
                                boolean show = (pagingPosition <= firstVisibleItemPosition);

                                if (block.isTabBlock()) {
                                    if (dynamicAdapter.canPagingLoadMore()) {
                                        if (show && tabLayout.getVisibility() == View.GONE && block != null) {
                                            tabLayout.setVisibility(VISIBLE);
                                            CommonTabLayoutData data = block.getTabLayoutData();
                                            if (data != null) {
                                                data.refreshToLayout(tabLayout);
                                            }
                                        } else if (!show) {
                                            tabLayout.setVisibility(GONE);
                                        }
                                    }
                                } else if (block.isMenuBlock()) {
                                    updateMenuBarVisibility(block, show);
                                }
                            }
                        }
                    }
                }
            };
            // The observer is registered on each setAdapter call and is never unregistered here.
            adapter.registerAdapterDataObserver(adapterDataObserver);

            // The bars report through the same SPM handler as the adapter.
            menuBarView.setSpmHandler(this.adapter.getSpmHandler());
            subMenuView.setSpmHandler(this.adapter.getSpmHandler());
        } else {
            throw new RuntimeException("DynamicRecyclerView only support IntlBaseDynamicAdapter!!");
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // Only LinearLayoutManager is accepted, because the listeners call
        // findFirstVisibleItemPosition and findLastVisibleItemPosition.
        if ( layout instanceof LinearLayoutManager ) {
            this.layoutManager = (LinearLayoutManager) layout;
            recyclerView.setLayoutManager(layout);
        } else {
            throw new RuntimeException("DynamicRecyclerView only support LinearLayoutManager!!");
        }
    }
}
