/*
 * Talks to a remote MTOP service for SMS screening through three synchronous requests: downloading
 * rule updates for a given version, classifying a batch of messages in the cloud, and sending a
 * report that carries the device's last known location. The constructor builds the MtopClient and
 * serializes the device's ClientInfo to JSON once, and every request reuses that string as its
 * client field. Message bodies are masked by SmsUtils before they are serialized. Empty responses
 * and any failure inside scanning surface as WlcException.
 */
package com.alibaba.wlc.sms;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.wlc.common.Exception.WlcException;
import com.alibaba.wlc.common.config.WlcConfig;
import com.alibaba.wlc.common.mtop.MtopClient;
import com.alibaba.wlc.common.utils.DeviceUtils;
import com.alibaba.wlc.service.bean.ClientInfo;
import com.alibaba.wlc.service.kgb.bean.KgbRequest;
import com.alibaba.wlc.service.sms.bean.SmsRulerUpdateResult;
import com.alibaba.wlc.service.sms.bean.SmsScanParam;
import com.alibaba.wlc.service.sms.bean.SmsScanResult;
import com.alibaba.wlc.sms.pojo.MTopDownloadRulerRequest;
import com.alibaba.wlc.sms.pojo.MTopSmsCloudScanRequest;
import com.alibaba.wlc.sms.pojo.MtopWlcKgbAsyncscanRequest;
import com.alibaba.wlc.sms.url.LocationHelper;
import com.alibaba.wlc.sms.url.SmsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmsCloudClient implements SmsService {

    private ClientInfo clientInfo = null;
    /**
     * JSON form of clientInfo, computed once in the constructor so that each request does not
     * serialize it again.
     */
    private String clientInfoJson = null;
    private MtopClient mtopClient = null;
    private Context context = null;

    protected SmsCloudClient(WlcConfig config, Context context) {
        this.mtopClient = new MtopClient(config, context);
        this.clientInfo = DeviceUtils.getClientInfo(context, config);
        this.clientInfoJson = JSONObject.toJSONString(this.clientInfo);
        this.context = context;
    }

    @Override
    public SmsRulerUpdateResult fetchRuleUpdate(long version) {
        // 1. 组装MTOP请求所需要的参数
        MTopDownloadRulerRequest MTopDownloadRulerRequest = new MTopDownloadRulerRequest();
        // The caller's current rule version goes into data, so the server can tell which update to
        // return.
        MTopDownloadRulerRequest.data = version;
        MTopDownloadRulerRequest.client = clientInfoJson;

        // 2. 发起请求
        String rst = mtopClient.doSyncRequest(MTopDownloadRulerRequest);

        // 3.处理业务异常
        if (rst == null || rst.isEmpty()) {
            // A null or empty body is treated as a failed download, not as "no update"; callers
            // must catch WlcException.
            throw new WlcException("download Rule failed");
        }
        SmsRulerUpdateResult res = JSON.parseObject(rst,
                new TypeReference<SmsRulerUpdateResult>() {
                });
        return res;
    }

    /**
     * Wraps the single message in a one-element list and returns the first cloud result. Any
     * failure, including an empty result list that makes get(0) throw, is rethrown as WlcException
     * carrying only the original message.
     */
    @Override
    public SmsScanResult scan(SmsScanParam input) {
        try {
            List<SmsScanParam> smsInfos = new ArrayList<SmsScanParam>();
            smsInfos.add(input);
            SmsScanResult result = null;
            List<SmsScanResult> results = filterSms(smsInfos);
            result = results.get(0);
            return result;
        } catch (Exception e) {
            throw new WlcException(e.getMessage());
        }
    }

    //云端扫描
    public List<SmsScanResult> filterSms(List<SmsScanParam> inputList) {
        // Each entry of the response object becomes one result. Results are taken in entry-set
        // order and are not matched back to inputs by key, so callers should not assume
        // results.get(i) belongs to inputList.get(i).
        List<SmsScanResult> results = new ArrayList<SmsScanResult>();
        try {
            for (SmsScanParam sms : inputList) {
                // Every message is checked before anything is sent, so one bad item fails the
                // whole batch.
                ClassifySms.checkSmsScanParam(sms);
            }

            // 2.1 构造云端扫描接入所信息
            MTopSmsCloudScanRequest MTopSmsCloudScanRequest = new MTopSmsCloudScanRequest();
            MTopSmsCloudScanRequest.client = clientInfoJson;
            // Masking rewrites each SmsScanParam.content in place, so the caller's objects hold
            // the masked text after this call. It must run before serialization, or the raw text
            // would go into data.
            SmsUtils.maskContents(inputList);
            MTopSmsCloudScanRequest.data = JSON.toJSONString(inputList);
            // 2. 发起请求
            String rst = mtopClient.doSyncRequest(MTopSmsCloudScanRequest);

            // 3.处理业务异常
            if (rst == null || rst.isEmpty()) {
                throw new WlcException("[cloudClassify]-response data from MTop is null or empty");
            }

            // The response must be a JSON object whose values are each a serialized SmsScanResult.
            // An empty object is reported as an error, not returned as an empty list.
            JSONObject jao = JSONObject.parseObject(rst);
            Set<Map.Entry<String, Object>> jaoSet = jao.entrySet();
            if (jaoSet.isEmpty()) {
                throw new WlcException("[cloudClassify]-no value(s) in response data");
            }
            for (Map.Entry<String, Object> entry : jaoSet) {
                // Each value is turned back into a JSON string and then parsed into SmsScanResult.
                String result = entry.getValue().toString();
                SmsScanResult result2 = JSONObject.parseObject(result, SmsScanResult.class);
                results.add(result2);
            }
            return results;
        } catch (Exception e) {
            // Checked and unchecked failures alike are rewrapped, which drops the original
            // exception type and stack.
            throw new WlcException(e.getMessage());
        }
    }

    /**
     * Sends the given messages together with a location string and returns the raw response
     * without checking it. The result may be null or empty, and no masking is applied here.
     */
    public String buildReport(List smses){

        KgbRequest kgbRequest = new KgbRequest();
        kgbRequest.smses = smses;
        // Can be null when no provider or permission is available; the request is still sent.
        kgbRequest.gps = LocationHelper.getLocationString(this.context);

        MtopWlcKgbAsyncscanRequest MTopWlcKgbAsyncscanRequest = new MtopWlcKgbAsyncscanRequest();
        MTopWlcKgbAsyncscanRequest.client = clientInfoJson;
        MTopWlcKgbAsyncscanRequest.data = JSONObject.toJSONString(kgbRequest);
        return mtopClient.doSyncRequest(MTopWlcKgbAsyncscanRequest);

    }
}
