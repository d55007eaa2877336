/*
 * Decides whether a native fund screen (transfer in, transfer out, record list, record detail)
 * should hand off to an H5 page, and opens that page when it should. tryN2HSwitch checks two
 * sources in order: the remote switch config read through SwitchConfigUtils, then a per-user
 * cached TrafficSwitchResultPB. When neither source exists, it fires a background RPC instead.
 * Both sources map the activity's switch key to an entry whose "h5" result opens an action URL or
 * a built-in default. buildN2HUrl rewrites that URL so the activity's string extras ride along
 * inside its nested "url" parameter.
 */
package com.alipay.mobile.fund.activityadapter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.fund.ui.FundBaseActivity;
import com.alipay.mobile.fund.ui.FundTradeRecordActivity;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferOutActivity;
import com.alipay.mobile.fund.ui.FundTransferRecordDetailActivity;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TrafficSwitchItemPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TrafficSwitchResultPB;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Set;

public class FundN2HSwitcher{
    static String TAG = "FundN2HSwitcher";
    static long lastCheckTime = 0;
    /**
     * Set from the cached switch result each time tryN2HSwitch finds a valid cache entry; shared
     * by all callers since it is static.
     */
    static long cacheTime;
    /**
     * 把Bundle中的字符串参数拼成查询串
     */
    private static String buildQueryString( final Bundle extras ) {

        String appendParams = "";

        // A null or empty Bundle yields "", so callers append nothing but their own separator.
        if ( extras == null || extras.size() == 0 ) {
            return appendParams;
        }

        StringBuilder builder = new StringBuilder();

        final Set<String> keys = extras.keySet();
        for ( String keyObj : keys ) {

            String key = keyObj.toString();
            // getString returns null for non-string extras, so those keys are dropped by the
            // emptiness check below.
            String value = extras.getString( key );

            if ( !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // Each pair ends with "&", so extras {a:"1", b:"2"} give "a=1&b=2&" in the
                // Bundle's key order.
                builder.append( URLEncoder.encode( key ) + "=" + URLEncoder.encode( value ) + "&" );
            }
        }

        appendParams = builder.toString();
        return appendParams;
    }

    /**
     * 构建H5页面url，把extra参数拼到url参数中
     */
    private static String buildN2HUrl( String url,Bundle extra ) {
        Uri originUri = Uri.parse(url);
        // Same scheme, host and path as the input but with no query, so parameters can be
        // re-appended one by one.
        Uri.Builder newUrlBuilder = Uri.parse(url).buildUpon().clearQuery();
        final Uri newUrlWithOutQueryStr = newUrlBuilder.build();


        //构造url参数。
        String appendPayTool = originUri.getQueryParameter("url");

        // getQueryParameter has already decoded the value, so this decodes it a second time;
        // "%2fwww%2frecord.html" arrives here as "/www/record.html".
        String decode = appendPayTool == null ? null : URLDecoder.decode(appendPayTool);
        String payToolWithParams = decode;
        if(!TextUtils.isEmpty(appendPayTool)){
            // The separator depends on whether the nested URL already has a query:
            // "/www/record.html" with extras {a:"1"} becomes "/www/record.html?a=1&".
            if(-1 == decode.indexOf("?")){
                payToolWithParams =decode + "?" + buildQueryString(extra);
            }else{
                payToolWithParams =decode + "&" + buildQueryString(extra);
            }
        }

        final Set<String> queryNames = originUri.getQueryParameterNames();

        Uri lastUri = newUrlWithOutQueryStr;
        // Rebuilds every original parameter in getQueryParameterNames order; only "url" is swapped
        // for the extended value, and appendQueryParameter re-encodes each value.
        for ( String paramKeyObj : queryNames ) {

            String paramKey = paramKeyObj.toString();
            // For a repeated parameter name this takes only the first value, so duplicates
            // collapse.
            String paramValue = originUri.getQueryParameter( paramKey );

            if("url".equals(paramKey)){
                lastUri = lastUri.buildUpon().appendQueryParameter( paramKey,  payToolWithParams ).build();
            }else{
                lastUri = lastUri.buildUpon().appendQueryParameter( paramKey, paramValue ).build();
            }
        }

        FundCommonUtil.logDebug("buildN2HAppendUrlParams ="+lastUri.toString());
        return lastUri.toString();
    }

