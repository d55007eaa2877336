/*
 * Declares the fund trading and asset operations, with no implementation here. Purchase and redeem
 * each appear as prepare, create and confirm steps, but the signatures share no request or id type
 * that links them, so the interface does not express what order the steps need. Several asset and
 * status queries take no arguments, so the account they act on is not passed through these
 * signatures. Most results are dedicated types, and CommonResult serves the plain actions.
 */
package com.alipay.secuprod.biz.service.gw.fund.api;

import com.alipay.secuprod.biz.service.gw.fund.request.BonusTypeModifyRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundProfitSharingTopicRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundProfitStatisticsRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.MyAssetQueryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.MyTransactionsQueryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.PayChannelQueryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.PrepareSignLargeAmountRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.PurcahseTransactionCreateRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.PurchaseConfirmRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.PurchasePrepareRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.RedeemConfirmRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.RedeemTransactionCreateRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.TokenGetRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.TransactionCancelRequest;
import com.alipay.secuprod.biz.service.gw.fund.result.AllStatusAssetInfoResult;
import com.alipay.secuprod.biz.service.gw.fund.result.AssetListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.AssetPortalResult;
import com.alipay.secuprod.biz.service.gw.fund.result.BuyGuidePageResult;
import com.alipay.secuprod.biz.service.gw.fund.result.ChoisedFundResult;
import com.alipay.secuprod.biz.service.gw.fund.result.CreateTransactionResult;
import com.alipay.secuprod.biz.service.gw.fund.result.ErrorCodePlatResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundProfitSharingTopicResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundProfitStatisticsResult;
import com.alipay.secuprod.biz.service.gw.fund.result.MyAssetPortalResut;
import com.alipay.secuprod.biz.service.gw.fund.result.PayChannelResult;
import com.alipay.secuprod.biz.service.gw.fund.result.PreparePurchaseResult;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareRedeemResult;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareSignLargeAmountResult;
import com.alipay.secuprod.biz.service.gw.fund.result.SecondPayResult;
import com.alipay.secuprod.biz.service.gw.fund.result.StatusProfitItemsQueryResult;
import com.alipay.secuprod.biz.service.gw.fund.result.TokenResult;
import com.alipay.secuprod.biz.service.gw.fund.result.TransactionConfirmedResult;
import com.alipay.secuprod.biz.service.gw.fund.result.TransactionListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.TransactionResult;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.util.Map;

public interface FundTradeManager {

    /**
     * Takes no argument, as do queryMyAsset and the status queries below.
     */
    public AssetListResult queryMyAssetItems();

    public TransactionListResult queryMyTransactions(MyTransactionsQueryRequest request);

    /**
     * Looks up a single transaction by an orderId string, and secondPay below also takes an
     * orderId.
     */
    public TransactionResult queryTransactionById(String orderId);

    public BuyGuidePageResult queryBuyGuidePage();
    
    /**
     * The purchase steps are preparePurchase, createPurchaseTransaction and confirmPurchase, each
     * with its own request type.
     */
    public PreparePurchaseResult preparePurchase(PurchasePrepareRequest request);
    
    public CreateTransactionResult createPurchaseTransaction(PurcahseTransactionCreateRequest request);
    
    /**
     * Unlike preparePurchase, redeem preparation takes only an amount as a string, so the type
     * system does not fix the amount's format.
     */
    public PrepareRedeemResult prepareRedeem(String redeemAmount);
    
    /**
     * Takes a raw Map, so the status keys and values are untyped.
     */
    public CommonResult setUserStatus(Map paramMap);
    
    /**
     * TokenGetRequest goes in and TokenResult comes out, and no other method here takes a token
     * type.
     */
    public TokenResult getToken(TokenGetRequest request);

    public CreateTransactionResult createRedeemTransaction(RedeemTransactionCreateRequest request);
    
    public TransactionConfirmedResult confirmPurchase(PurchaseConfirmRequest request);
    
    public TransactionConfirmedResult confirmRedeem(RedeemConfirmRequest confirmRequest);

    public ChoisedFundResult queryChoisedFund();
    
    public PrepareSignLargeAmountResult prepareSignLargeAmount(PrepareSignLargeAmountRequest prepareSignLargeAmountRequest);

    /**
     * Cancellation reports only through a CommonResult, with no transaction-specific result type.
     */
    public CommonResult cancelTransaction(TransactionCancelRequest cancelRequest);
    
    public CommonResult openTradeAccount();
    
    public PayChannelResult queryPayChannel(PayChannelQueryRequest request);
    
    public SecondPayResult secondPay(String orderId);
    
    public AllStatusAssetInfoResult queryCaculateStatusAsset();
    
    public StatusProfitItemsQueryResult queryStatusProfitItems();
    
    public CommonResult modifyBonusType(BonusTypeModifyRequest request);
    
    /**
     * The profit statistics and profit-sharing topic queries each take their own request type,
     * unlike queryStatusProfitItems, which takes none.
     */
    public FundProfitStatisticsResult queryProfitStatistics(FundProfitStatisticsRequest request);

    public AssetPortalResult queryMyAssetByFundCode(MyAssetQueryRequest request);
    
    public FundProfitSharingTopicResult queryProfitSharingTopic(FundProfitSharingTopicRequest request);

    public MyAssetPortalResut queryMyAsset();
    
    /**
     * Maps an error code string to an ErrorCodePlatResult view.
     */
    public ErrorCodePlatResult getErrorView(String errorCode);

}
