package com.alipay.mobile.alipassapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.ui.list.activity.KbHistoryListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.alipassapp.ui.list.adapter.HeaderDelegate;
import com.alipay.mobile.alipassapp.ui.list.model.LabelHolder;
import com.alipay.mobile.alipassapp.ui.helper2.DynamicCodeManager;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on the home head's card bag button starts the card pass app (20000021), which opens the
 * current pass list with the home as its source; the list shows the signed-in user's cached passes
 * (the server is not reached), a tap on a coupon opens its detail, and the title bar's button the
 * expired passes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class AlipassAppTest {
    @Test
    public void theCardButtonOpensThePassListACouponItsDetailAndTheExpiredPasses() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        SimplePassListResult cached = new SimplePassListResult();
        cached.success = true;
        PassListInfoDTO pass = new PassListInfoDTO();
        pass.passId = "P1";
        pass.type = "coupon";
        pass.logoText = "Tea shop";
        cached.otherPassList = new ArrayList<PassListInfoDTO>();
        cached.otherPassList.add(pass);
        PassCacheManager.getInstance().saveList(cached);

        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(com.alipay.android.phone.openplatform.R.id.card_layout).performClick();
        assertEquals("20000021", LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findTopRunningApp().getAppId());
        Intent started = Boot.nextStartOf(KbListActivity.class);
        assertEquals("AlipayIndex", started.getStringExtra("from"));
        KbListActivity list = Robolectric.buildActivity(KbListActivity.class, started).setup().get();
        View item = null;
        for (long end = System.currentTimeMillis() + 10000; item == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            item = list.findViewById(R.id.layout_list_item);
        }
        assertEquals("Tea shop", ((TextView) item.findViewById(R.id.tv_second_title)).getText().toString());

        Thread.sleep(500); // the list drops a tap within half a second of the last one
        item.performClick();
        Intent detail = Boot.nextStartOf(TelviLixActivity_.class);
        assertEquals("P1", detail.getStringExtra("p"));
        assertNotNull(Robolectric.buildActivity(TelviLixActivity_.class, detail).setup().get().findViewById(R.id.detail_scroll_view));

        Thread.sleep(500);
        ((APTitleBar) list.findViewById(R.id.title_bar)).getGenericButton().performClick();
        assertNotNull(Boot.nextStartOf(KbHistoryListActivity.class));
    }

    @Test
    public void aPassIsDeletedFromACachedListThatHasNoExpiredOrNearbyPasses() throws Exception {
        Boot.program();
        Boot.signIn();
        SimplePassListResult cached = new SimplePassListResult();
        cached.success = true;
        PassListInfoDTO pass = new PassListInfoDTO();
        pass.passId = "P1";
        cached.otherPassList = new ArrayList<PassListInfoDTO>();
        cached.otherPassList.add(pass);
        PassCacheManager.getInstance().saveList(cached);

        assertTrue(PassCacheManager.getInstance().deleteListPass("P1"));
        assertEquals(0, PassCacheManager.getInstance().listCache.getList().otherPassList.size());
    }

    @Test
    public void aPresentableHeaderRowBoundAgainShowsOneTip() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000021", null);
        KbListActivity list = Robolectric.buildActivity(KbListActivity.class, Boot.nextStartOf(KbListActivity.class)).setup().get();
        HeaderDelegate headers = new HeaderDelegate(list);
        RecyclerView.ViewHolder row = headers.onCreateViewHolder((ViewGroup) list.findViewById(android.R.id.content));
        List<Object> items = new ArrayList<Object>();
        items.add(new LabelHolder("PRESENTABLE"));

        headers.onBindViewHolder(items, 0, row);
        headers.onBindViewHolder(items, 0, row); // e.g. the row scrolled back into view

        assertEquals(1, ((ViewGroup) row.itemView).getChildCount());
    }

    @Test
    public void aPassQrCodeIsCutToItsWholeSymbol() throws Exception {
        Boot.program();
        final AtomicReference<BarcodeInfo> built = new AtomicReference<BarcodeInfo>();
        Handler page = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                built.set((BarcodeInfo) msg.obj);
            }
        };
        DynamicCodeManager.getInstance().generateBitmapAsync(page, "P1", "Tea shop", "https://shop.example/p1", "utf-8", "qrcode");
        for (long end = System.currentTimeMillis() + 10000; built.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap code = built.get().qrBitmap;

        // The finder squares in three corners are equally wide, so the code's top row starts and
        // ends with black runs of one length, and so does its left column.
        int right = code.getWidth() - 1;
        int bottom = code.getHeight() - 1;
        int finder = blackRun(code, 0, 0, 1, 0);
        assertTrue(finder > 0);
        assertEquals(finder, blackRun(code, right, 0, -1, 0));
        assertEquals(finder, blackRun(code, 0, 0, 0, 1));
        assertEquals(finder, blackRun(code, 0, bottom, 0, -1));
    }

    private static int blackRun(Bitmap code, int x, int y, int dx, int dy) {
        int run = 0;
        while (x >= 0 && y >= 0 && x < code.getWidth() && y < code.getHeight() && code.getPixel(x, y) == 0xFF000000) {
            run++;
            x += dx;
            y += dy;
        }
        return run;
    }
}