    /**
     *  尝试从native页面切换到H5页面，已切换时返回true
     */
    public static boolean tryN2HSwitch( FundBaseActivity activity ) {
        //1.fundConfig
        JSONObject switchObj=null;
        try{
            switchObj = JSON.parseObject(SwitchConfigUtils.getConfigValue("WEALTH_FUND_N2H_SWITCH"));
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }

        // A parse failure or an absent config leaves switchObj null, so the code falls through to
        // the user cache.
        if(switchObj != null){
            JSONObject fundObj=switchObj.getJSONObject(getSwitchKey(activity));
            //强制h5降级
            if(fundObj != null && "h5".equalsIgnoreCase(fundObj.getString("switchResult"))){
                String actionUrl =fundObj.getString("actionUrl");
                if(!TextUtils.isEmpty(actionUrl)){
                    FundCommonUtil.openUrlOrScheme(buildN2HUrl(actionUrl, activity.getIntent().getExtras()));
                }else{
                    openDefaultH5Page(activity);
                }
                // The flag is set whether the page came from actionUrl or from the default, and
                // even when the default matches no activity type and opens nothing.
                activity.isN2HSwitched =true;
                return true;
            } else if(fundObj != null && "native".equalsIgnoreCase(fundObj.getString("switchResult"))){
                //强制native
                return false;
            }
        }
        //ucCache
        TrafficSwitchResultPB switchConfig = (TrafficSwitchResultPB)UserCacheUtil.get(UserInfoUtil.getUserId() + TAG,new TypeReferenceHolder());

        if(switchConfig!=null && switchConfig.success && switchConfig.switchInfo!=null){
            TrafficSwitchItemPB item = FundCommonUtil.findTrafficSwitchItem(switchConfig.switchInfo.entries,getSwitchKey(activity));
            ///a.根据缓存配置走设置
            cacheTime = switchConfig.cacheTime.intValue();
            //b.异步发起一次查询，缓存ucache
            new SwitchCacheCheckTask(activity).execute();
            if(item != null && "h5".equalsIgnoreCase(item.switchResult)){
                String actionUrl =item.actionUrl;
                if(!TextUtils.isEmpty(actionUrl)){
                    FundCommonUtil.openUrlOrScheme(buildN2HUrl(actionUrl, activity.getIntent().getExtras()));
                }else{
                    openDefaultH5Page(activity);
                }
                activity.isN2HSwitched =true;
                return true;
            }
        }else{
            //没有合法的ucache缓存，触发一次请求
            requestSwitchConfig(activity);
        }

        return false;
    }

    static void startSwitchQueryTask() {
        new SwitchQueryTask().execute();
    }

    static void requestSwitchConfig(FundBaseActivity activity) {
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        new RpcRunner(config, new TrafficSwitchRunnable(), new TrafficSwitchSubscriber(activity)).start();
    }


    /**
     * Returns null for any activity that is not one of the four handled screens.
     */
    private static String getSwitchKey(FundBaseActivity activity) {
        String key=null;
        if(activity instanceof FundTransferInActivity){
            key="TRANSFER_IN";
        }else  if(activity instanceof FundTransferOutActivity){
            key="TRANSFER_OUT";
        }else  if(activity instanceof FundTradeRecordActivity){
            key="RECORD_LIST";
        }else  if(activity instanceof FundTransferRecordDetailActivity){
            key="RECORD_DETAIL";
        }
        return key;
    }

    private static void openDefaultH5Page(FundBaseActivity activity) {
        //defaultActionUrl
        if (activity instanceof FundTransferInActivity) {
            FundCommonUtil.openUrlOrScheme(buildN2HUrl("alipays://platformapi/startapp?appId=60000126&url=%2fwww%2ftransfer_in.html", ((FundBaseActivity)activity).getIntent().getExtras()));
        } else if(activity instanceof FundTransferOutActivity) {
            FundCommonUtil.openUrlOrScheme(buildN2HUrl("alipays://platformapi/startapp?appId=60000126&url=%2fwww%2ftransfer_out.html", ((FundBaseActivity)activity).getIntent().getExtras()));
        } else if(activity instanceof FundTradeRecordActivity) {
            FundCommonUtil.openUrlOrScheme(buildN2HUrl("alipays://platformapi/startapp?appId=60000126&url=%2fwww%2frecord.html", ((FundBaseActivity)activity).getIntent().getExtras()));
        }else if(activity instanceof FundTransferRecordDetailActivity) {
            FundCommonUtil.openUrlOrScheme(buildN2HUrl("alipays://platformapi/startapp?appId=60000126&url=%2fwww%2frecord_detail.html", ((FundBaseActivity)activity).getIntent().getExtras()));
        }
    }
}
