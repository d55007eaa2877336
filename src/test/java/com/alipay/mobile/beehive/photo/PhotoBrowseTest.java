package com.alipay.mobile.beehive.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.ui.PhotoBrowseActivity;
import com.alipay.mobile.beehive.photo.view.PhotoPreview;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Photos handed to the photo service's browser open its preview screen: the screen's photo browse
 * view is laid out from the beehive bundle (package 0x38) and pages through the photos. A long
 * press offers the caller's menu; its "save" entry, which the callers hand without more, saves the
 * photo to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBrowseTest {
    @Test
    public void browsePhotoOpensThePreviewPagingThroughThePhotos() throws Exception {
        Boot.program();
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        photos.add(new PhotoInfo("/sdcard/a.jpg"));
        photos.add(new PhotoInfo("/sdcard/b.jpg"));
        PhotoService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhotoService.class.getName());
        service.browsePhoto(null, photos, new Bundle(), null);
        Intent started = Boot.nextStartOf(PhotoBrowseActivity.class);
        PhotoBrowseActivity screen = Robolectric.buildActivity(PhotoBrowseActivity.class, started).setup().get();

        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_base_app);
        assertTrue(pager.isShown());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void theLongPressSaveMenuSavesThePhoto() throws Exception {
        Boot.program();
        File picture = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "browse_save.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        photos.add(new PhotoInfo(picture.getAbsolutePath()));
        ArrayList<PhotoMenu> menus = new ArrayList<PhotoMenu>();
        menus.add(new PhotoMenu("Save", "save"));
        Bundle params = new Bundle();
        params.putParcelableArrayList("longClickMenu", menus);
        PhotoService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhotoService.class.getName());
        service.browsePhoto(null, photos, params, null);
        PhotoBrowseActivity screen = Robolectric.buildActivity(PhotoBrowseActivity.class,
                Boot.nextStartOf(PhotoBrowseActivity.class)).setup().get();

        PhotoPreview preview = (PhotoPreview) ((ViewPager) screen.findViewById(R.id.vp_base_app)).getChildAt(0);
        long end = System.currentTimeMillis() + 10000;
        while (!(preview.getPhotoView().getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        preview.performLongClick();
        ((AUListDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0, 0);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Alipay");
        assertEquals(1, album.list().length);
    }
}
