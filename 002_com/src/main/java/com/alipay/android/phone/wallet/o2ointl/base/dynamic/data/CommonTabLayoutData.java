/*
 * Keeps a tab strip's state in the list data and pushes it into a CommonTabLayout on each bind.
 * refreshToLayout registers this object as the layout's tab change listener, so a tap comes back
 * into onTabChanged. That method updates selectedTabIndex and notifies the TabBlockSupporter.
 * Because the selected index lives here and not in the view, a recycled layout that is bound again
 * shows the same tab.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabLayout;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabLayout.TabUIStyle;

import java.util.List;

public class CommonTabLayoutData extends IntlDelegateData implements CommonTabLayout.TabChangeListener{

    public TabUIStyle tabUIStyle = TabUIStyle.Normal;

    public List tabInfoList;

    public int selectedTabIndex = 0;

    public String tabSpmIdPrefix;

    public TabBlockSupporter tabBlockSupporter;

    public CommonTabLayoutData(String uniqueKey,TabUIStyle tabUIStyle,String tabSpmIdPrefix,TabBlockSupporter tabBlockSupporter) {
        super(uniqueKey);
        this.uniqueKey = uniqueKey;
        this.tabUIStyle = tabUIStyle;
        this.tabBlockSupporter = tabBlockSupporter;
        this.tabSpmIdPrefix = tabSpmIdPrefix;
    }


    @Override
    public void onTabChanged(CommonTabLayout.TabInfo tabInfo) {
        // Tapping the tab that is already selected does nothing. Otherwise the supporter first
        // gets the old index and then the new tab; for example, moving from tab 0 to tab 2 calls
        // onPreTabChanged(0), then onTabChanged with index 2.
        if(selectedTabIndex!= tabInfo.index){
            tabBlockSupporter.onPreTabChanged(this.selectedTabIndex);
            selectedTabIndex = tabInfo.index;
            tabBlockSupporter.onTabChanged(tabInfo);
        }
    }

    public void refreshToLayout(CommonTabLayout commonTabLayout){
        commonTabLayout.setTabChangeListener(this);
        commonTabLayout.setTabSpmInfo(tabBlockSupporter.getTabSpmHandler(),tabSpmIdPrefix);
        commonTabLayout.setTabUIStyle(tabUIStyle);
        // The tab list is refreshed before the selection is applied, so selectedTabIndex refers to
        // the list that was just set.
        commonTabLayout.refreshTab(tabInfoList);
        commonTabLayout.setSelectedTab(selectedTabIndex);
    }

    /**
     * Callbacks for the owner of the tab content: a notice before the selection moves, the new
     * tab, and the tracking handler passed to the layout.
     */
    public interface TabBlockSupporter{
        void onPreTabChanged(int index);
        void onTabChanged(CommonTabLayout.TabInfo tabInfo);
        IntlSpmHandler getTabSpmHandler();
    }
}
