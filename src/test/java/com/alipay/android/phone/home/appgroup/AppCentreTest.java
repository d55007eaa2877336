package com.alipay.android.phone.home.appgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home grid's "More" tile starts the market app (20000081), which opens the app centre
 * (AppGroupActivity) with the home bundle's layout. The app names no entry class, and starts its
 * screen itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class AppCentreTest {
    @Test
    public void theMoreTileOpensTheAppCentre() throws Exception {
        Boot.signedInHome();
        RecyclerView grid = (RecyclerView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.home_apps_grid);
        View more = null;
        for (int i = 0; more == null && i < grid.getAdapter().getItemCount(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if ("20000081".equals(tile.getTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key))) {
                more = tile;
            }
        }
        assertNotNull(more);

        more.performClick();
        Intent intent = Boot.nextStartedActivity();
        assertEquals(AppGroupActivity.class.getName(), intent.getComponent().getClassName());
        AppGroupActivity centre = Robolectric.buildActivity(AppGroupActivity.class, intent).setup().get();
        assertTrue(centre.findViewById(R.id.app_group_recylerview).isShown());
    }

    /** A long press on a home app asks to edit; the prompt's edit button opens the centre. */
    @Test
    public void theLongPressPromptOpensTheCentre() throws Exception {
        Boot.signedInHome();
        RecyclerView grid = (RecyclerView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.home_apps_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AUNoticeDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        assertNotNull(Boot.nextStartOf(AppGroupActivity.class));
    }

    /**
     * The centre's edit: its header's edit button shows the home apps with their delete badges;
     * a home app's badge, then Done, saves the home apps without it.
     */
    @Test
    public void theCentresEditSavesTheHomeAppsWithoutTheDeletedOne() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startApp(null, "20000081", null);
        AppGroupActivity centre = Robolectric.buildActivity(AppGroupActivity.class, Boot.nextStartOf(AppGroupActivity.class)).setup().get();
        RecyclerView groups = (RecyclerView) centre.findViewById(R.id.app_group_recylerview);
        for (int i = 0; i < 50 && groups.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_group_header_text_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppGroupViewHolder first = (AppGroupViewHolder) ((RecyclerView) centre.findViewById(R.id.home_app_group_view))
                .findViewHolderForAdapterPosition(1);
        String deleted = first.itemInfo.appId;
        first.itemView.findViewById(R.id.app_group_item_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AUTitleBar) centre.findViewById(R.id.app_group_edit_titlebar)).getRightButton().performClick();

        AppManageService apps = (AppManageService) context.getExtServiceByInterface(AppManageService.class.getName());
        boolean saved = false;
        for (int i = 0; i < 50 && !saved; i++) {
            Thread.sleep(100);
            saved = true;
            for (Object app : apps.getHomeAppsFromLocal()) {
                saved &= !deleted.equals(((App) app).getAppId());
            }
        }
        assertTrue(saved);
    }

    /** The centre's header row shows the first home apps' icons beside its "My apps" and "Edit" texts. */
    @Test
    public void theHeaderShowsTheHomeAppsIcons() throws Exception {
        Boot.signedInHome();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000081", null);
        AppGroupActivity centre = Robolectric.buildActivity(AppGroupActivity.class, Boot.nextStartOf(AppGroupActivity.class)).setup().get();
        RecyclerView groups = (RecyclerView) centre.findViewById(R.id.app_group_recylerview);
        for (int i = 0; i < 50 && groups.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup icons = (ViewGroup) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_group_header_app_container);
        assertTrue(icons.getChildCount() > 0);
    }

    /** With more than eight recent apps the centre's recent group ends in a "More" cell, which opens the recent apps' screen. */
    @Test
    public void theRecentGroupsMoreCellOpensTheRecentApps() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        AppManageService apps = (AppManageService) context.getExtServiceByInterface(AppManageService.class.getName());
        for (String id : new String[] {"20000987", "20000193", "20000178", "20000101", "20000691", "20000754", "60000141", "20000168", "20000088"}) {
            apps.addRecentApp(id);
        }
        context.startApp(null, "20000081", null);
        AppGroupActivity centre = Robolectric.buildActivity(AppGroupActivity.class, Boot.nextStartOf(AppGroupActivity.class)).setup().get();
        RecyclerView groups = (RecyclerView) centre.findViewById(R.id.app_group_recylerview);
        AppGroupViewHolder more = null;
        for (int i = 0; i < 50 && more == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < groups.getChildCount(); j++) {
                RecyclerView.ViewHolder holder = groups.getChildViewHolder(groups.getChildAt(j));
                if (holder instanceof AppGroupViewHolder && "RECENT_MORE".equals(((AppGroupViewHolder) holder).itemInfo.appId)) {
                    more = (AppGroupViewHolder) holder;
                }
            }
        }
        more.itemView.performClick();
        assertNotNull(Boot.nextStartOf(AppRecentUsedActivity.class));
    }
}
