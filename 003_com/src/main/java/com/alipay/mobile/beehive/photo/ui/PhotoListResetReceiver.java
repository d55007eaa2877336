/*
 * On a broadcast, reloads the pager from the photo context's list, sets the adapter again and
 * updates the dot count. It then closes the browser if no photos remain, or else moves to a page
 * index clamped to the new size.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

class PhotoListResetReceiver extends BroadcastReceiver
{
    PhotoListResetReceiver(final PhotoBrowseView browseView)
    {
        super();
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onReceive(Context context, Intent intent)
    {
        if(browseView.pagerAdapter != null)
        {
            browseView.pagerAdapter.reset();
            browseView.pagerAdapter.setPhotoList(browseView.photoContext.photoList);
            browseView.pagerAdapter.notifyDataSetChanged();
            browseView.vpPhoto.setAdapter(browseView.pagerAdapter);
            int i = browseView.photoContext.photoList.size();
            browseView.dotIndicator.setCount(i);
            if(i == 0)
            {
                browseView.toggleFinish();
                return;
            }
            // E.g. pageIndex 5 with 3 photos becomes 2.
            if(browseView.pageIndex >= i)
                browseView.pageIndex = i - 1;
            browseView.vpPhoto.setCurrentItem(browseView.pageIndex);
            // Page 0 gets an explicit onPageSelected(0), since setting the current item to the
            // page already shown does not fire the ViewPager selection callback.
            if(browseView.pageIndex == 0)
                browseView.onPageSelected(0);
        }
    }

    final PhotoBrowseView browseView;
}
