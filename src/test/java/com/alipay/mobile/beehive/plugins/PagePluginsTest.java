package com.alipay.mobile.beehive.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.activity.CaptureActivity;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.bellaza.inimage.InPhotoEditActivity;
import com.eg.android.AlipayGphone.Boot;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page's chooseImage reaches the beehive plugin that the framework's start declared: from the
 * album it opens the photo picker, whose back button answers the page "canceled"; from the camera
 * it opens the capture screen, whose shutter answers the page the picture's local id. The page's
 * editImage opens the image editor on the picture it hands over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagePluginsTest {
    private final JSONObject[] answer = new JSONObject[1];

    @Test
    public void chooseImageOpensThePickerOrTheCamera() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Page page = page(service);

        call(service, page, "chooseImage", "{\"count\":2}");
        Intent started = Boot.nextStartOf(PhotoSelectActivity.class);
        assertEquals(2, started.getIntExtra(PhotoSelectActivity.KEY_MAX_SELECT, 0));
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, started).setup().get();
        picker.findViewById(R.id.bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user canceled", answer[0].getString("errorMessage"));

        call(service, page, "chooseImage", "{\"sourceType\":[\"camera\"]}");
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, Boot.nextStartOf(CaptureActivity.class)).setup().get();
        // The shutter: the button under the record button in the bottom panel.
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(4).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!answer[0].containsKey("localIds") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, answer[0].getJSONArray("localIds").size());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void editImageOpensTheEditorOnThePagesPicture() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        call(service, page(service), "editImage", "{\"base64\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");

        Intent editor = Boot.nextStartOf(InPhotoEditActivity.class);
        assertNotNull(editor);
        assertTrue(new File(editor.getStringExtra("imagePath")).isFile());
    }

    @Test
    public void chooseVideoAnswersThePickedVideosSize() throws Exception {
        Boot.program();
        Robolectric.buildContentProvider(Album.class).create("media");
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        call(service, page(service), "chooseVideo", "{}");
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, Boot.nextStartOf(PhotoSelectActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 10000;
        GridView grid = (GridView) picker.findViewById(R.id.gv_photo);
        while (grid.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("You can select up to 1", ((TextView) picker.findViewById(R.id.empty_tips)).getText().toString());
        picker.findViewById(R.id.bt_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(320, answer[0].getIntValue("width"));
        assertEquals(240, answer[0].getIntValue("height"));
    }

    /** The phone's media store, holding two videos. */
    public static class Album extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.getPath().contains("video")) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/w.mp4", 1L, 640, 480, 5000L, 1000L, "Camera"});
                cursor.addRow(new Object[]{"/sdcard/DCIM/v.mp4", 2L, 320, 240, 5000L, 1000L, "Camera"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static H5Page page(H5Service service) {
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        bundle.setParams(params);
        return service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle);
    }

    private void call(H5Service service, H5Page page, String action, String param) {
        H5Event event = new H5Event.Builder().id("1").action(action).param(JSON.parseObject(param))
                .target(page).type("call").build();
        assertTrue(service.sendEvent(event, new H5BaseBridgeContext() {
            @Override
            public boolean sendBack(JSONObject data, boolean keepCallback) {
                answer[0] = data;
                return true;
            }
        }));
    }
}
