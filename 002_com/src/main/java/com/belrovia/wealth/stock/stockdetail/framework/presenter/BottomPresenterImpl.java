/*
 * Drives the stock-detail bottom bar: it sends requests about the stock, applies their results to
 * the BottomModel, and reacts to the bar's question, share, option and trade clicks. Results flow
 * in a loop: a handler updates the model, the model calls back into this presenter's set*State
 * methods, and those push a boolean to IBottomView. Click handlers log an SPM click with
 * parameters built from detailData and pageSource before acting, and cancel clears whichever
 * requests were created.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataCheckResult;
import com.alipay.secuprod.biz.service.gw.community.result.forum.ForumRedPointResultV5;
import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;
import com.alipay.finscbff.trade.whitelist.VerifyResultPB;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.stockdetail.framework.model.BottomModel;
import com.belrovia.wealth.stock.stockdetail.framework.presenter.api.IBottomPresenter;
import com.belrovia.wealth.stock.stockdetail.framework.view.IBottomView;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailDiscussRedPointRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailGetStockSharedLinkRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailOptionCheckRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailWhiteListRequest;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stock.stockdetail.util.ShareStockHelper;
import com.belrovia.wealth.stock.stockdetail.view.SpmTrackerUtils;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomPresenterImpl
  implements IBottomPresenter
{
  private static final JoinPoint.StaticPart launchJoinPoint;
  IBottomView view;
  BottomModel model;
  /**
   * Set outside this class. handleQuestionClick reads its schema and second schema, and does
   * nothing past the click log while it is null.
   */
  ForumRedPointResultV5 discussResult;
  /**
   * Each request field keeps only the most recently created request, which is what cancel clears;
   * a new call replaces the earlier reference.
   */
  private StockDetailOptionCheckRequest optionCheckRequest;
  private StockDetailWhiteListRequest whiteListRequest;
  private StockDetailDiscussRedPointRequest discussRedPointRequest;
  private StockDetailGetStockSharedLinkRequest sharedLinkRequest;
  private Context context;
  /**
   * Same reference as model.detailData at construction; assigning a new object to the model's
   * field later is not seen here.
   */
  StockDetailsDataBase detailData;

  public BottomPresenterImpl(Context paramContext, IBottomView paramIBottomView, BottomModel paramBottomModel)
  {
    this.view = paramIBottomView;
    this.model = paramBottomModel;
    // This back-link is needed before any model setter runs, because every setter on BottomModel
    // calls the presenter.
    this.model.presenter = this;
    this.context = paramContext;
    this.detailData = this.model.detailData;
  }

  /**
   * Target of the woven startActivity call; LaunchIntentClosure invokes it with the context and
   * intent from the closure state.
   */
  static final void launchIntent(Context paramContext, Intent paramIntent)
  {
    paramContext.startActivity(paramIntent);
  }

  /**
   * Applies an option-check result; a null result changes nothing. Otherwise status becomes the
   * model's optionEnabled, which updates the option view and recomputes alert visibility, and then
   * exposure events are logged.
   */
  static void handleOptionCheckResult(BottomPresenterImpl paramBottomPresenterImpl, ProdOptionalDataCheckResult paramProdOptionalDataCheckResult)
  {
    if (paramProdOptionalDataCheckResult != null)
    {
      paramBottomPresenterImpl.model.setOptionEnabled(paramProdOptionalDataCheckResult.status);
      String str;
      // The exposed id depends on the state just stored; handleOptionClick logs the same two ids
      // as clicks for the matching state.
      if (paramBottomPresenterImpl.model.optionEnabled)
        str = "SJS64.P2467.c3782.d5722";
      else
        str = "SJS64.P2467.c3782.d5721";
      Map localMap = SpmTrackerUtils.fillSpmParams(paramBottomPresenterImpl.detailData, paramBottomPresenterImpl.model.pageSource);
      SpmTracker.expose(paramBottomPresenterImpl, str, Constants.MONITOR_BIZ_CODE, localMap);
      // A third exposure is logged only for an enabled option on a market that isHk rejects.
      if (!QuotationTypeUtil.isHk(paramBottomPresenterImpl.detailData.stockMarket) && paramBottomPresenterImpl.model.optionEnabled)
        SpmTracker.expose(paramBottomPresenterImpl, "SJS64.P2467.c3782.d5720", Constants.MONITOR_BIZ_CODE, localMap);
    }
  }

  static void handleWhiteListResult(BottomPresenterImpl paramBottomPresenterImpl, VerifyResultPB paramVerifyResultPB)
  {
    // success and isVerify are Boolean objects, checked for null before unboxing; a null result or
    // any null or false flag takes the else branch.
    if ((paramVerifyResultPB != null) && (paramVerifyResultPB.success != null) && paramVerifyResultPB.success && (paramVerifyResultPB.isVerify != null) && paramVerifyResultPB.isVerify)
    {
      // Trace: with success and isVerify both true, setTradeVisible(true) calls
      // setNotifyState(true), which calls view.updateTradeView(true).
      paramBottomPresenterImpl.model.setTradeVisible(true);
      Map localMap = SpmTrackerUtils.fillSpmParams(paramBottomPresenterImpl.detailData, paramBottomPresenterImpl.model.pageSource);
      SpmTracker.expose(paramBottomPresenterImpl.view, "SJS64.P2467.c3782.d5723", Constants.MONITOR_BIZ_CODE, localMap);
    }
    else
    {
      paramBottomPresenterImpl.model.setTradeVisible(false);
    }
  }

  /**
   * The null checks cover requests never created; each existing one gets clear(), and the fields
   * keep their references afterwards.
   */
  public final void cancel()
  {
    if (this.optionCheckRequest != null)
      this.optionCheckRequest.clear();
    if (this.whiteListRequest != null)
      this.whiteListRequest.clear();
    if (this.discussRedPointRequest != null)
      this.discussRedPointRequest.clear();
    if (this.sharedLinkRequest != null)
      this.sharedLinkRequest.clear();
  }

  /**
   * Stored for handleShareClick, which passes it to ShareStockHelper.
   */
  public final void updateTrend(StockTrendResponse paramStockTrendResponse)
  {
    this.model.trendResponse = paramStockTrendResponse;
  }

  /**
   * handleShareClick needs this set; with a null quotation, sharing stops with a toast.
   */
  public final void setQuotation(SDStockQZoneQuotation paramSDStockQZoneQuotation)
  {
    this.model.quotation = paramSDStockQZoneQuotation;
  }

  public final void setAlertChecked(boolean paramBoolean)
  {
    this.model.setOptionEnabled(paramBoolean);
  }

  public final void refresh()
  {
    // Each call builds and sends a fresh option-check request for stockId; the result returns
    // through OptionCheckCallback, which receives this presenter.
    this.optionCheckRequest = new StockDetailOptionCheckRequest(0, this.detailData.stockId);
    this.optionCheckRequest.setResultCallBack(new OptionCheckCallback(this));
    this.optionCheckRequest.send();
  }

  /**
   * Routed through the model, which calls back into setPortfolioState and so reaches
   * view.updateAlertView.
   */
  public final void setOptionState(boolean paramBoolean)
  {
    this.model.setAlertVisible(paramBoolean);
  }

  public final void checkOptionStatus()
  {
    // The whitelist request is keyed by market and type rather than by stock id; its callback gets
    // this presenter.
    this.whiteListRequest = new StockDetailWhiteListRequest(this.detailData.stockMarket, this.detailData.stockType);
    this.whiteListRequest.setResultCallBack(new VerifyResultCallback(this));
    this.whiteListRequest.send();
  }

  public final void setTradeState(boolean paramBoolean)
  {
    BottomModel localBottomModel = this.model;
    localBottomModel.tradeDisabled = paramBoolean;
    // Example: tradeDisabled true hides the alert whatever optionEnabled is; false shows it only
    // if the stock is supported and the option is enabled.
    localBottomModel.setAlertVisible(localBottomModel.isSupported() && localBottomModel.optionEnabled && (!paramBoolean));
  }

  public final void queryRedPoint()
  {
    this.discussRedPointRequest = new StockDetailDiscussRedPointRequest(this.detailData.stockId, this.detailData.stockName);
    this.discussRedPointRequest.setResultCallBack(new RedPointCallback(this));
    Logger.logDebug("BottomPresenterImpl", "[stock]", "DISCUSS_CHECK");
    this.discussRedPointRequest.send();
  }

  public final void setDiscussState(boolean paramBoolean)
  {
    this.view.updateOptionView(paramBoolean);
  }

  /**
   * Does not query anything: it hides the trade view through setTradeVisible(false).
   */
  public final void queryPortfolio()
  {
    this.model.setTradeVisible(false);
  }

  public final void setPortfolioState(boolean paramBoolean)
  {
    this.view.updateAlertView(paramBoolean);
  }

  public final void handleQuestionClick()
  {
    // The click is logged before any check, so it counts even when no result is present.
    Map localMap = SpmTrackerUtils.fillSpmParams(this.detailData, this.model.pageSource);
    SpmTracker.click(this, "SJS64.P2467.c3782.d9505", Constants.MONITOR_BIZ_CODE, localMap);
    if (this.discussResult == null)
    {
      Logger.logWarn("BottomPresenterImpl", "[stock]", "mDiscussResult is null");
      return;
    }
    // Only null is rejected here; otherwise the schema is parsed as given.
    if (this.discussResult.schema == null)
    {
      Logger.logDebug("BottomPresenterImpl", "[stock]", "mDiscussResult.schema is empty: " + this.discussResult.schema);
      return;
    }
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.VIEW");
    localIntent.setData(Uri.parse(this.discussResult.schema));
    // A VIEW intent that CommonUtils.isIntentAvailable accepts is started through the aspect.
    // Otherwise a non-empty second schema goes to SchemeUtils.process, and with neither an error
    // is logged.
    if (CommonUtils.isIntentAvailable(this.context, localIntent))
    {
      Context localContext = this.context;
      JoinPoint localJoinPoint = Factory.makeJP(launchJoinPoint, this, localContext, localIntent);
      AliAspectCenter localAliAspectCenter = AliAspectCenter.aspectOf();
      // The slots follow the layout LaunchIntentClosure reads: slot 1 holds the context and slot 2
      // the intent.
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = this;
      arrayOfObject[1] = localContext;
      arrayOfObject[2] = localIntent;
      arrayOfObject[3] = localJoinPoint;
      // startActivity runs through the woven closure
      localAliAspectCenter.doAspect(new LaunchIntentClosure(arrayOfObject).linkClosureAndJoinPoint(4112));
      Logger.logDebug("BottomPresenterImpl", "[stock]", "wealth schema: " + this.discussResult.schema);
    }
    else if (!TextUtils.isEmpty(this.discussResult.alipaySchema))
    {
      SchemeUtils.process(this.discussResult.alipaySchema, "BottomPresenterImpl_DISCUSS_RED_POINT");
      Logger.logDebug("BottomPresenterImpl", "[stock]", "wallet schema: " + this.discussResult.alipaySchema);
    }
    else
    {
      Logger.logError("BottomPresenterImpl", "[stock]", "wallet schema is empty");
    }
  }

  public final void setNotifyState(boolean paramBoolean)
  {
    this.view.updateTradeView(paramBoolean);
  }

  public final void handleShareClick()
  {
    Map localMap = SpmTrackerUtils.fillSpmParams(this.detailData, this.model.pageSource);
    SpmTracker.click(this, "SJS64.P2467.c3782.d5719", Constants.MONITOR_BIZ_CODE, localMap);
    ShareStockHelper localShareStockHelper = new ShareStockHelper(this.context, this.model.trendResponse);
    // The view must also be an Android View; any other IBottomView implementation fails this cast.
    View localView = (View)this.view;
    StockDetailsDataBase localStockDetailsDataBase = this.detailData;
    SDStockQZoneQuotation localSDStockQZoneQuotation = this.model.quotation;
    // Without a quotation nothing is shared; the user sees a short toast and the helper's tag is
    // logged.
    if (localSDStockQZoneQuotation == null)
    {
      Toast.makeText(localShareStockHelper.context, "分享失败", Toast.LENGTH_SHORT).show();
      Logger.logDebug("ShareStockHelper", "[stock]", "silentShare fail");
      return;
    }
    ShareContent localShareContent1 = localShareStockHelper.createShareContent(2, localSDStockQZoneQuotation, localStockDetailsDataBase);
    // Builds two channel-specific contents and one default content; the integer type codes go to
    // the helper as given.
    ShareContent localShareContent2 = localShareStockHelper.createShareContent(8191, localSDStockQZoneQuotation, localStockDetailsDataBase);
    ShareContent localShareContent3 = new ShareContent();
    // Example: name ABC, code 600000.SH and price 10.5 give the title "ABC 600000.SH 当前价格:10.5",
    // with each part first passed through emptyToDash.
    localShareContent3.setTitle(ShareStockHelper.emptyToDash(localSDStockQZoneQuotation.stockName) + " " + ShareStockHelper.emptyToDash(localSDStockQZoneQuotation.stockCode) + " " + "当前价格:" + ShareStockHelper.emptyToDash(localSDStockQZoneQuotation.price));
    localShareContent3.setUrl(ShareStockHelper.buildShareUrl(localSDStockQZoneQuotation, localStockDetailsDataBase));
    localShareContent3.setContentType("url");
    localShareStockHelper.attachShareImage(localShareContent3, localStockDetailsDataBase);
    // Key 2 maps to the first content, and keys 1024, 4 and 4096 all map to the second; the third
    // content is passed to share as its own argument.
    HashMap localHashMap = new HashMap();
    localHashMap.put(Integer.valueOf(2), localShareContent1);
    localHashMap.put(Integer.valueOf(1024), localShareContent2);
    localHashMap.put(Integer.valueOf(4), localShareContent2);
    localHashMap.put(Integer.valueOf(4096), localShareContent2);
    ((CommonShareService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName())).share(localShareStockHelper.context, localView, "分享", localHashMap, localShareContent3, "20000134_stock", null);
  }

  public final void handleOptionClick()
  {
    ArrayList localArrayList = new ArrayList();
    // The portfolio calls take a list, which here holds just this stock's id.
    localArrayList.add(this.detailData.stockId);
    Map localMap = SpmTrackerUtils.fillSpmParams(this.detailData, this.model.pageSource);
    // An already enabled option asks for confirmation through a delete dialog; a disabled one is
    // added to the portfolio at once, with no dialog.
    if (this.model.optionEnabled)
    {
      SpmTracker.click(this, "SJS64.P2467.c3782.d5722", Constants.MONITOR_BIZ_CODE, localMap);
      this.view.showDeleteOptionDialog("确认删除" + this.detailData.stockName + " ?", localArrayList);
    }
    else
    {
      SpmTracker.click(this, "SJS64.P2467.c3782.d5721", Constants.MONITOR_BIZ_CODE, localMap);
      PortfolioDataCenter.getInstence().saveEidtPortfolioList(localArrayList, "add");
    }
    // Runs in both branches: it reinitialises the portfolio data center and registers a listener
    // under the stockdetail key, so each click registers it again.
    PortfolioDataCenter.getInstence().init(0);
    PortfolioDataCenter.getInstence().setPortfolioListDataListener("stockdetail", new PortfolioListCallback(this));
  }

  public final void handleTradeClick()
  {
    // The first pass only caches the code. A null detailData, or a null or empty code, skips both
    // passes, so no click is logged.
    if ((this.detailData != null) && (this.detailData.stockCode != null) && (!TextUtils.isEmpty(this.detailData.stockCode)))
      try
      {
        // The code is split at its first dot. 600000.SH yields 600000; a code without a dot gives
        // -1 and only a log; .SH yields an empty prefix that is also just logged.
        int i = this.detailData.stockCode.indexOf(".");
        if (i == -1)
        {
          Logger.logError("StockDetailActivity: StockCode", "[stock]", "股票code中没有.,格式问题，缓存失败");
        }
        else
        {
          String str1 = this.detailData.stockCode.substring(0, i);
          if (TextUtils.isEmpty(str1))
          {
            Logger.logError("StockDetailActivity: StockCode", "[stock]", "股票缓存失败，code为空");
          }
          else
          {
            // The cache value is JSON holding the prefix and the current time in milliseconds as a
            // string, stored under STOCK_CODE_CACHE.
            long l = System.currentTimeMillis();
            com.alibaba.fastjson.JSONObject localJSONObject = new com.alibaba.fastjson.JSONObject();
            localJSONObject.put("codeCache", str1);
            localJSONObject.put("timeCache", String.valueOf(l));
            StockCacheHelper.putString("STOCK_CODE_CACHE", localJSONObject.toJSONString());
            Logger.logError("StockDetailActivity:stockCode", "[stock]", "股票缓存成功code:" + str1);
          }
        }
      }
      catch (Exception localException1)
      {
        // A failure in caching is logged only when it carries a message, and it never stops the
        // second pass.
        if (localException1.getMessage() != null)
          Logger.logError("save stock cache:", "[stock]", localException1.getMessage());
      }
    if ((this.detailData != null) && (this.detailData.stockCode != null) && (!TextUtils.isEmpty(this.detailData.stockCode)))
      try
      {
        // The second pass repeats the same parse and returns early on the same bad inputs.
        int j = this.detailData.stockCode.indexOf(".");
        if (j == -1)
        {
          Logger.logError("StockDetailActivity: StockCode", "[stock]", "股票code中没有.,格式问题，跳转失败");
          return;
        }
        String str2 = this.detailData.stockCode.substring(0, j);
        if (TextUtils.isEmpty(str2))
        {
          Logger.logError("StockDetailActivity: StockCode", "[stock]", "股票跳转失败，code为空");
          return;
        }
        // Example: prefix 600000 with market M and type T gives a URL ending
        // code=600000&market=M&type=T, which SchemeService then processes.
        String str3 = CommonUtils.getSchemaHeader() + "://platformapi/startapp?appId=20001089&action=stockTradeBuy&code=" + str2 + "&market=" + this.detailData.stockMarket + "&type=" + this.detailData.stockType;
        Map localMap = SpmTrackerUtils.fillSpmParams(this.detailData, this.model.pageSource);
        SpmTracker.click(this, "SJS64.P2467.c3782.d5723", Constants.MONITOR_BIZ_CODE, localMap);
        ((SchemeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(str3));
        return;
      }
      catch (Exception localException2)
      {
        // An exception here is swallowed, and a null message means nothing is logged.
        if (localException2.getMessage() != null)
          Logger.logError("save stock cache:", "[stock]", localException2.getMessage());
      }
  }

  /**
   * Builds, once, the static join point for the startActivity call site, which handleQuestionClick
   * combines with each call's context and intent.
   */
  static
  {
    Factory localFactory = new Factory("BottomPresenterImpl.java", BottomPresenterImpl.class);
    launchJoinPoint = localFactory.makeSJP("method-call", localFactory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 239);
  }
}
