package com.belrovia.wealth.stock.stockdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationStockCapitalFlowV50ResultPB;
import com.belrovia.wealth.financechart.formatter.ETFFormatter;
import com.belrovia.wealth.financechart.formatter.Formatter;
import com.belrovia.wealth.financechart.formatter.LOFFormatter;
import com.belrovia.wealth.financechart.formatter.TimeSharingFormatterETFLOF;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.rpc.KLineRPCResult;
import com.belrovia.wealth.financechart.view.common.AutoScaleTextView;
import com.belrovia.wealth.stock.MainActivity;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.search.SearchActivity;
import com.belrovia.wealth.stock.search.StockSearchListAdapter;
import com.belrovia.wealth.stock.search.UserInfoReallyHelper;
import com.belrovia.wealth.stock.search.manager.StockSearchHistoryManager;
import com.belrovia.wealth.stock.search.model.StockSearchItem;
import com.belrovia.wealth.stock.stockdetail.model.SGFundFlowInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailCellFactory;
import com.belrovia.wealth.stock.stockdetail.util.ShareStockHelper;
import com.belrovia.wealth.stock.stockdetail.view.AutoAdapterTextView;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateEngine;
import com.belrovia.wealth.transformer.model.TransformerCellModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A stock in the search history: a click on its row in the stock search opens the stock's detail
 * page with the stock it names, the page's title bar, list and bottom bar showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockDetailTest {
    @Test
    public void aSearchHistoryRowOpensTheStocksDetail() throws Exception {
        Boot.program();
        Boot.signIn();
        StockSearchItem item = new StockSearchItem();
        item.stockCodeInfo = new StockCodeInfo();
        item.stockCodeInfo.stockId = "1001";
        item.stockCodeInfo.name = "Sample";
        item.stockCodeInfo.symbol = "00700";
        item.stockCodeInfo.market = "HK";
        item.stockCodeInfo.type = "S";
        StockSearchHistoryManager.getInstance().loadHistory(UserInfoReallyHelper.getLoginUserId(), true).add(item);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) search.findViewById(R.id.history_list);
        long end = System.currentTimeMillis() + 10000;
        while (history.getAdapter().getCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(history.getAdapter().getView(0, null, history).performClick());

        Intent started = Boot.nextStartOf(StockDetailActivity.class);
        StockDetailActivity screen = Robolectric.buildActivity(StockDetailActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("00700.HK", screen.stockData.stockCode);
        assertTrue(screen.findViewById(R.id.stock_detail_navi_bar).isShown());
        assertTrue(screen.findViewById(R.id.stock_bottom_bar).isShown());
    }

    /** An empty K-line answer, then one with two days: the chart's data holds the two days. */
    @Test
    public void kLineDaysAfterAnEmptyAnswerAreKept() {
        for (boolean minute : new boolean[] {false, true}) {
            KLineDataManager manager = new KLineDataManager();
            KLineRPCResult empty = new KLineRPCResult();
            empty.rehabType = "NONE";
            manager.addKLine(empty, minute);
            KLineRPCResult days = new KLineRPCResult();
            days.rehabType = "NONE";
            days.dataList.addAll(Arrays.asList("2024-01-02 10:00|10|10|11|9|10", "2024-01-03 10:00|10|10|11|9|10"));
            manager.addKLine(days, minute);
            assertEquals(2, manager.getData("NONE").pointList.size());
        }
    }

    /** A template cell whose one card holds only cards the page cannot show is left out of the list. */
    @Test
    public void aCellWithNoCardToShowIsLeftOut() {
        TransformerCellModel.ItemInCell unknown = new TransformerCellModel.ItemInCell();
        unknown.clientResourceID = "UNKNOWN_CARD";
        TransformerCellModel.ItemInCell card = new TransformerCellModel.ItemInCell();
        card.clientResourceID = "STOCK_DETAIL_INFO_CARD";
        card.list = new ArrayList<>(Arrays.asList(unknown));
        TransformerCellModel cell = new TransformerCellModel();
        cell.itemList = new ArrayList<>(Arrays.asList(card));
        TransformerTemplateToRenderModel model = new TransformerTemplateToRenderModel();
        model.cells = new ArrayList<>(Arrays.asList(cell));
        TransformerTagIdentity tag = new TransformerTagIdentity("page", "template", "type");
        TransformerTemplateEngine engine = new TransformerTemplateEngine(RuntimeEnvironment.getApplication(), tag, model,
                new StockDetailCellFactory(tag, null, 0), new TransformerConfigInfo.Builder().isForceDefaultTemplate(true).build());
        engine.initTemplateLayout();
        assertEquals(0, engine.getDisplayGroupCount());
    }

    /** A volume of 123456 lots on an ETF or LOF chart reads 12.35 万手. */
    @Test
    public void anEtfOrLofVolumeReadsInTenThousandLots() {
        for (Formatter f : new Formatter[] {new ETFFormatter(), new LOFFormatter(), new TimeSharingFormatterETFLOF()}) {
            assertEquals("12.35万手", f.getRegion2MarkValue("123456") + f.getRegion2MarkUnit("123456"));
        }
    }

    /** A mingxi cell shrunk to fit a long value is back at its own size for the next text. */
    @Test
    public void aShrunkCellTakesItsSizeBackForNewText() {
        AutoScaleTextView cell = new AutoScaleTextView(RuntimeEnvironment.getApplication());
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        cell.setText("12345.67");
        cell.resizeText(200, 10);
        assertTrue(cell.getTextSize() < 30);
        cell.setText("1.00");
        assertEquals(30f, cell.getTextSize(), 0f);
    }

    /** The stock home opened with tabBar "trade", the trade tab on: the trade tab is current. */
    @Test
    public void theTradeTabBarOpensTheTradeTab() {
        Boot.program();
        Boot.signIn();
        StockCacheHelper.putString("cache_open_trade_tab", "true");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabBar", "trade");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, start).create().get();
        assertEquals("trade", home.currentTabId);
    }

    /** The HK list chosen, a portfolio of one Shanghai stock arrives: the whole portfolio shows. */
    @Test
    public void anEmptyMarketListShowsTheWholePortfolio() {
        Boot.program();
        PortfolioDataCenter center = new PortfolioDataCenter();
        center.init(2);
        final ArrayList shown = new ArrayList();
        center.setPortfolioListDataListener("portfolio", new PortfolioDataCenter.IPortfolioListDataCenter() {
            public void onQueryPortfolioListSuccess(ArrayList list, int type, boolean changed, boolean finished) {
                shown.addAll(list);
            }
            public void onQueryPortfolioListFail() {}
            public void onPortfolioListChangedSuccess(ArrayList list, int type) {}
            public void onPortfolioListChangedFail() {}
            public void onPortfolioOverLimitedError(String tips) {}
        });
        PortfolioDataInfo stock = new PortfolioDataInfo();
        stock.stockSymbol = "600000";
        stock.stockMarket = "SH";
        ArrayList list = new ArrayList();
        list.add(stock);
        center.onRPCQueryPortfolioListSuccess(list);
        assertEquals(1, shown.size());
        assertEquals(0, center.getComponentType());
    }

    /** A search result without stock code info: a tap on its row opens nothing and keeps the screen. */
    @Test
    public void aTapOnAResultWithoutCodeInfoKeepsTheSearch() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(screen);
        StockSearchListAdapter adapter = new StockSearchListAdapter(screen, new ArrayList<>(Arrays.asList(new StockSearchItem())), list);
        assertTrue(adapter.getView(0, null, list).performClick());
        assertFalse(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** A fund-flow answer whose last entry reads "--": the section is built from the entries before it. */
    @Test
    public void aFundFlowEntryReadingDashesKeepsTheSection() {
        QuotationStockCapitalFlowV50ResultPB pb = new QuotationStockCapitalFlowV50ResultPB();
        pb.jsonData = "[{\"titleText\":\"主力\",\"preData\":\"1.5\"},{\"titleText\":\"散户\",\"preData\":\"--\"}]";
        assertEquals(1, new SGFundFlowInfo(pb).items.size());
    }

    /** A shared stock link carries the stock's name in its own parameter after the type. */
    @Test
    public void aSharedStockLinkNamesTheStock() {
        SDStockQZoneQuotation quotation = new SDStockQZoneQuotation();
        quotation.stockId = "1001";
        quotation.stockName = "Sample";
        StockDetailsDataBase base = new StockDetailsDataBase();
        base.stockCode = "00700.HK";
        base.stockMarket = "HK";
        base.stockType = "ES";
        assertTrue(ShareStockHelper.buildShareUrl(quotation, base).endsWith("&type=ES&name=Sample"));
    }

    /** Every group type the detail page's cell factory lists gets a tab cell. */
    @Test
    public void everyListedGroupTypeGetsATab() {
        StockDetailCellFactory factory = new StockDetailCellFactory(null, new StockDetailsDataBase(), 0);
        for (Object type : factory.getSupportedGroupCellList()) {
            assertNotNull((String) type, factory.initGroupCell(null, (String) type, null));
        }
    }

    /** A company profile paragraph indented by two spaces is stretched with all its characters. */
    @Test
    public void anIndentedProfileParagraphKeepsEveryCharacter() {
        AutoAdapterTextView view = new AutoAdapterTextView(RuntimeEnvironment.getApplication(), null);
        String text = "  Sample Co. makes tools and parts for farms, ships and mills across the whole region.";
        view.setText(text);
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 300, view.getMeasuredHeight());
        StringBuilder drawn = new StringBuilder();
        view.draw(new Canvas(Bitmap.createBitmap(300, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                drawn.append(s);
            }
        });
        assertTrue(view.getLayout().getLineCount() > 1);
        assertEquals(text, drawn.toString());
    }
}
