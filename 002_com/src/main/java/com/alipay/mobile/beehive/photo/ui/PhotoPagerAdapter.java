package com.alipay.mobile.beehive.photo.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.photo.data.LoadInfo;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.view.PhotoPreview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * the view pager adapter
 */
final class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Pages in display order; getCount reports its size.
     */
    List items;
    final PhotoBrowseView view;

    PhotoPagerAdapter(PhotoBrowseView photoBrowseView) {
        items = new ArrayList();// the variable initialization
        view = photoBrowseView;// the outer class initialize
    }

    public final void clearItems() {
        items.clear();
    }

    /**
     * add the item list in the parameter
     * when video edit is supported, videos are left out
     *  
     * @param newAdditionList the new addition list
     */
    public final void addItems(List newAdditionList) {
        // Null or empty input leaves items unchanged.
        if (newAdditionList != null && !newAdditionList.isEmpty()) {// if the new addition list is not empty            
            // Videos are dropped here, so page positions count only photos when video edit is
            // supported.
            if (view.isSupportVideoEdit)
            // keep only the photos        
            {
                ArrayList tempList = new ArrayList();
                PhotoItem tempItem;

                for (int index = 0; index < newAdditionList.size(); ++index) {
                    tempItem = (PhotoItem) newAdditionList.get(index);

                    if (!(tempItem.isVideo())) {// skip the videos         
                        tempList.add(tempItem);// add the item in the list
                    } 
                }

                items.addAll(tempList);
            } else {
                items.addAll(newAdditionList);
            } 
        } 
    }

    /**
     * Besides removing the view, clears the LoadInfo that pointed at this preview and keeps the
     * preview in cachePreview.
     */
    @Override
    public final void destroyItem(ViewGroup view, int index, Object object) {
        // remove the view item
        if (object instanceof PhotoPreview) {
            PhotoPreview photoPreview = (PhotoPreview) object;
            photoPreview.destroy();
            view.removeView(photoPreview);// remove the child view
            LoadInfo loadInfo;

            for (Iterator itr = (this.view.loadMap.values()).iterator(); itr.hasNext();) {
                loadInfo = (LoadInfo) itr.next();// get the every load information
                if (loadInfo.getPhotoPreview() == photoPreview)
                // find the load information that holds this photo preview 
                {
                    loadInfo.setPhotoPreview(null);// set the preview as null
                    // Only the first LoadInfo holding this preview is cleared.
                    break;
                }
            }

            // itemMap keys are position strings, e.g. page 3 is "3"; removing the key makes
            // instantiateItem create a fresh view for that position.
            this.view.itemMap.remove(String.valueOf(index));// remove the cached item view            
            this.view.cachePreview = photoPreview;// cache the photo preview
        }
    }

    @Override
    public final int getCount() {// the pager's count number    
        return ((items == null) ? 0 : items.size());
    }

    /**
     * Returns the cached view for this position, or creates one and caches it under the position
     * string.
     */
    @Override
    public final Object instantiateItem(ViewGroup view, int index) {
        // initialize the specified position of the view        

        View item = this.view.itemMap.get(String.valueOf(index));// get the item view from the item map, keyed by the position string        

        if (item == null) // if the item is null
        {
            item = this.view.createView(index);// create the photo item view
            this.view.itemMap.put(String.valueOf(index), item);
        } 

        return item;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {// the same view
        // The object returned by instantiateItem is the page view itself, so an identity check
        // matches them.
        return (view == object);// the view equal the object
    }
}
