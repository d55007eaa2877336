/*
 * Binds a horizontal RecyclerView tab strip to a ViewPager of fragments and keeps their selection
 * in step. The builder finds both views inside a root view and attaches a page listener. setTabs
 * then fills both views from a list of tab models. A tap on a tab goes through selectTab to the
 * pager. The pager's page listener then writes the selected index into the tab adapter and redraws
 * the strip.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import android.app.Activity;

public class AFWSTabLayout implements AFWSTabLayoutAdapter$ITabLayoutTitleListener{
    View rootView;
    int tabViewId;
    int viewPagerId;
    AFWSTabLayoutView tabView;
    ViewPager viewPager;
    public AFWSTabLayoutAdapter adapter;
    private AFWSTabLayoutManager layoutManager;
    private AFWSViewpagerAdapter pagerAdapter;
    private int indicatorStyle;
    private int indicatorColor;
    private int selectedColor;
    private int selectedAlpha;
    private Context context;
    /**
     * Must be assigned before setTabs, because it is used to clear old fragments and is handed to
     * each new pager adapter.
     */
    public FragmentManager fragmentManager;

    /**
     * Set by setTabs and read by selectTab and the page listener to bound positions, so positions
     * at or past its size are ignored.
     */
    public ArrayList<AFWSTabLayoutModel> tabs;
    public AFWSTabLayoutListener listener;

    public AFWSTabLayout(AFWSTabLayout.AFWSTabLayoutBuilder builder){
        rootView = builder.rootView;
        context = builder.context;
        tabViewId = builder.tabViewId;
        viewPagerId = builder.viewPagerId;

        indicatorStyle = builder.indicatorStyle;
        indicatorColor = builder.indicatorColor;
        selectedColor = builder.selectedColor;
        selectedAlpha = builder.selectedAlpha;
    }

    /**
     * Removes from the manager every fragment the current pager adapter hands out. A new adapter
     * on the same pager then starts from fresh fragments instead of ones FragmentPagerAdapter
     * could find again by its tag. Returns at once when the pager has no adapter yet, as on the
     * first setTabs. The transaction is executed right away, so the removals finish before the new
     * adapter is set.
     */
    private void removeFragments(FragmentManager manager){
        if (viewPager.getAdapter() == null) return;
        FragmentTransaction ft = manager.beginTransaction();
        if (manager.getFragments() !=null){
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
            if (adapter != null){
                for( int index =0 ; index < adapter.getCount() ; index++ ){
                    Fragment fragment = adapter.getItem(index);
                    if (fragment != null && manager.getFragments() != null && manager.getFragments().contains(fragment)){
                        ft.remove(fragment);
                    }
                }
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }

    }

    /**
     * Called by the tab adapter on a tap. When the page changes, the smooth jump makes the pager
     * fire onPageSelected, which moves the highlight.
     */
    @Override
    public final void selectTab(int position) {
        if (viewPager != null && tabs.size() > position){
            viewPager.setCurrentItem(position,true);
        }
    }

    /**
     * Rebuilds both views from the models in a fixed order: collect titles and fragments by index,
     * set a new layout manager, remove old fragments, then install the new tab and pager adapters.
     * Needs build() to have run so that tabView and viewPager exist, and a null list changes
     * nothing. Example: three models give titles and fragment keys 0, 1 and 2.
     */
    public final void setTabs(ArrayList<AFWSTabLayoutModel> tabs, int currentIndex){
        if (tabs!= null){
            this.tabs = tabs;
            ArrayList<String> titles = new ArrayList<String>();
            SparseArray<Fragment> fragments = new SparseArray<Fragment>();
            for (int index = 0, len = this.tabs.size(); index < len; index++){
                titles.add(index, tabs.get(index).title);
                fragments.put(index, tabs.get(index).fragment);
            }

            layoutManager = new AFWSTabLayoutManager(context);
            tabView.setLayoutManager(layoutManager);

            removeFragments(fragmentManager);

            // Created before the pager is moved, since the page listener reads layout.adapter when
            // the page changes.
            adapter =  new AFWSTabLayoutAdapter(context,titles);
            adapter.titleListener = this;

            pagerAdapter = null;
            pagerAdapter = new AFWSViewpagerAdapter(fragmentManager,fragments);

            tabView.setAdapter(adapter);

            viewPager.setAdapter(pagerAdapter);
            // Index 0 needs no jump here; any other index moves the pager without animation.
            if (currentIndex != 0){
                viewPager.setCurrentItem(currentIndex);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the views and style values, and only build() touches the view hierarchy. The with
     * methods set fixed style values and return the builder so calls can be chained.
     */
    public static class AFWSTabLayoutBuilder {
        Context context;
        final View rootView;
        final int tabViewId;
        int viewPagerId;
        int indicatorStyle;
        int indicatorColor;
        int selectedColor;
        int selectedAlpha;

        public AFWSTabLayoutBuilder(Activity context, View rootView, int tabViewId, int viewPagerId){
            this.rootView = rootView;
            this.tabViewId = tabViewId;
            this.viewPagerId = viewPagerId;
            this.context = context;
        }

        public final AFWSTabLayoutBuilder withSelectedStyle(){
            this.selectedColor = 0xFFFF00;
            this.selectedAlpha = 255;
            return this;
        }

        public final AFWSTabLayoutBuilder withIndicatorStyle(){
            this.indicatorStyle = 0;
            this.indicatorColor = 0xFFFF00;
            return this;
        }

        /**
         * Looks up the tab strip and the pager in rootView by id, keeps one offscreen page on each
         * side of the current one, and attaches the listener that syncs the highlight. The
         * listener stays across later setTabs calls because the same pager is reused.
         */
        public final AFWSTabLayout build(){
            AFWSTabLayout layout = new AFWSTabLayout(this);
            layout.tabView = (AFWSTabLayoutView) layout.rootView.findViewById(layout.tabViewId);
            layout.viewPager = (ViewPager) layout.rootView.findViewById(layout.viewPagerId);
            layout.viewPager.setOffscreenPageLimit(1);

            layout.viewPager.addOnPageChangeListener(new TabPageChangeListener(layout));
            return layout;
        }
    }
}
