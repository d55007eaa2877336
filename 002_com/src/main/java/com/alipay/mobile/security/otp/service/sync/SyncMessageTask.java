/*
 * Parses one sync message on a background thread and acts on the model command it carries. The
 * body is a JSON array whose elements each hold a "pl" string with a JSON payload naming cmd, tid
 * and userId. Elements are tried in order: GET_MODEL_NEXT_TIME records a per-user, per-tid flag in
 * MODE_SETTING_FILE, and DELETE_MODEL removes the user's index through OtpManager when the
 * OTP_SE_USE_NEW_CODE_MODE config is YES.
 */
package com.alipay.mobile.security.otp.service.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.OtpServiceHelper;

import org.json.JSONArray;

final class SyncMessageTask implements Runnable {
    final SyncMessage message;
    final OtpSyncReceiver receiver;

    SyncMessageTask(OtpSyncReceiver receiver, SyncMessage message) {
        this.receiver = receiver;
        this.message = message;
    }

    public void run() {
        // Messages for any other biz are only logged as errors.
        if("FACEPAY-MODEL-SYNC".equals(this.message.biz)) {
            String msgData = this.message.msgData;
            LogUtil.info("otp_OtpSyncReceiver", "msgData = " + msgData);
            if(StringUtils.isBlank(msgData)) {
                LogUtil.info("otp_OtpSyncReceiver", "extract follow msg faild  becouse msgData is empty");
            } else {
                try {
                    // The outer array is parsed with org.json and each payload with fastjson;
                    // malformed outer JSON lands in the outer catch.
                    JSONArray array = new JSONArray(msgData);
                    int length = array.length();
                    String cmd = null;
                    String tid = null;

                    for(int i = 0; i < length; ++i) {
                        try {
                            String payload = array.getJSONObject(i).getString("pl");
                            // An empty payload ends the whole run at once, so later elements are
                            // skipped and the final log line is not written.
                            if(TextUtils.isEmpty(payload)) {
                                return;
                            }

                            JSONObject payloadObject = JSONObject.parseObject(payload);
                            cmd = payloadObject.getString("cmd"); //取出消息中的cmd
                            tid = payloadObject.getString("tid");///取出消息中的tid
                            String userId = payloadObject.getString("userId");//取出消息中的userId

                            if (TextUtils.equals(cmd, "GET_MODEL_NEXT_TIME")) {
                                //消息是让端获取下次刷新model的时间
                                //根据此命令的tid，记录更新模型标志
                                LogUtil.info("otp_OtpSyncReceiver", LogUtil.KEY_BIZ_PREFIX + "receiver syn message : GET_MODEL_NEXT_TIME");
                                // The command name itself is stored as the flag value; a missing
                                // userId or tid becomes the text "null" in the key.
                                OtpShareStoreMode.putString(AlipayApplication.getInstance().getApplicationContext(), "MODE_SETTING_FILE", "INIT_DEVICE_FLAG" + userId + tid, cmd);
                            } else if (TextUtils.equals(cmd, "DELETE_MODEL")) {
                                //消息是命令进行模型删除
                                LogUtil.info("otp_OtpSyncReceiver", LogUtil.KEY_BIZ_PREFIX + "receiver syn message : DELETE_MODEL");
                                //判断 OTP_SE_USE_NEW_CODE_MODE 是否为YES
                                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                                ConfigService configService = (ConfigService)microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
                                String newModeMessage = configService.getConfig("OTP_SE_USE_NEW_CODE_MODE");
                                LogUtil.info("otp_OtpSyncReceiver", LogUtil.KEY_BIZ_PREFIX + "syn message : DELETE_MODEL, OTP_SE_USE_NEW_CODE_MODE = " + newModeMessage);
                                // Matches YES in any letter case; any other value, or an unset
                                // config, leaves the model in place.
                                if (newModeMessage != null && "YES".equalsIgnoreCase(newModeMessage)) {
                                    OtpManager otpManager = OtpServiceHelper.getOtpManager();
                                    if (otpManager != null) {
                                        otpManager.deleteIndex(userId, "osp_cm_delete_model");
                                    }
                                }
                            } else {
                                // Unrecognized commands move on to the next element.
                                continue;
                            }
                            // Either known command ends the run here, so at most one command per
                            // message is acted on: an array of [unknown, DELETE_MODEL,
                            // GET_MODEL_NEXT_TIME] performs only the delete.
                            return;
                        } catch (Exception e) {
                            // A failure in one element, such as a missing "pl" field or an
                            // unparsable payload, is logged, and the loop moves on to the next
                            // element.
                            LogUtil.error("otp_OtpSyncReceiver", "extractMsg: ", e);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.error("otp_OtpSyncReceiver", "extractMsg: ", e);
                }

                LogUtil.info("otp_OtpSyncReceiver", "ret = " + null);
            }
        } else {
            LogUtil.error("otp_OtpSyncReceiver", "handleSyncMsg: unKnow syncBiz=" + this.message.biz);
        }

    }
}
