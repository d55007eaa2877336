/*
 * Stores login account records through an ORMLite Dao or a raw SQLite query, encrypting sensitive
 * columns on the way in and decrypting them on the way out. The add and update paths encrypt
 * identity fields with Des.encrypt and other personal fields with the static encryptor. They also
 * pack gesture and fingerprint data into one encrypted colorStr snapshot built by
 * encryptColorInfo. The read paths (fillUserInfo, the finders and queryUserInfoList) all end in
 * decryptUserInfo. Its last step, decryptColorInfo, unpacks the snapshot, checks it against the
 * row's ids and, on any failure, calls processHackEvent, which may clear auto login and set a
 * logout flag. Successful writes keep UserInfoCache in step, either updating entries when the
 * cache optimisation is on or clearing the cache otherwise, and several paths store a stack trace
 * through saveTraceLog.
 */
package com.alipay.mobile.framework.service.ext.security.dao;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.bean.ColorInfo;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.util.SecurityGuardHelper;
import com.alipay.mobile.security.util.SecuritySharedPreferences;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state, only static constants. Every method takes its services, encryptors and
 * context from LauncherApplicationAgent at call time, and works only on the Dao or database passed
 * in.
 */
public class UserInfoDao {
    static final String TAG = UserInfoDao.class.getName();
    /**
     * Used by saveTraceLog as the name of a SharedPreferences file, not as a key inside one.
     */
    public static final String SP_IS_AUTO_LOGIN = "isAutoLogin";
    /**
     * Holds the same text that processHackEvent writes as a literal key through
     * SecuritySharedPreferences, so the two must change together.
     */
    public static final String SP_IS_NEED_SEND_LOGOUT = "isNeedSendLogout";
    /**
     * Key inside the isAutoLogin preferences file. saveTraceLog overwrites it on every call, so
     * only the most recent trace is kept.
     */
    public static final String SP_KEY_TRACE = "trace";

    /**
     * 手势存储结构信息
     */
    private String encryptColorInfo(UserInfo userInfo, String currentTime) {
        // A user counts as having a lock when either the gesture password or the fingerprint data
        // is non-empty. This status goes to SecurityGuardHelper before encryption starts, so it is
        // updated even when the encryption below fails.
        boolean isNull = TextUtils.isEmpty(userInfo.getGesturePwd()) && TextUtils.isEmpty(userInfo.getFingerprintAuthInfo());
        SecurityGuardHelper.setAlipayGetureStatus(userInfo.getUserId(), !isNull );

        // type and identity feed only the failure log. type records which encryptor was chosen,
        // and identity records why the result is null: 'E' plus the exception message, or 'C' when
        // serialisation gave no text.
        String enColorStr = null;
        String type = null;
        String identity = null;
        try {
            // The snapshot is built from plaintext fields. storeColorInfo depends on this by
            // calling here before encryptUserInfo, and matchColorInfo later compares colorId and
            // colorLoginId with the decrypted row.
            ColorInfo colorInfo = new ColorInfo();
            colorInfo.setColorOrbitHide(userInfo.getGestureOrbitHide());
            colorInfo.setColorSkipStr(userInfo.getGestureSkipStr());
            colorInfo.setColorAppearMode(userInfo.getGestureAppearMode());
            colorInfo.setColorPwd(userInfo.getGesturePwd());
            colorInfo.setColorFingerprintAuthInfo(userInfo.getFingerprintAuthInfo());
            colorInfo.setColorId(userInfo.getUserId());
            // colorTime carries the same timestamp that addUserInfo and updateUserGesture write
            // into the agr_set_id preferences for this user.
            colorInfo.setColorTime(currentTime);
            colorInfo.setColorErrorNum(userInfo.getGestureErrorNum());
            colorInfo.setColorLoginId(userInfo.getLogonId());
            String colorStr = JSON.toJSONString(colorInfo);
            LoggerFactory.getTraceLogger().info(TAG, "dlzencryptColorInfo colorStr generated");

            if (colorStr != null) {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
                // Static encryption is the default. The dynamic encryptor is chosen only when the
                // config service exists and the switch reads exactly 'NO'; a missing service or
                // any other value keeps the static branch.
                if (configService != null && "NO".equals(configService.getConfig("CFG_COLORINFO_STATIC_ENCRYPT_ENABLE"))) {
                    type = "D";
                    enColorStr = TaobaoSecurityEncryptor.dynamicEncrypt(app, colorStr);
                } else {
                    type = "S";
                    // The '001&' prefix marks static output. decryptColorInfo tests for it to pick
                    // the matching decryptor, so any text without the prefix is treated as
                    // dynamic.
                    enColorStr = "001&" + TaobaoSecurityEncryptor.encrypt(app, colorStr);
                }
                LoggerFactory.getTraceLogger().info(TAG, String.format("encryptColorInfo success enColorStr: %s", enColorStr));
                // Returns at once on success, so the failure log below runs only on the null or
                // exception paths.
                return enColorStr;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
            // The exception message is folded into the reason code; for example, a message 'bad'
            // gives 'Ebad'.
            identity = "E" + t.getMessage();
        }

        // Reached without an exception only when serialisation returned null, and that case is
        // recorded as 'C'.
        if(identity == null) identity = "C";

        LoggerFactory.getTraceLogger().error(TAG, "encryptColorInfo error");
        logBehavior("MM-1113-9", "20000006", "JMYC0", identity, type);
        // Both callers store a null result as it is, so the row's colorStr becomes null. A later
        // decryptColorInfo then reports 'C' and calls processHackEvent.
        return null;
    }

    /**
     * 对accountinfo中主要字段加密<br>
     * 加密字段：userId,logonId,userName,mobileNumber,userAvatar
     *
     * @param userInfo
     *            accountInfo对象
     */
    private void encryptUserInfo(UserInfo userInfo) {
        // The five identity fields use Des.encrypt with the fixed key 'userInfo'. Lookups
        // elsewhere encrypt their search value the same way and compare it with the stored text,
        // so these fields must stay under this scheme. Null fields are left null.
        if (userInfo.getUserId() != null) {
            userInfo.setUserId(Des.encrypt(userInfo.getUserId(), "userInfo"));
        }

        if (userInfo.getUserName() != null) {
            userInfo.setUserName(Des.encrypt(userInfo.getUserName(), "userInfo"));
        }

        if (userInfo.getLogonId() != null) {
            userInfo.setLogonId(Des.encrypt(userInfo.getLogonId(), "userInfo"));
        }

        if (userInfo.getMobileNumber() != null) {
            userInfo.setMobileNumber(Des.encrypt(userInfo.getMobileNumber(), "userInfo"));
        }

        if (userInfo.getUserAvatar() != null) {
            userInfo.setUserAvatar(Des.encrypt(userInfo.getUserAvatar(), "userInfo"));
        }

        // The remaining fields go through the static encryptor one at a time. Each has its own
        // try, so a failure leaves only that field unchanged and does not stop the others.
        ContextWrapper contextWrapper = new ContextWrapper(
                LauncherApplicationAgent.getInstance().getApplicationContext());

        // Null and empty values are skipped, so an empty string is stored as given.
        if (!TextUtils.isEmpty(userInfo.getSessionId())) {
            try {
                // sessionId字段加密
                String strSId = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getSessionId());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt sessionId: %s", strSId));
                userInfo.setSessionId(strSId);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt sessionId exception");
                // Only the session id and login token failures are also sent to the behaviour log;
                // the later fields just write to the trace log.
                logBehavior("MM-1113-9", "20000008", "ENC_SID", e.getStackTrace().toString());
            }
        }
        if (!TextUtils.isEmpty(userInfo.getLoginToken())) {
            try {
                // loginToken字段加密
                String strLT = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getLoginToken());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt loginToken: %s", strLT));
                userInfo.setLoginToken(strLT);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt loginToken exception");
                logBehavior("MM-1113-9", "20000008", "ENC_LT", e.getStackTrace().toString());
            }
        }

