/*
 * Handles a long press on a video page. It reports the press to any pager listener as a group id
 * and an in-group index. It then shows the video menu dialog with the enabled menus whose
 * isVideoOriSupport is true, if there are any and the activity is not finishing. The press is
 * consumed on every path.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

class VideoOriPageLongClickListener
    implements View.OnLongClickListener
{
    VideoOriPageLongClickListener(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public boolean onLongClick(View view)
    {
        if(browseView.photoPagerListener != null)
        {
            PhotoItem photoItem = browseView.photoList.get(browseView.pageIndex);
            // The callback is skipped when groups are null or the item's group index is past the
            // end; e.g. index 4 with 3 groups sends nothing.
            if(browseView.photoGroups != null && photoItem.getPhotoGroupIndex() < browseView.photoGroups.size())
            {
                PhotoGroup photoGroup = browseView.photoGroups.get(photoItem.getPhotoGroupIndex());
                browseView.photoPagerListener.onPageLongClicked(photoGroup.getId(), browseView.pageIndex - photoGroup.getOffset());
            }
        }
        if(browseView.photoMenuList == null || browseView.photoMenuList.isEmpty())
        {
            return true;
        } else
        {
            List list = new ArrayList();
            for(int i = 0; i < browseView.photoMenuList.size(); i++)
            {
                PhotoMenu photoMenu = browseView.photoMenuList.get(i);
                // Unlike the photo listener, there is no scan_qr or save handling; menus are
                // filtered only on enabled and isVideoOriSupport.
                if(photoMenu.enabled && photoMenu.isVideoOriSupport())
                {
                    list.add(photoMenu);
                }
            }

            if(!list.isEmpty() && browseView.activity != null && !browseView.activity.isFinishing())
            {
                browseView.showVideoMenuDialog(list);
            }
            return true;
        }
    }

    final PhotoBrowseView browseView;
}
