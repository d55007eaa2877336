/*
 * Supplies photo items as pages for the browse view's ViewPager. It keeps its own item list. It
 * builds page views through the browse view and stores them in the shared itemMap, keyed by the
 * position as a string. On destroy it unlinks the page from its LoadInfo in loadMap and keeps it
 * as cachePreview. Each page view is also its own key object for the pager.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.photo.data.LoadInfo;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.view.PhotoPreview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PhotoBrowseView$PhotoPagerAdapter extends PagerAdapter
{
    PhotoBrowseView$PhotoPagerAdapter(final PhotoBrowseView browseView)
    {
        super();
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void addPhotos(List<PhotoItem> photos)
    {
        // Null or empty input leaves the list untouched.
        if(photos == null || photos.isEmpty())
        {
            return;
        }
        // With video editing supported, videos are left out, so adapter positions can differ from
        // input positions; e.g. photo, video, photo gives two pages.
        if(browseView.isSupportVideoEdit)
        {
            List<PhotoItem> nonVideoItems = new ArrayList<>();
            for(int i = 0; i < photos.size(); i++)
            {
                PhotoItem photoItem = photos.get(i);
                if(!photoItem.isVideo())
                    nonVideoItems.add(photoItem);
            }

            photoList.addAll(nonVideoItems);
        } else
        {
            photoList.addAll(photos);
        }
    }

    public void clear()
    {
        photoList.clear();
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if(!(object instanceof PhotoPreview))
            return;
        PhotoPreview photoPreview = (PhotoPreview)object;
        photoPreview.destroy();
        container.removeView(photoPreview);
        // Only the first LoadInfo that points at this preview is unlinked; the loop stops there.
        for(Iterator iterator = browseView.loadMap.values().iterator(); iterator.hasNext();)
        {
            LoadInfo loadInfo = (LoadInfo)iterator.next();
            if(loadInfo.getPhotoPreview() != photoPreview)
                continue;
            loadInfo.setPhotoPreview(null);
            break;
        }
        browseView.itemMap.remove(String.valueOf(position));
        // The removed preview is kept on the browse view rather than discarded.
        browseView.cachePreview = photoPreview;
    }

    public int getCount()
    {
        if(photoList == null)
            return 0;
        else
            return photoList.size();
    }

    public PhotoItem getItemData(int position)
    {
        if(position < 0 || position >= photoList.size())
            return null;
        else
            return photoList.get(position);
    }

    public List<PhotoItem> getPhotoList()
    {
        return photoList;
    }

    public View instantiateItem(ViewGroup container, int position)
    {
        // A page already in itemMap for this position is reused; otherwise createView builds it
        // and it is stored under the position's string, e.g. "3".
        View view = browseView.itemMap.get(String.valueOf(position));
        View item = view;
        if(view == null)
        {
            item = browseView.createView(position);
            browseView.itemMap.put(String.valueOf(position), item);
        }
        return item;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    private List<PhotoItem> photoList = new ArrayList<>();
    final PhotoBrowseView browseView;
}
