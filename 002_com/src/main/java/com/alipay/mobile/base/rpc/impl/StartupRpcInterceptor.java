/*
 * Restricts which RPCs may run during a short window after startup inside the Alipay client. The
 * window opens at the first call to startWhitelistWindow, made by the first preHandle or by the
 * INITED pipeline task, and lasts RPC_WHITELIST_INTERVAL ms. Inside it, operation types missing
 * from a fixed whitelist are logged and reported as RPC_WHITELIST monitor records, and debuggable
 * builds also reject them with an RpcException. The window bounds and the first-call flag are
 * static and shared by all instances, while the whitelist and startupFinished belong to each
 * instance. A scheduled StartupFinishNotifier broadcasts when the window has ended.
 */
package com.alipay.mobile.base.rpc.impl;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartupRpcInterceptor extends RpcInterceptorAdaptor{
    private static final String LOGTAG = "StartupRpcInterceptor";
    /**
     * Time in ms when the window opened; -1 until it opens.
     */
    private static long firstRpcTime = -1;
    /**
     * First instant after the window, firstRpcTime + interval + 1, so preHandle treats it as an
     * exclusive end; -1 until the window opens.
     */
    private static long nextRpcTime = -1;
    /**
     * True until a window opens; static and shared, though each constructor resets it to true.
     */
    private static AtomicBoolean firstRpcPending = new AtomicBoolean(true);
    /**
     * Operation types allowed inside the window; filled on first use in preHandle.
     */
    private List            startupWhitelist;
    private WindowStartTask pipelineTask;
    /**
     * Set by StartupFinishNotifier or by preHandle once the window has passed; it only silences
     * the repeat log in startWhitelistWindow.
     */
    boolean startupFinished = false;

    public StartupRpcInterceptor(){
        // Because the flag is reset here, each new instance opens a fresh window on its next call
        // and overwrites the shared static bounds.
        firstRpcPending.set(true);
        pipelineTask = new WindowStartTask(this);
        // The pipeline task lets the window open at framework init, even before any RPC is made.
        AlipayApplication.getInstance().getMicroApplicationContext()
            .getPipelineByName("com.alipay.mobile.framework.INITED").addTask(pipelineTask, "SupRpcInter");
        LogCatLog.i(LOGTAG, "create StartupRpcInterceptor");
    }
    
    @Override
    public boolean preHandle(Object proxy, ThreadLocal localContext, byte[] gzDataToServer,
                             Class clazz, Method method, Object[] args,
                             Annotation annotation, ThreadLocal operationType) {
        // Outside the Alipay client the call passes and no window is opened.
        if(!MiscUtils.isInAlipayClient(LauncherApplicationAgent.getInstance().getApplicationContext())){
            LogCatUtil.debug(LOGTAG, "非钱包，不检查白名单");
            return true;
        }
        
        //开启启动窗口
        startWhitelistWindow();
        
        // This check comes after startWhitelistWindow, so the window's timing still starts when
        // startup carries data, although such calls skip the check.
        if (AlipayApplication.getInstance().isStartupWithData()) {
            return true;
        }
        
        long now = System.currentTimeMillis();
        // Calls before firstRpcTime or at or after nextRpcTime pass. Example: with first 10000 and
        // next 13001, a call at 13000 is checked, and one at 13001 passes and marks startup
        // finished.
        if(now < firstRpcTime || now >= nextRpcTime) {
            startupFinished = true;
            return true;
        }
        
        String operationTypeValue = RpcInvokerUtil.getOperationTypeValue(method, args);
        //启动窗口内允许调用的接口白名单
        List whiteList;
        // Filled under the instance lock so concurrent first calls add each entry only once.
        synchronized (this) {
        whiteList = (startupWhitelist == null || startupWhitelist.isEmpty()) ? (startupWhitelist = new ArrayList())
            : startupWhitelist;
        if (whiteList.isEmpty()) {
            whiteList.add("alipay.user.login");
            whiteList.add("alipay.client.getRSAKey");
            whiteList.add("ali.user.gw.unifyLogin");
            whiteList.add("alipay.mobile.relation.pb.findAllFriendsV2");
            whiteList.add("alipay.mobilechat.group.queryAllJoinedGroup");
            whiteList.add("alipay.mobile.relation.pb.upload");
            whiteList.add("alipay.mobilerelation.friend.pb.getMobileContact");
            whiteList.add("alipay.client.switches.all.get.afterlogin");
            whiteList.add("alipay.mobilepromo.offlinetaobao.query.nearActivity");
            whiteList.add("alipay.alideviceinfo.reportDeviceInfo");
            whiteList.add("alipay.publicplatform.account.queryUserFollower");
            whiteList.add("alipay.mappconfig.queryClientApp");
            whiteList.add("alipay.mappconfig.queryClientApp.pb");
            whiteList.add("alipay.alideviceinfo.reportDeviceLocation");
            whiteList.add("alipay.alideviceinfo.reportDeviceLocation.pb");
            whiteList.add("alipay.client.reportActive");
            whiteList.add("alipay.cdp.space.queryBySpaceCode");
            whiteList.add("alipay.cdp.space.initialSpaceInfo");
            whiteList.add("alipay.mobile.security.tid.verifyTid");
            whiteList.add("alipay.mobile.mobiletms.queryTemplate");

            whiteList.add("alipay.security.deviceFingerPrint.appListCmd.get.pb");
            whiteList.add("alipay.security.deviceFingerPrint.appListCmd.reGet.pb");

            whiteList.add("alipay.user.login.pb");
            whiteList.add("ali.user.gw.unifyLogin.pb");
            whiteList.add("alipay.client.localeSet");
            whiteList.add("alipay.mobilepromo.giftMessage.query.querySumInfoByYear");
            whiteList.add("alipay.mobilepromo.xiuyixiu.xiuMerchant");
            whiteList.add("alipay.mobilepromo.xiuyixiu.xiuPeople");
            whiteList.add("alipay.mobilepromo.coupon.consultive");
            whiteList.add("alipay.client.getBatchSyncData");
            whiteList.add("alipay.security.device.data.report.pb");
            whiteList.add("alipay.onsitePay.extsdk.queryOrderStatus.pb");
            whiteList.add("alipay.client.reportActive.pb");
            whiteList.add("alipay.mobile.relation.getMyProfileV2");
            whiteList.add("alipay.security.device.data.report.pb.android.v7");
            whiteList.add("alipay.contentfusion.zhome.pb.fetchIndexLatest");
            whiteList.add("alipay.client.updateVersion");
            whiteList.add("alipay.msp.cashier.dispatch.pb.v2");
            whiteList.add("alipay.cdp.space.queryBySpaceCode4Pb");
            whiteList.add("alipay.client.switches.all.get.afterloginPb");
            whiteList.add("alipay.contentfusion.zhome.pb.fetchIndexNext");
            whiteList.add("alipay.contentfusion.zhome.pb.queryTemplateConfig");
            whiteList.add("alipay.wealth.home.queryWealthHomeInfoV99");
            whiteList.add("alipay.mobile.bill.QuerySingleBillDetail");
            whiteList.add("alipay.client.getUnionResource");
            whiteList.add("alipay.msp.cashier.dispatch.pb.v3");
            whiteList.add("alipay.mobilecodec.route");
            whiteList.add("alipay.mobilelbs.geo.service.reverse");
            whiteList.add("alipay.wealth.home.queryWealthHomeInfoV996");
            whiteList.add("alipay.wealth.mfund.query.queryFundHomeInfoV99");
            whiteList.add("alipay.mobilelbs.stepcounter.query");
            whiteList.add("alipay.mobilelbs.stepcounter.upload");
            whiteList.add("alipay.mobile.security.cdp.query.pb");
            whiteList.add("alipay.content.reading.msk.mskWalletHome");
            whiteList.add("alipay.transferprod.collect.singlemoney.createSession");
            whiteList.add("ant.abtest.configlite");
            whiteList.add("alipay.security.edge.data.update.pb");
            whiteList.add("alipay.offlinepay.virtualcard.rpc.card.querycarddata");
            whiteList.add("com.alipay.finaggexpbff.alert.index");
            whiteList.add("com.alipay.finaggexpbff.alert.guide");
            whiteList.add("com.alipay.finscbff.portfolio.portfolioIndex.queryIndex");
            whiteList.add("alipay.secuprod.asset.queryOptionDataListByUserId");
            whiteList.add("alipay.mfinquotationprod.quotation.secuindicator.mgetSecuIndicatorInfo");
            whiteList.add("alipay.mfinquotationprod.quotation.secuinfo.mgetSecuInfo");
            whiteList.add("alipay.mfinquotationprod.quotation.quotation.mgetLatestQuotations");
            whiteList.add("com.alipay.wealthbffweb.stock.stockTrends.query");
            whiteList.add("alipay.mfinquotationprod.quotation.intraday.listIntradays");
            whiteList.add("alipay.mfinquotationprod.quotation.kline.listCandlesticksWithIndicator");
        }
        }
        
        // Exact string match; a null operation type never matches and is handled as not
        // whitelisted.
        if(!whiteList.contains(operationTypeValue)){
            // Reporting failures are caught here so they neither stop the debug rejection below
            // nor fail the call.
            try{
                LoggerFactory.getTraceLogger().info(LOGTAG, 
                        "启动3S内,opType=" + operationTypeValue 
                        + ",不在白名单,firstTime=" + firstRpcTime 
                        + ",currentTime=" + System.currentTimeMillis());

                Performance performance = new Performance();
                performance.setSubType("RPC_WHITELIST");
                performance.getExtPramas().put("API",operationTypeValue);
                performance.getExtPramas().put("firstTime",String.valueOf(firstRpcTime));
                performance.getExtPramas().put("currentTime",String.valueOf(System.currentTimeMillis()));

                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, performance);
            }catch(Throwable throwable){
                LogCatUtil.error(LOGTAG, throwable);
            }
            
            // Only debuggable builds throw, with code 17; other builds log and let the call go
            // through.
            if(AppInfo.getInstance().isDebuggable())
                throw new RpcException(Integer.valueOf(17), "operationType:" + operationTypeValue 
                    + "不在白名单，如需在启动3秒内操作RPC,请申请加入白名单。 我们会在限制期结束后发送LocalBroadcast通知大家， 欢迎订阅Action: StartupRpcInterceptor.MSG_CODE_RPC_STARTUP_FINISH");
        }
        
        // Whitelisted calls and calls outside debuggable builds proceed.
        return true;
    }
    
    /**
     * 首次调用时开启白名单窗口，并在窗口结束后发送广播
     */
    final void startWhitelistWindow() {
        // Fast path without the lock once a window has opened; the log is written only while
        // startupFinished is still false.
        if (!firstRpcPending.get()) {
            if(!startupFinished){
                LoggerFactory.getTraceLogger().info(LOGTAG, "Not for the first time to perform  , firstRpcTime :"+firstRpcTime+" ,nextTime : "+nextRpcTime);
            }
            return;
        }
        
        // The interval in ms is read before locking and unboxed in the arithmetic below.
        Long rpcWLInterval = TransportConfigureManager.getInstance().getLongValue(TransportConfigureItem.RPC_WHITELIST_INTERVAL);
        synchronized (StartupRpcInterceptor.this){
            // The flag is checked again under the lock, so two threads that both passed the first
            // check open only one window and schedule one notifier.
            if (firstRpcPending.get()) {
                firstRpcTime = System.currentTimeMillis();
                // Example: an interval of 3000 with firstRpcTime 10000 gives nextRpcTime 13001, so
                // preHandle checks calls from 10000 through 13000.
                nextRpcTime = firstRpcTime + rpcWLInterval + 1;
                firstRpcPending.compareAndSet(true, false);
                // The notifier runs 300 ms after the window ends, so 3300 ms after opening for a
                // 3000 ms interval.
                NetworkAsyncTaskExecutor.schedule(new StartupFinishNotifier(StartupRpcInterceptor.this, AlipayApplication.getInstance().getApplicationContext()),
                        rpcWLInterval+300, TimeUnit.MILLISECONDS);
            }
        }
        
        // A thread that lost the race also reaches this line, and logs the bounds the winning
        // thread set.
        LoggerFactory.getTraceLogger().info(LOGTAG, "first in,firstRpcTime :"+firstRpcTime+" ,nextTime : "+nextRpcTime);
    }
    
}
