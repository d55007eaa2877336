/*
 * Routes sync data onto the Amnet long-link transport. The two send methods wrap a buffer, headers
 * and params in an AmnetPost on channel 2 and post it asynchronously; they differ only in the
 * toBizSys flag. sendStatisticsInfo2Spanner first serialises received message ids into a report
 * message. The constructor writes fixed values into LinkConstant's static fields, so the
 * link-state codes and report keys read from there are set once an instance exists.
 */
package com.alipay.mobile.rome.syncadapter;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify;
import com.alipay.mobile.common.transportext.biz.mmtp.amnetadapt.AmnetHelper;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MmtpReportMsg;
import com.alipay.mobilegw.amnet.core.linkserver.netmodel.MmtpReportMsgType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Amnet网络系统适配器实现
 *
 */
public class AmnetAdapterServiceImpl extends AmnetAdapterService {

    private static final String logTag = AmnetAdapterServiceImpl.class.getName();

    /**
     * These assignments overwrite shared static state on every construction, writing the same
     * values each time.
     */
    public AmnetAdapterServiceImpl() {
        LinkConstant.STATE_BROKEN = 0;
        LinkConstant.STATE_LINKING = 1;
        LinkConstant.STATE_CONNECTED = 2;
        LinkConstant.STATE_HANDSHAKING = 3;
        LinkConstant.STATE_ESTABLISHED = 4;
        LinkConstant.STATE_SHUTTING = 5;
        LinkConstant.RPT_JVM_TCP_INIT = "JVM TCP connect";
        LinkConstant.RPT_JVM_SSL_INIT = "JVM SSL handshake";
        LinkConstant.MMTP_EXT_FORWARD_IP = "mmtp_forward_ip";
        LinkConstant.KEY_MMTP_SYS_ID = "mmtp_sys_id";
    }

    private static void postToChannel(byte[] buffer, Map<String, String> header, boolean toBiz, Map<String, String> params) {
        AmnetPost amnetPost = new AmnetPost();
        amnetPost.body = buffer;
        amnetPost.channel = 2;
        amnetPost.header = header;
        amnetPost.toBizSys = toBiz;
        amnetPost.params = params;
        AmnetHelper.asyncPost(amnetPost);
    }


    /**
     * Returns null for a null or empty list and when serialisation throws, and callers treat null
     * as nothing to send. Example: ids [101, 202] become the strings "101" and "202" in
     * received_msg_id.
     */
    private static byte[] buildReportMsgBytes(List<Long> receivedMsgIds) {
        byte[] bytes = null;
        if (receivedMsgIds != null && !receivedMsgIds.isEmpty()) {
            try {
                MmtpReportMsg mmtpReportMsg = new MmtpReportMsg();
                mmtpReportMsg.type = MmtpReportMsgType.REPORT_RECEIVED_MSG_ID;
                List<String> ids = new ArrayList<String>();
                for (Object id : receivedMsgIds) ids.add(String.valueOf(id));
                mmtpReportMsg.received_msg_id = ids;
                bytes = mmtpReportMsg.toByteArray();
            } catch (Exception e) {
                SyncLog.error(logTag, "getByteArrayByList: " + e.getMessage());
            }
        }
        return bytes;
    }

    @Override
    public int getConnState() {
        return AmnetEventNotify.onSyncGetConnState();
    }

    @Override
    public void sendDataToBizSys(byte[] buffer, Map<String, String> header,
                                 Map<String, String> params) {
        // toBizSys is true here and false in sendDataToSpanner, which is the only difference
        // between the two paths apart from params.
        postToChannel(buffer, header, true, params);
    }

    @Override
    public void sendDataToSpanner(byte[] buffer, Map<String, String> header) {
        postToChannel(buffer, header, false, null);
    }

    @Override
    public void sendStatisticsInfo2Spanner(List<Long> receivedMsgIds) {
        byte[] bytes = buildReportMsgBytes(receivedMsgIds);
        if (bytes != null && bytes.length > 0) {
            AmnetPost amnetPost = new AmnetPost();
            amnetPost.body = bytes;
            amnetPost.channel = 2;
            amnetPost.toBizSys = false;
            Map<String, String> params = new HashMap<String, String>();
            // The only param sent is report_msg_data="2", and no header is set, unlike the plain
            // send path.
            params.put("report_msg_data", "2");
            amnetPost.params = params;
            AmnetHelper.asyncPost(amnetPost);
        }else{
            SyncLog.debug(logTag, "sendStatisticsInfo2Spanner data is null");
        }
    }

}