        if (!TextUtils.isEmpty(userInfo.getUserType())) {
            try {
                String strUserType = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getUserType());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt userType: %s", strUserType));
                userInfo.setUserType(strUserType);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt userType exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getTaobaoNick())) {
            try {
                String strTaoNick = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getTaobaoNick());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt taobaoNick: %s", strTaoNick));
                userInfo.setTaobaoNick(strTaoNick);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt taobaoNick exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getLoginEmail())) {
            try {
                String strLoginEmail = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getLoginEmail());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt loginEmail: %s", strLoginEmail));
                userInfo.setLoginEmail(strLoginEmail);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt loginEmail exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getLoginMobile())) {
            try {
                String strLoginMobile = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getLoginMobile());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt loginMobile: %s", strLoginMobile));
                userInfo.setLoginMobile(strLoginMobile);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt loginMobile exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getStudentCertify())) {
            try {
                String strStudentCertify = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getStudentCertify());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt studentCertify: %s", strStudentCertify));
                userInfo.setStudentCertify(strStudentCertify);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt studentCertify exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getShippingAddressCount())) {
            try {
                String strShippingAddressCount = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getShippingAddressCount());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt shippingAddressCount: %s", strShippingAddressCount));
                userInfo.setShippingAddressCount(strShippingAddressCount);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt shippingAddressCount exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getGender())) {
            try {
                String strGender = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getGender());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt gender: %s", strGender));
                userInfo.setGender(strGender);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt gender exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getOtherLoginId())) {
            try {
                String strOtherLoginId = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getOtherLoginId());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt getOtherLoginId: %s", strOtherLoginId));
                userInfo.setOtherLoginId(strOtherLoginId);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt getOtherLoginId exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getNoQueryPwdUser())) {
            try {
                String strNoQueryPwdUser = TaobaoSecurityEncryptor.encrypt(contextWrapper,
                        userInfo.getNoQueryPwdUser());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("encrypt getNoQueryPwdUser: %s", strNoQueryPwdUser));
                userInfo.setNoQueryPwdUser(strNoQueryPwdUser);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "encrypt getNoQueryPwdUser exception");
            }
        }
    }

    /**
     * 手势代码篡改事件处理
     *
     * @param userInfo
     * @param identifyCode 标识码,用以区分不同的篡改情况
     * @param type: D动态  S静态
     */
    private static void processHackEvent(UserInfo userInfo, String identifyCode, String type) {
        // Everything runs inside one try with a Throwable catch, so a failure in the config
        // lookup, preferences or logging does not reach the read path that called
        // decryptColorInfo.
        try {
            // 'Y_' marks that the account state was changed here. It becomes 'N_' when
            // GestureConfig opts out.
            String prefix = "Y_";

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            GestureConfig gestureConfig = (GestureConfig) microApplicationContext.getExtServiceByInterface(GestureConfig.class.getName());
            // The opt-out needs a GestureConfig service that explicitly says no. When the service
            // is missing, the account is still changed.
            if(gestureConfig != null && !gestureConfig.isNeedProcessHack()){
                prefix = "N_";
                LoggerFactory.getTraceLogger().info(TAG, "not need process hack");
            } else {
                // Clearing autoLogin affects only the in-memory object being returned by the read;
                // no database column is written here. The other effect is the per-user
                // isNeedSendLogout flag stored as 'Y'.
                userInfo.setAutoLogin(false);

                //设置sp isNeedSendLogout
                SecuritySharedPreferences.putStringWithUserId("com.alipay.android.phone.wallet.accountauth", "isNeedSendLogout", "Y", false);
            }
            LoggerFactory.getTraceLogger().error(TAG, "processHackEvent logout new");

            // The logged value joins prefix, reason and user id. For example, prefix 'Y_',
            // identity 'U' and userId 'u1' give 'Y_U_u1'. Without a userInfo, only the reason code
            // is logged.
            String hackParam = identifyCode;
            if(userInfo != null) {
                hackParam = prefix + identifyCode + "_" + userInfo.getUserId();
            }
            // type is 'S' or 'D' from the decrypt branch, or null when decryption failed before an
            // encryptor was chosen, as with an empty colorStr.
            logBehavior("MM-1113-7", "20000006", "PHE", hackParam, type);

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }


    /**
     * 更新account部分字段
     *
     * @param userInfo
     */
    private void updateUserLogin(Dao userDao, UserInfo userInfo) throws SQLException {
        // Encryption runs on the object returned by clone(). The caller's reference is kept as
        // originalInfo, and that plaintext object is what goes into the cache.
        UserInfo originalInfo = userInfo;
        userInfo = (UserInfo) userInfo.clone();
        encryptUserInfo(userInfo);

        // Checked after encryption. A null userId stays null because Des.encrypt is skipped for
        // it, and without a key no update is attempted, so nothing is written or cached.
        if (TextUtils.isEmpty(userInfo.getUserId())) {
            LoggerFactory.getTraceLogger().error(TAG, "userId is null, updateUserLogin failed");
            return;
        }

        // Only the listed columns are updated. The gesture columns and colorStr are not in the
        // list, so an existing row keeps its stored gesture data. Values come from the encrypted
        // clone, so every field that encryptUserInfo handles is stored encrypted.
        UpdateBuilder<UserInfo, String> builder = userDao.updateBuilder();
        builder.updateColumnValue("logonId", userInfo.getLogonId());
        builder.updateColumnValue("userName", userInfo.getUserName());
        builder.updateColumnValue("mobileNumber", userInfo.getMobileNumber());
        builder.updateColumnValue("isCertified", userInfo.getIsCertified());
        builder.updateColumnValue("isWirelessUser", userInfo.isWirelessUser());
        builder.updateColumnValue("isBindCard", userInfo.isBindCard());
        builder.updateColumnValue("customerType", userInfo.getCustomerType());
        builder.updateColumnValue("realNamed", userInfo.getRealNamed());
        builder.updateColumnValue("isNewUser", userInfo.isNewUser());
        builder.updateColumnValue("userAvatar", userInfo.getUserAvatar());
        builder.updateColumnValue("loginTime", userInfo.getLoginTime());
        builder.updateColumnValue("taobaoSid", userInfo.getTaobaoSid());
        builder.updateColumnValue("extern_token", userInfo.getExtern_token());
        builder.updateColumnValue("loginToken", userInfo.getLoginToken());
        builder.updateColumnValue("sessionId", userInfo.getSessionId());

        // autoLogin is taken from the incoming record and overwrites the stored flag.
        builder.updateColumnValue("autoLogin", userInfo.isAutoLogin());
        builder.updateColumnValue("havanaId", userInfo.getHavanaId());
        // 钱包版本标识
        builder.updateColumnValue("memberGrade", userInfo.getMemberGrade());
        builder.updateColumnValue("walletEdition", userInfo.getWalletEdition());
        builder.updateColumnValue("isShowWalletEditionSwitch", userInfo.isShowWalletEditionSwitch());
        builder.updateColumnValue("nick", userInfo.getNick());
        builder.updateColumnValue("realName", userInfo.getRealName());
        builder.updateColumnValue("userType", userInfo.getUserType());
        builder.updateColumnValue("taobaoNick", userInfo.getTaobaoNick());
        builder.updateColumnValue("loginEmail", userInfo.getLoginEmail());
        builder.updateColumnValue("loginMobile", userInfo.getLoginMobile());
        builder.updateColumnValue("studentCertify", userInfo.getStudentCertify());
        builder.updateColumnValue("shippingAddressCount", userInfo.getShippingAddressCount());
        builder.updateColumnValue("gender", userInfo.getGender());
        builder.updateColumnValue("otherLoginId", userInfo.getOtherLoginId());
        builder.updateColumnValue("noQueryPwdUser", userInfo.getNoQueryPwdUser());

        // The row is matched by the Des-encrypted userId already on the clone, which is the same
        // form addUserInfo stores.
        builder.where().eq("userId", userInfo.getUserId());

        int result = builder.update();
        LoggerFactory.getTraceLogger().debug(TAG, String.format("updateUserLogin count: %s", result));

        // A result of zero means no row had that userId. This method only updates and never
        // inserts a row.
        if (result > 0) {
            LoggerFactory.getTraceLogger().info(TAG, "updateUserLogin success");
            // With the cache optimisation on, the cache gets the plaintext original; otherwise the
            // whole cache is dropped.
            if (UserInfoCache.isUserInfoCacheOpt()) {
                UserInfoCache.addUserInfo(originalInfo);
            } else {
                UserInfoCache.clear();
            }
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "updateUserLogin failed");
        }
    }

    /**
     * Used by cleanLocalAccount and both auto-login updaters; saveTraceLog does the work.
     */
    private void recordTrace(String userId) {
        saveTraceLog(userId);
    }

    /**
     * behavior日志记录Raw数据打印
     *
     * @param useCase 场景码
     * @param seedId 事件id
     * @param param1 事件参数
     */
    private static void logBehavior(String useCase, String appId, String seedId, String param1){
        // Forwards with a null second parameter.
        logBehavior(useCase, appId, seedId, param1, null);
    }

    /**
     * behavior日志记录Raw数据打印
     *
     * @param useCase 场景码
     * @param seedId 事件id
     * @param param1 事件参数
     * @param param2 事件参数
     */
    private static void logBehavior(String useCase, String appId, String seedId, String param1, String param2){
        // Each call builds a new Behavor with a fixed behaviour type and logger level. appId is
        // set only when it is non-null, while seedId and both parameters are set even if they are
        // null.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(useCase);
        if(appId != null) {
            behavor.setAppID(appId);
        }
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * 解析出来的colorinfo信息 是否 和 userinfo一致
     * @param colorInfo
     * @param userInfo
     */
    private static boolean matchColorInfo(ColorInfo colorInfo, UserInfo userInfo) {
        // Starts as a match, so any check that is switched off leaves the result true.
        boolean matchResult = true;

        // 1.是否判断userId
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
        // The userId check runs unless the config service exists and its switch reads exactly
        // 'NO'. With the check off, the result is true without looking at either id.
        if (configService == null || !"NO".equals(configService.getConfig("CFG_CORLOR_HACK_JUDGE_USERID_ENABLE"))) {
            LoggerFactory.getTraceLogger().info(TAG, "judge userId if equal");
            // A null colorId fails, because the snapshot must name the row's user to be accepted.
            if (colorInfo.getColorId() != null && colorInfo.getColorId().equals(userInfo.getUserId())) {
                // 2.是否判断LoggonId
                if (!TextUtils.isEmpty(colorInfo.getColorLoginId()) && configService != null && "YES".equals(configService.getConfig("CFG_CORLOR_HACK_JUDGE_LOGINID_ENABLE"))) {
                    LoggerFactory.getTraceLogger().info(TAG, "judge loginId if equal");
                    if (!colorInfo.getColorLoginId().equals(userInfo.getLogonId()) && !colorInfo.getColorLoginId().equals(userInfo.getOtherLoginId())) {
                        matchResult = false;
                    }
                }
            } else {
                matchResult = false;
            }
        }
        return matchResult;
    }


    /**
     * Restores gesture and fingerprint fields from the encrypted colorStr snapshot. Only the
     * matching path returns early. Every other outcome falls through to processHackEvent with a
     * reason in identity: 'C' for an empty colorStr, 'J' when parsing yields null, 'U' for an id
     * mismatch, or 'E' plus the exception message.
     */
    private static void decryptColorInfo(UserInfo userInfo) {
        String identity = null;
        String type = null;
        try {
            // A null userInfo returns quietly and never reaches the error path, which reads the
            // user id from it.
            if(userInfo == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "decryptColorInfo userInfo is null");
                return;
            }

            String colorStr = userInfo.getColorStr();
            LoggerFactory.getTraceLogger().info(TAG, String.format("decryptColorInfo colorStr: %s", colorStr));

            if (TextUtils.isEmpty(colorStr)) {
                LoggerFactory.getTraceLogger().warn(TAG, "decryptColorInfo colorStr is empty");
                identity = "C";
            } else {
                Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
                String deColorStr = null;
                // The prefix written by encryptColorInfo selects the decryptor and is stripped
                // before static decryption; for example, '001&xyz' is decrypted as 'xyz'.
                if (colorStr.startsWith("001&")) {
                    type = "S";
                    deColorStr = TaobaoSecurityEncryptor.decrypt(app, colorStr.substring("001&".length()));
                } else {
                    type = "D";
                    deColorStr = TaobaoSecurityEncryptor.dynamicDecrypt(app, colorStr);
                }
                LoggerFactory.getTraceLogger().info(TAG, "decryptColorInfo deColorStr decrypted");
                // A null parse result is reported as 'J'. A parse that throws is reported through
                // the catch as 'E'.
                ColorInfo colorInfo = JSON.parseObject(deColorStr, ColorInfo.class);
                if (colorInfo != null) {
                    // The snapshot is checked against the already-decrypted userId and login ids,
                    // which is why decryptUserInfo calls this method last.
                    if (matchColorInfo(colorInfo, userInfo)) {
                        LoggerFactory.getTraceLogger().info(TAG, "decryptColorInfo success");

                        // On a match, these values replace whatever was read from the gesture
                        // columns, which storeColorInfo clears on write.
                        userInfo.setGestureAppearMode(colorInfo.getColorAppearMode());
                        userInfo.setGestureOrbitHide(colorInfo.getColorOrbitHide());
                        userInfo.setGesturePwd(colorInfo.getColorPwd());
                        userInfo.setFingerprintAuthInfo(colorInfo.getColorFingerprintAuthInfo());
                        userInfo.setGestureSkipStr(colorInfo.getColorSkipStr());
                        userInfo.setGestureErrorNum(colorInfo.getColorErrorNum());

                        return;
                    } else {
                        LoggerFactory.getTraceLogger().info(TAG, "userId or loginId is not euqal");
                        identity = "U";
                    }
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "JSON colorInfo is null");
                    identity = "J";
                }
            }
        } catch (Throwable t) {
            // Any throwable, including a decryption or JSON failure, is handled like a mismatch.
            LoggerFactory.getTraceLogger().error(TAG, t);
            identity = "E" + t.getMessage();
        }
        LoggerFactory.getTraceLogger().error(TAG, String.format("decryptColorInfo error: %s", userInfo.getUserId()));
        // The caller still receives this userInfo afterwards, with its gesture fields as they were
        // read from the columns.
        processHackEvent(userInfo, identity, type);
    }

    /**
     * 存储手势结构信息字段
     * @param userInfo
     */
    private void storeColorInfo(UserInfo userInfo, String currentTime) {
        // Order matters: the snapshot is taken from plaintext values before encryptUserInfo
        // rewrites userId and logonId, because matchColorInfo compares the snapshot with decrypted
        // ids at read time.
        userInfo.setColorStr(encryptColorInfo(userInfo, currentTime));
        encryptUserInfo(userInfo);
        // Gesture and fingerprint fields are blanked after the snapshot, so they reach the
        // database only inside colorStr and not in their own columns.
        userInfo.setGestureOrbitHide(false);
        userInfo.setGestureSkipStr(null);
        userInfo.setGestureAppearMode(null);
        userInfo.setGesturePwd(null);
        userInfo.setFingerprintAuthInfo(null);
        userInfo.setGestureErrorNum(null);
    }

    /**
     * 对account中主要字脷解密 加密字段：userId,logonId,username,mobilenumber,userAvatar
     *
     * @param userInfo
     *            accountInfo对象
     */
    private static void decryptUserInfo(UserInfo userInfo) {
        // Null is accepted, so finders can pass an empty result straight in.
        if(userInfo == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "decryptUserInfo userInfo is null");
            return;
        }

        // Reverses encryptUserInfo field by field. The five Des fields are decoded outside any
        // try, so an exception from Des.decrypt is not caught here.
        String userId = userInfo.getUserId();
        if (userId != null) {
            userInfo.setUserId(Des.decrypt(userId, "userInfo"));
        }
        String userName = userInfo.getUserName();
        if (userName != null) {
            userInfo.setUserName(Des.decrypt(userName, "userInfo"));
        }

        String logonId = userInfo.getLogonId();
        if (logonId != null) {
            userInfo.setLogonId(Des.decrypt(logonId, "userInfo"));
        }

        String mobileNumber = userInfo.getMobileNumber();
        if (mobileNumber != null) {
            userInfo.setMobileNumber(Des.decrypt(mobileNumber, "userInfo"));
        }

        String userAvatar = userInfo.getUserAvatar();
        if (userAvatar != null) {
            userInfo.setUserAvatar(Des.decrypt(userAvatar, "userInfo"));
        }

        // Each of the following fields is decrypted only when non-empty, and keeps its stored
        // value if its decryption throws.
        ContextWrapper contextWrapper = new ContextWrapper(
                LauncherApplicationAgent.getInstance().getApplicationContext());
        String strSId = userInfo.getSessionId();

        if (!TextUtils.isEmpty(strSId)) {
            try {
                strSId = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        strSId);
                LoggerFactory.getTraceLogger().debug(TAG, "decrypt sessionId success");
                userInfo.setSessionId(strSId);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt sessionId exception");
                logBehavior("MM-1113-9", "20000008", "DEC_SID", e.getStackTrace().toString());
            }
        }

        String strLT = userInfo.getLoginToken();
        if (!TextUtils.isEmpty(strLT)) {
            try {
                strLT = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        strLT);
                LoggerFactory.getTraceLogger().debug(TAG, "decrypt loginToken success");
                userInfo.setLoginToken(strLT);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt loginToken exception");
                logBehavior("MM-1113-9", "20000008", "DEC_LT", e.getStackTrace().toString());
            }
        }

        if (!TextUtils.isEmpty(userInfo.getUserType())) {
            try {
                String strUserType = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getUserType());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt userType: %s", strUserType));
                userInfo.setUserType(strUserType);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt userType exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getTaobaoNick())) {
            try {
                String strTaobaoNick = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getTaobaoNick());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt taobaoNick: %s", strTaobaoNick));
                userInfo.setTaobaoNick(strTaobaoNick);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt taobaoNick exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getLoginEmail())) {
            try {
                String strLoginEmail = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getLoginEmail());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt loginEmail: %s", strLoginEmail));
                userInfo.setLoginEmail(strLoginEmail);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt loginEmail exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getLoginMobile())) {
            try {
                String strLoginMobile = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getLoginMobile());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt loginMobile: %s", strLoginMobile));
                userInfo.setLoginMobile(strLoginMobile);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt loginMobile exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getStudentCertify())) {
            try {
                String strStudentCertify = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getStudentCertify());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt studentCertify: %s", strStudentCertify));
                userInfo.setStudentCertify(strStudentCertify);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt studentCertify exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getShippingAddressCount())) {
            try {
                String strShippingAddressCount = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getShippingAddressCount());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt shippingAddressCount: %s", strShippingAddressCount));
                userInfo.setShippingAddressCount(strShippingAddressCount);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt shippingAddressCount exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getGender())) {
            try {
                String strGender = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getGender());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt gender: %s", strGender));
                userInfo.setGender(strGender);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt gender exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getOtherLoginId())) {
            try {
                String strOtherLoginId = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getOtherLoginId());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt getOtherLoginId: %s", strOtherLoginId));
                userInfo.setOtherLoginId(strOtherLoginId);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt getOtherLoginId exception");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getNoQueryPwdUser())) {
            try {
                String strNoQueryPwdUser = TaobaoSecurityEncryptor.decrypt(contextWrapper,
                        userInfo.getNoQueryPwdUser());
                LoggerFactory.getTraceLogger().debug(TAG, String.format("decrypt getNoQueryPwdUser: %s", strNoQueryPwdUser));
                userInfo.setNoQueryPwdUser(strNoQueryPwdUser);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "decrypt getNoQueryPwdUser exception");
            }
        }

        // Runs last because matchColorInfo needs the decrypted userId, logonId and otherLoginId.
        // It may clear autoLogin and set the logout flag through processHackEvent.
        decryptColorInfo(userInfo);
    }

    /**
     * 记录注销时的堆栈
     * @param userInfo
     */
    private void saveLogoutTrace(UserInfo userInfo){
        // Only a record whose autoLogin is false gets a trace, that is, a save that turns auto
        // login off or keeps it off.
        if(userInfo != null && !userInfo.isAutoLogin()){
            saveTraceLog(userInfo.getUserId());
        }
    }

    /**
     * Maps the cursor's current row into a UserInfo without moving the cursor, so the caller must
     * position it first. Columns missing from the cursor are skipped, and integer flags count as
     * true only when greater than zero (2 is true; 0 and -1 are false). The result is decrypted
     * before return, which can trigger processHackEvent.
     */
    public static UserInfo fillUserInfo(Cursor cursor){
        final UserInfo userInfo = new UserInfo();
        int columnIndex;
        if ((columnIndex = cursor.getColumnIndex("autoLogin")) != -1) {
            userInfo.setAutoLogin((cursor.getInt(columnIndex) > 0) ? true
                    : false);
        }
        if ((columnIndex = cursor.getColumnIndex("isBindCard")) != -1) {
            userInfo.setBindCard((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        if ((columnIndex = cursor.getColumnIndex("extern_token")) != -1) {
            userInfo.setExtern_token(cursor.getString(columnIndex));
        }
        // This column value is overwritten when colorStr later decrypts and matches.
        if ((columnIndex = cursor.getColumnIndex("gesturePwd")) != -1) {
            userInfo.setGesturePwd(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("gestureSkip")) != -1) {
            userInfo.setGestureSkip((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        if ((columnIndex = cursor.getColumnIndex("isCertified")) != -1) {
            userInfo.setIsCertified(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("loginTime")) != -1) {
            userInfo.setLoginTime(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("loginToken")) != -1) {
            userInfo.setLoginToken(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("logonId")) != -1) {
            userInfo.setLogonId(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("mobileNumber")) != -1) {
            userInfo.setMobileNumber(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("noPayPwd")) != -1) {
            userInfo.setNoPayPwd((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        if ((columnIndex = cursor.getColumnIndex("realNamed")) != -1) {
            userInfo.setRealNamed(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("sessionId")) != -1) {
            userInfo.setSessionId(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("taobaoSid")) != -1) {
            userInfo.setTaobaoSid(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("userAvatar")) != -1) {
            userInfo.setUserAvatar(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("userId")) != -1) {
            userInfo.setUserId(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("userName")) != -1) {
            userInfo.setUserName(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("isWirelessUser")) != -1) {
            userInfo.setWirelessUser((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        if ((columnIndex = cursor.getColumnIndex("gestureErrorNum")) != -1) {
            userInfo.setGestureErrorNum(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("gestureSkipStr")) != -1) {
            userInfo.setGestureSkipStr(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("gestureOrbitHide")) != -1) {
            userInfo.setGestureOrbitHide((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        if ((columnIndex = cursor.getColumnIndex("customerType")) != -1) {
            userInfo.setCustomerType(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("gestureAppearMode")) != -1) {
            userInfo.setGestureAppearMode(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("isNewUser")) != -1) {
            userInfo.setNewUser((cursor.getInt(columnIndex) > 0) ? true : false);
        }
        // colorStr is read raw here and unpacked by decryptColorInfo at the end.
        if ((columnIndex = cursor.getColumnIndex("colorStr")) != -1) {
            userInfo.setColorStr(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("havanaId")) != -1) {
            userInfo.setHavanaId(cursor.getString(columnIndex));
        }
        // 钱包版本标示
        if ((columnIndex = cursor.getColumnIndex("memberGrade")) != -1) {
            userInfo.setMemberGrade(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("walletEdition")) != -1) {
            userInfo.setWalletEdition(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("isShowWalletEditionSwitch")) != -1) {
            userInfo.setShowWalletEditionSwitch((cursor.getInt(columnIndex) > 0));
        }
        if ((columnIndex = cursor.getColumnIndex("nick")) != -1) {
            userInfo.setNick(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("realName")) != -1) {
            userInfo.setRealName(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("userType")) != -1) {
            userInfo.setUserType(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("taobaoNick")) != -1) {
            userInfo.setTaobaoNick(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("loginEmail")) != -1) {
            userInfo.setLoginEmail(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("loginMobile")) != -1) {
            userInfo.setLoginMobile(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("studentCertify")) != -1) {
            userInfo.setStudentCertify(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("shippingAddressCount")) != -1) {
            userInfo.setShippingAddressCount(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("gender")) != -1) {
            userInfo.setGender(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("otherLoginId")) != -1) {
            userInfo.setOtherLoginId(cursor.getString(columnIndex));
        }
        if ((columnIndex = cursor.getColumnIndex("noQueryPwdUser")) != -1) {
            userInfo.setNoQueryPwdUser(cursor.getString(columnIndex));
        }

        //字段解密
        decryptUserInfo(userInfo);

        return userInfo;
    }

    /**
     * The branch is chosen from the incoming gesture data. With neither a gesture password nor
     * fingerprint data, addUserInfo writes the whole record, including a fresh colorStr. Otherwise
     * only the login columns are updated, and the stored colorStr stays as it was.
     */
    public void addOrUpdateUserLogin(Dao userDao, UserInfo loginAccount) throws SQLException {
        if(loginAccount == null){
            LoggerFactory.getTraceLogger().warn(TAG, "addOrUpdateUserLogin userInfo is null");
            return;
        }

        if(TextUtils.isEmpty(loginAccount.getGesturePwd()) && TextUtils.isEmpty(loginAccount.getFingerprintAuthInfo())){
            LoggerFactory.getTraceLogger().debug(TAG, "addOrUpdateUserLogin update all");
            addUserInfo(userDao, loginAccount);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "addOrUpdateUserLogin update login");
            updateUserLogin(userDao, loginAccount);
        }
    }

    /**
     * 添加UserInfo对象到数据库
     *
     * @param userInfo
     */
    public void addUserInfo(Dao userDao, UserInfo userInfo) throws SQLException {
        // In optimised mode the cache receives the caller's plaintext object before anything is
        // written, so the entry is there even if the database write later reports no change.
        if (UserInfoCache.isUserInfoCacheOpt()) {
            UserInfoCache.addUserInfo(userInfo);
        }

        UserInfo originalInfo = userInfo;
        // The caller's reference stays plaintext for saveLogoutTrace. One timestamp is shared by
        // the snapshot and the agr_set_id entry.
        userInfo = (UserInfo) userInfo.clone();

        String currentTime = Long.toString(System.currentTimeMillis());
        storeColorInfo(userInfo, currentTime);

        // createOrUpdate inserts or updates by the entity's id field. A null status or zero
        // changed lines counts as failure.
        Dao.CreateOrUpdateStatus stat = userDao.createOrUpdate(userInfo);

        if (stat != null && stat.getNumLinesChanged() > 0) {
            LoggerFactory.getTraceLogger().debug(TAG, "添加或者更新用户信息成功，清除用户缓存数据");
            saveLogoutTrace(originalInfo);

            // 非缓存优化模式，才进行清除UserCache
            if (!UserInfoCache.isUserInfoCacheOpt()) {
                UserInfoCache.clear();
            }

            SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance().getSharedPreferences("agr_set_id", Context.MODE_PRIVATE);
            // userId on the clone is already Des-encrypted, so the key is the encrypted id with
            // newlines removed, the same form updateUserGesture builds explicitly. The value is
            // the snapshot timestamp, and commit() writes synchronously.
            if (userInfo.getUserId() != null) {
                String encryUserId = userInfo.getUserId().replaceAll("\n", "");
                sharedPreferences.edit().putString(encryUserId, currentTime).commit();
            }

        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "添加或者更新用户信息失败");
            logBehavior("MM-1113-9", "20000006","JMYC1", "add_db_fail_0");
        }
    }

    /**
     * 清除本地账户数据
     *
     * @param userId
     *            用户id
     * @return true:清除 false:未清除
     */
    public boolean cleanLocalAccount(Dao userDao, String userId) throws SQLException {
        // Deletes by Des-encrypted userId. When userId is null no condition is added, so every row
        // in the table is deleted.
        DeleteBuilder<UserInfo, String> deleteBuilder = userDao.deleteBuilder();

        if (userId != null) {
            deleteBuilder.where().eq("userId", Des.encrypt(userId, "userInfo"));
        }
        int count = deleteBuilder.delete();

        // The cache and trace are updated only when at least one row was removed, and they use the
        // plaintext id that was passed in.
        if (count > 0) {
            if (UserInfoCache.isUserInfoCacheOpt()) {
                UserInfoCache.removeUserInfo(userId);
            } else {
                UserInfoCache.clear();
            }

            LoggerFactory.getTraceLogger().debug(TAG, "清楚本地账户数据");
            // The trace stores only the last five characters of the id.
            recordTrace(userId);

            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据登录名返回UserInfo对象
     *
     * @param logonId
     *            登录名
     * @return UserInfo
     */
    public UserInfo findUserInfoByLoginId(Dao userDao, String logonId) throws SQLException {
        // The search value is encrypted the same way as stored logonIds. With several matches, the
        // last element of the returned list is used, and decryptUserInfo accepts the null left by
        // no match.
        UserInfo userInfo=null;
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("logonId", Des.encrypt(logonId, "userInfo"));
        List<UserInfo> results = userDao.queryForFieldValues(queryMap);
        if (results != null && !results.isEmpty()) {
            userInfo = results.get(results.size() - 1);
        }
        decryptUserInfo(userInfo);

        return userInfo;
    }

    /**
     * 尝试快速获取UserInfo的方式
     *
     * @param userId
     * @param logonId
     * @return
     */
    public UserInfo findUserInfoBySql(SQLiteDatabase sqLiteDatabase, String userId, String logonId){
        Cursor cursor = null;
        UserInfo userInfo = null;
        try{
            String selection;
            String[] selectionArgs;
            // The filter depends on which ids are non-empty: only logonId, only userId, or both
            // combined with AND. With neither, null is returned before any query.
            if (!TextUtils.isEmpty(logonId) && TextUtils.isEmpty(userId)){
                selection = "logonId = ?";
                selectionArgs = new String[] { Des.encrypt(logonId, "userInfo")};
            } else if (!TextUtils.isEmpty(userId) && TextUtils.isEmpty(logonId)){
                selection = "userId = ?";
                selectionArgs = new String[] { Des.encrypt(userId, "userInfo")};
            } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(logonId)){
                selection = "userId = ? and logonId = ?";
                selectionArgs = new String[] { Des.encrypt(userId, "userInfo"), Des.encrypt(logonId, "userInfo")};
            } else{
                return null;
            }

            // All columns of table userInfo are selected, with the encrypted ids bound as
            // arguments.
            cursor = sqLiteDatabase.query("userInfo", null, selection , selectionArgs, null, null, null);
            // Only a single-row result is used. Zero rows or more than one leave userInfo null,
            // and decryptUserInfo then returns at once.
            if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()){
                userInfo = new UserInfo();
                int columnIndex;
                // Same column mapping as fillUserInfo, applied to the one matched row.
                if ((columnIndex = cursor.getColumnIndex("autoLogin")) != -1) {
                    userInfo.setAutoLogin((cursor.getInt(columnIndex) > 0) ? true
                            : false);
                }
                if ((columnIndex = cursor.getColumnIndex("isBindCard")) != -1) {
                    userInfo.setBindCard((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("extern_token")) != -1) {
                    userInfo.setExtern_token(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gesturePwd")) != -1) {
                    userInfo.setGesturePwd(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gestureSkip")) != -1) {
                    userInfo.setGestureSkip((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("isCertified")) != -1) {
                    userInfo.setIsCertified(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("loginTime")) != -1) {
                    userInfo.setLoginTime(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("loginToken")) != -1) {
                    userInfo.setLoginToken(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("logonId")) != -1) {
                    userInfo.setLogonId(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("mobileNumber")) != -1) {
                    userInfo.setMobileNumber(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("noPayPwd")) != -1) {
                    userInfo.setNoPayPwd((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("realNamed")) != -1) {
                    userInfo.setRealNamed(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("sessionId")) != -1) {
                    userInfo.setSessionId(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("taobaoSid")) != -1) {
                    userInfo.setTaobaoSid(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("userAvatar")) != -1) {
                    userInfo.setUserAvatar(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("userId")) != -1) {
                    userInfo.setUserId(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("userName")) != -1) {
                    userInfo.setUserName(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("isWirelessUser")) != -1) {
                    userInfo.setWirelessUser((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("gestureErrorNum")) != -1) {
                    userInfo.setGestureErrorNum(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gestureSkipStr")) != -1) {
                    userInfo.setGestureSkipStr(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gestureOrbitHide")) != -1) {
                    userInfo.setGestureOrbitHide((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("customerType")) != -1) {
                    userInfo.setCustomerType(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gestureAppearMode")) != -1) {
                    userInfo.setGestureAppearMode(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("isNewUser")) != -1) {
                    userInfo.setNewUser((cursor.getInt(columnIndex) > 0) ? true : false);
                }
                if ((columnIndex = cursor.getColumnIndex("colorStr")) != -1) {
                    userInfo.setColorStr(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("havanaId")) != -1) {
                    userInfo.setHavanaId(cursor.getString(columnIndex));
                }
                // 钱包版本标示
                if ((columnIndex = cursor.getColumnIndex("memberGrade")) != -1) {
                    userInfo.setMemberGrade(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("walletEdition")) != -1) {
                    userInfo.setWalletEdition(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("isShowWalletEditionSwitch")) != -1) {
                    userInfo.setShowWalletEditionSwitch((cursor.getInt(columnIndex) > 0));
                }
                if ((columnIndex = cursor.getColumnIndex("nick")) != -1) {
                    userInfo.setNick(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("realName")) != -1) {
                    userInfo.setRealName(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("userType")) != -1) {
                    userInfo.setUserType(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("taobaoNick")) != -1) {
                    userInfo.setTaobaoNick(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("loginEmail")) != -1) {
                    userInfo.setLoginEmail(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("loginMobile")) != -1) {
                    userInfo.setLoginMobile(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("studentCertify")) != -1) {
                    userInfo.setStudentCertify(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("shippingAddressCount")) != -1) {
                    userInfo.setShippingAddressCount(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("gender")) != -1) {
                    userInfo.setGender(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("otherLoginId")) != -1) {
                    userInfo.setOtherLoginId(cursor.getString(columnIndex));
                }
                if ((columnIndex = cursor.getColumnIndex("noQueryPwdUser")) != -1) {
                    userInfo.setNoQueryPwdUser(cursor.getString(columnIndex));
                }
            }
            //字段解密
            decryptUserInfo(userInfo);
        } catch (Exception e){
            // Exceptions are logged and not rethrown. The method then returns whatever userInfo
            // held, which is null if the failure came before the row was read.
            LoggerFactory.getTraceLogger().error(TAG, e);
        } finally{
            // Both the cursor and the passed-in database are closed on every path, including the
            // early null return, so the caller must not reuse the database handle afterwards.
            if (cursor != null){
                cursor.close();
            }
            if (sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }

        return userInfo;
    }

    /**
     * 根据用户名返回UserInfo对象
     *
     * @param userId
     *            用户名
     * @return AccountInfo
     */
    public UserInfo findUserInfo(Dao userDao, String userId) {

        LoggerFactory.getTraceLogger().debug(TAG, "从数据库中获取用户信息");

        UserInfo userInfo =null;
        try {
            Map<String, Object> queryMap = new HashMap<String, Object>();
            // Looks up by the Des-encrypted userId. An empty result gives null; exceptions are
            // logged rather than thrown, and the row picked by then, if any, is returned.
            queryMap.put("userId", Des.encrypt(userId, "userInfo"));
            List<UserInfo> results = userDao.queryForFieldValues(queryMap);
            if (results == null) {
                return null;
            }
            if (results == null || results.isEmpty()) {
                return null;
            }
            // With several rows for one userId, the last list element is used.
            userInfo = results.get(results.size() - 1);

            decryptUserInfo(userInfo);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        return userInfo;
    }

    /**
     * 获取用户列表
     *
     * @return List<UserInfo>
     */
    public List queryUserInfoList(Dao userDao) throws SQLException {

        QueryBuilder<UserInfo, String> qb = userDao.queryBuilder();

        // The false argument gives descending order, so the highest stored loginTime value comes
        // first.
        qb.orderBy("loginTime", false);
        List<UserInfo> list =qb.query();
        // Each row is decrypted in place, so any row whose colorStr fails to match may trigger
        // processHackEvent.
        for (UserInfo userInfo : list) {
            decryptUserInfo(userInfo);
        }
        return list;
    }

    /**
     * Writes the calling thread's stack into preferences. Only the latest trace survives, because
     * each call overwrites the same key.
     */
    public void saveTraceLog(String userId){
        try {
            Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();
            if(ctx != null){
                StringBuilder sb = new StringBuilder();
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                if(stackTrace != null){
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        if (stackTraceElement != null) {
                            // Frames are joined with '###', and the block ends with an extra
                            // '###'; for example, frames a and b give 'a###b######'.
                            sb.append(stackTraceElement.toString()).append("###");
                        }
                    }
                    sb.append("###");
                }
                //userid脱敏
                if(!TextUtils.isEmpty(userId) && userId.length() > 5){
                    userId = userId.substring(userId.length() - 5, userId.length());
                }
                // The stored value is 'userInfo = ', then the shortened id, '###', and the frames.
                // apply() writes in the background.
                if(!TextUtils.isEmpty(sb.toString())){
                    SharedPreferences sp = ctx.getSharedPreferences(SP_IS_AUTO_LOGIN, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(SP_KEY_TRACE, "userInfo = "+userId+"###"+sb.toString());
                    editor.apply();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * 根据用户Id更新用户表中免登标志位
     * @param userId
     * @return 更新成功返回true，否则返回false
     */
    public boolean updateUserAutoLoginFlag(Dao userDao, String userId) {
        // Sets autoLogin false on rows matching the Des-encrypted userId. A null or empty userId
        // adds no condition, so every row is updated.
        try {
            UpdateBuilder<UserInfo, String> builder = userDao.updateBuilder();
            builder.updateColumnValue("autoLogin", false);
            if (userId != null && !"".equals(userId)) {
                builder.where().eq("userId", Des.encrypt(userId, "userInfo"));
            }
            int result = builder.update();
            if (result > 0) {
                // With the cache optimisation on, the cached object for that id is changed in
                // place instead of the cache being cleared.
                if (UserInfoCache.isUserInfoCacheOpt()) {
                    UserInfo userInfo = UserInfoCache.getUserInfo(userId);
                    if (userInfo != null) {
                        LoggerFactory.getTraceLogger()
                                .debug(TAG, String.format("cache中有userinfo:%s，直接修改免登状态", userId));
                        userInfo.setAutoLogin(false);
                    }
                } else {
                    UserInfoCache.clear();
                }

                LoggerFactory.getTraceLogger().debug(TAG, "设置当前账户免登标识为false");
                recordTrace(userId);
                return true;
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        // Returns false both when no row changed and when the update threw.
        return false;
    }

    /**
     * Same as updateUserAutoLoginFlag, but keyed by the encrypted logonId. A null or empty logonId
     * updates every row, and the trace records the logonId in place of a user id.
     */
    public boolean updateUserAutoLoginFlagByLogonId(Dao userDao, String logonId) {
        try {
            UpdateBuilder<UserInfo, String> builder = userDao.updateBuilder();
            builder.updateColumnValue("autoLogin", false);
            if (logonId != null && !"".equals(logonId)) {
                builder.where().eq("logonId", Des.encrypt(logonId, "userInfo"));
            }
            int result = builder.update();
            if (result > 0) {
                if (UserInfoCache.isUserInfoCacheOpt()) {
                    UserInfo userInfo = UserInfoCache.getUserInfoByLoginId(logonId);
                    if (userInfo != null) {
                        LoggerFactory.getTraceLogger()
                                .debug(TAG, String.format("cache中有userinfo:%s，直接修改免登状态222", logonId));
                        userInfo.setAutoLogin(false);
                    }
                } else {
                    UserInfoCache.clear();
                }

                LoggerFactory.getTraceLogger().debug(TAG, "设置当前账户免登标识为false");
                recordTrace(logonId);
                return true;
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return false;
    }

    /**
     * 跟新手势
     *
     * @param userInfo
     */
    public void updateUserGesture(Dao userDao, UserInfo userInfo) throws SQLException {
        // Expects a plaintext userInfo, since it encrypts userId itself for the condition and
        // builds colorStr from the current gesture fields. The snapshot time, stored colorStr and
        // agr_set_id entry share one timestamp.
        UpdateBuilder<UserInfo, String> builder = userDao.updateBuilder();

        builder.updateColumnValue("gestureSkip", userInfo.isGestureSkip());
        builder.updateColumnValue("autoLogin", userInfo.isAutoLogin());
        String currentTime = Long.toString(System.currentTimeMillis());
        // A null from encryptColorInfo is written as a null colorStr.
        builder.updateColumnValue("colorStr", encryptColorInfo(userInfo, currentTime));

        // Only gestureSkip, autoLogin and colorStr change. A missing row gives zero, and nothing
        // is inserted.
        builder.where().eq("userId", Des.encrypt(userInfo.getUserId(), "userInfo"));
        int result =builder.update();
        LoggerFactory.getTraceLogger().debug(TAG, String.format("更新手势的用户数为 : %s", result));

        if (result > 0) {
            LoggerFactory.getTraceLogger().debug(TAG, "更新用户手势信息成功");
            saveLogoutTrace(userInfo);
            // Unlike addUserInfo, the cache here is updated only after a successful write.
            if (UserInfoCache.isUserInfoCacheOpt()) {
                UserInfoCache.addUserInfo(userInfo);
            } else {
                UserInfoCache.clear();
            }

            SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance().getSharedPreferences("agr_set_id", Context.MODE_PRIVATE);
            if (userInfo.getUserId() != null) {
                // Built the same way addUserInfo builds the key from its clone, so both writers
                // address one entry per user as long as Des.encrypt gives the same text for the
                // same id.
                String encryUserId = Des.encrypt(userInfo.getUserId(), "userInfo").replaceAll("\n", "");
                sharedPreferences.edit().putString(encryUserId, currentTime).commit();
            }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "没有更新用户手势信息");
            logBehavior("MM-1113-9", "20000006","JMYC2", "add_db_fail_1");
        }
    }
}
