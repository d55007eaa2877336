/*
 * Serves the page views that ChatStageView builds in gridViews to its ViewPager, adding a page to
 * the container when it is instantiated and removing it when it is destroyed. The page count
 * follows the length of that array and is 0 while it is null, so replacing or clearing the array
 * and then notifying is how the pager is refreshed.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * 功能扩展区适配器
 */
public class ChatStageView$ChatStagePagerAdapter extends PagerAdapter {
    final ChatStageView          chatStageView;

    public ChatStageView$ChatStagePagerAdapter(ChatStageView chatstageview) {
        super();
        chatStageView = chatstageview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (chatStageView.gridViews != null && position < chatStageView.gridViews.length)
            container.removeView(chatStageView.gridViews[position]);
    }

    @Override
    public int getCount() {
        return chatStageView.gridViews != null ? chatStageView.gridViews.length : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged and
        // instantiate them again, which is how a rebuilt gridViews array is picked up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogCatUtil.debug("Viewpager", (new StringBuilder("instantiateItem position ")).append(position).toString());
        if (position < chatStageView.gridViews.length && chatStageView.gridViews != null) {
            container.addView(chatStageView.gridViews[position]);
        }
        return chatStageView.gridViews[position];
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return arg0 == arg1;
    }

    public void notifyAllGrid() {
        notifyDataSetChanged();
    }
}
