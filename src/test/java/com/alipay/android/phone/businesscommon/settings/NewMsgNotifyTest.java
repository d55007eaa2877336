package com.alipay.android.phone.businesscommon.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * After the signed-in home and the search screen (its own bundle's layout), the new-message settings app (20000722) opens
 * its screen with its own bundle's layout (android-phone-businesscommon-language, 0x1b): its switch
 * rows show with their labels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class NewMsgNotifyTest {
    private static Intent start(String appId, Class<? extends Activity> screen) throws Exception {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, new Bundle());
        return Boot.nextStartOf(screen);
    }

    @Test
    public void theSettingsAppOpensItsScreenAfterTheHomeAndTheSearch() throws Exception {
        Boot.signedInHome();
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, start("20001003", MainSearchActivity.class)).setup().get();
        assertTrue(search.findViewById(IdIds.search_bar).isShown());
        NewMsgNofifyActivity_ settings = Robolectric.buildActivity(NewMsgNofifyActivity_.class,
                start("20000722", NewMsgNofifyActivity_.class)).setup().get();
        APRadioTableView serviceMessages = (APRadioTableView) settings.findViewById(R.id.accept_new_service_msg);
        assertTrue(serviceMessages.isShown());
        assertEquals("New service messages", serviceMessages.getLeftTextView().getText().toString());
    }

    @Test
    public void eachSwitchCallIsRunByOneTask() throws Exception {
        Boot.signedInHome();
        NewMsgNofifyActivity_ settings = Robolectric.buildActivity(NewMsgNofifyActivity_.class,
                start("20000722", NewMsgNofifyActivity_.class)).setup().get();
        final List<Runnable> queued = new ArrayList<Runnable>();
        BackgroundExecutor.setExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                if (task instanceof PersistSettingOptionTask || task instanceof PersistSettingTask
                        || task instanceof SyncSettingsTask) {
                    queued.add(task);
                }
            }
        });
        try {
            settings.uploadSwitch(Constants.pushKey, true);
            settings.pushSwitchToServer(Constants.pushKey, true);
            settings.loadSwitches();
            for (Runnable task : new ArrayList<Runnable>(queued)) {
                task.run();
            }
            // Each task runs the activity's own work rather than queuing another task.
            assertEquals(3, queued.size());
        } finally {
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
    }
}
