package com.alipay.mobile.beehive.photo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.mobile.beehive.photo.ui.BrowsePhotoAsListActivity;
import com.alipay.mobile.beehive.service.BrowsePhotoAsListListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A card's photos open as a list: the photo service, found through the framework, opens the list
 * page on them; its rows show the photos, and a row's delete button takes that photo off the list
 * and tells the caller's listener which one went.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoListPageTest {
    @Test
    public void browsePhotoAsListOpensTheListPageAndDeletesFromIt() throws Exception {
        Boot.program();
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        photos.add(new PhotoInfo("/sdcard/a.jpg"));
        photos.add(new PhotoInfo("/sdcard/b.jpg"));
        final PhotoInfo[] deleted = new PhotoInfo[1];
        PhotoService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhotoService.class.getName());
        service.browsePhotoAsList(null, photos, "test", null, new BrowsePhotoAsListListener() {
            @Override
            public void onBrowseFinish(List originalPhotos, List currentPhotos) {
            }

            @Override
            public boolean onPhotoClick(Activity activity, View photoView, List list, int position) {
                return false;
            }

            @Override
            public void onPhotoDelete(Activity activity, List remaining, PhotoInfo photo) {
                deleted[0] = photo;
            }

            @Override
            public boolean onPhotoLongClick(Activity activity, View photoView, List list, int position) {
                return false;
            }
        });

        Intent intent = Boot.nextStartedActivity();
        assertEquals(BrowsePhotoAsListActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BrowsePhotoAsListActivity.class, intent).setup().get();
        ListView list = find((ViewGroup) page.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getCount());

        // The row's buttons: edit (hidden, no edit asked for), then delete.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("/sdcard/b.jpg", deleted[0].getPhotoPath());
        assertEquals(1, list.getAdapter().getCount());
    }

    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
