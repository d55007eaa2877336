package com.alipay.mobile.fund.activityadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity_;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitInfo;
import com.alipay.mobilewealth.core.model.models.family.DescItem;
import com.alipay.mobilewealth.core.model.models.family.FamilyUserDesc;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The family fund app (20000239) opens its main page; a home info answer (the query has no server
 * here, so the test hands the page's subscriber the answer) puts the mask over it with the
 * answer's title and its rows, their words replaced, and the mask's button takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class FamilyFundMaskTest {
    @Test
    public void aHomeInfoAnswerShowsTheMaskWhichItsButtonRemoves() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("relatedUserId", "2088000000000002");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000239", params);
        Intent started = Boot.nextStartOf(FamilyAccountFundMainActivity_.class);
        FamilyAccountFundMainActivity_ screen = Robolectric.buildActivity(FamilyAccountFundMainActivity_.class, started).setup().get();

        FamilyYebHomeInfoResult info = new FamilyYebHomeInfoResult();
        info.success = true;
        info.relatedUserId = "2088000000000002";
        info.familyYebDesc = new FamilyUserDesc();
        info.familyYebDesc.title = "Family fund";
        DescItem item = new DescItem();
        item.desc = "Earns $rate";
        info.familyYebDesc.descList = Collections.singletonList(item);
        info.replaceWords = new HashMap<String, String>();
        info.replaceWords.put("rate", "2.5%");
        FundMainFamilyActivityAdapter adapter = new FundMainFamilyActivityAdapter();
        new FamilyYebHomeInfoSubscriber(adapter, screen, screen, false).onSuccess(info);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Family fund", ((TextView) screen.findViewById(R.id.infoTitle)).getText().toString());
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.descContainer);
        // The rows wait for the related user's name, looked up on a background thread.
        long end = System.currentTimeMillis() + 10000;
        while (rows.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(1, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.desc)).getText().toString().contains("Earns 2.5%"));
        assertTrue(screen.findViewById(R.id.actionBtn).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.findViewById(R.id.infoTitle));
    }

    /** Home data without a previous profit still brings up the transfer buttons, enabled by the available amount. */
    @Test
    public void homeDataWithoutAPreviousProfitStillShowsTheButtons() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("relatedUserId", "2088000000000002");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000239", params);
        Intent started = Boot.nextStartOf(FamilyAccountFundMainActivity_.class);
        FamilyAccountFundMainActivity_ screen = Robolectric.buildActivity(FamilyAccountFundMainActivity_.class, started).setup().get();

        FundMainDataModel model = new FundMainDataModel();
        model.success = true;
        model.fundInfo = new FundInfo();
        model.baseAssetAccountInfo = new FundBaseAssetAccountInfo();
        model.baseAssetAccountInfo.totalAmount = "100.00";
        model.baseAssetAccountInfo.availableAmount = "100.00";
        screen.initContentView(model, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNotNull(screen.findViewById(R.id.fundTradeOut));
        assertTrue(screen.findViewById(R.id.fundTradeOut).isEnabled());
    }

    /** A week of zero profit draws its chart: no point lies above the axis, so nothing is filled. */
    @Test
    public void aWeekOfZeroProfitDrawsItsChart() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("relatedUserId", "2088000000000002");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000239", params);
        Intent started = Boot.nextStartOf(FamilyAccountFundMainActivity_.class);
        FamilyAccountFundMainActivity_ screen = Robolectric.buildActivity(FamilyAccountFundMainActivity_.class, started).setup().get();

        FundProfitChartInfo chart = new FundProfitChartInfo();
        chart.fundIncomeRateList = new ArrayList<ProfitInfo>();
        for (int day = 1; day <= 7; day++) {
            ProfitInfo profit = new ProfitInfo();
            profit.transDate = "2024-01-0" + day;
            profit.profitAmount = "0.00";
            chart.fundIncomeRateList.add(profit);
        }
        screen.updateProfitChart(Collections.singletonList(chart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View chartView = ((ViewGroup) screen.findViewById(R.id.chartViewLayout)).getChildAt(0);
        chartView.layout(0, 0, 300, 150);
        chartView.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
    }
}
