/*
 * Periodically builds a dynamic offline QR code and delivers it to a Handler. start schedules this
 * Runnable at a fixed rate. Each run decrypts and parses the seed once and caches it, puts the
 * current minute in GMT+8 before the seed's source bytes, RSA-encrypts that with the seed's public
 * key, wraps it in the optional prefix and suffix, renders a QR bitmap and posts a BarcodeInfo
 * with message code 32. Every failure path posts a disabled BarcodeInfo with the same code, so the
 * receiver tells the two apart by the enabled flag.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TimeService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/**
 * 定时生成离线二维码的任务
 */
public class ChoiceListener implements Runnable {

    /**
     * Passed in as ret and copied unchanged into every BarcodeInfo.content, on success and on
     * failure; the local named content in run is a separate variable that shadows it.
     */
    private String content;

    public String encryptedSeed; //加密的种子
    private String encoding;  //二维码编码
    private String subtitle;
    private long intervalSeconds; //二维码刷新间隔（秒）
    private TagLogger logger = TagLogger.forClass(ChoiceListener.class);

    /**
     * Handle of the current fixed-rate schedule; it stays non-null after cancel, so isRunning also
     * checks isCancelled.
     */
    private ScheduledFuture future;

    /**
     * Parsed seed, cached after the first successful decrypt and parse so later runs skip both;
     * once it is set, later changes to encryptedSeed are not read.
     */
    private AlipassInfo.Operation.DoubleOfflineQRCode.Seed nameView; //种子 包含公钥
    private android.os.Handler handler;

    public ChoiceListener(String encryptedSeed,String encoding,String subtitle,long seconds,android.os.Handler handler,String ret) {
        this.encryptedSeed = encryptedSeed;
        this.encoding = encoding;
        this.handler = handler;
        this.subtitle = subtitle;
        this.intervalSeconds = seconds;
        this.content = ret;
    }

    /**
     * RSA 分段加密，结果以 Base64 编码返回
     * */
    private String rsaEncrypt(byte[] rawText, String pubKey) {
        ByteArrayOutputStream outPutStream = null;
        Cipher cipher ;
        try {
            byte[] publicKeyBytes = Base64.decode(pubKey, Base64.NO_WRAP);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
            cipher = Cipher.getInstance("RSA/None/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int blockSize = cipher.getBlockSize();
            outPutStream = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache = null;
            int i = 0;
            // 对数据分段加密
            while (offSet < rawText.length) {
                int inputLen = (rawText.length - offSet);
                if (inputLen >=blockSize ) {
                    inputLen = blockSize;
                }
                cache = cipher.doFinal(rawText, offSet,
                        inputLen);
                outPutStream.write(cache);
                i++;
                offSet = i * blockSize;
            }
            String result = new String(Base64.encode(outPutStream.toByteArray(), Base64.NO_WRAP));
            return result;
        } catch (Exception e) {
            logger.error("Rsa encrypt" + e.getMessage());
        } finally {
            if (outPutStream != null) {
                try {
                    outPutStream.close();
                } catch (IOException e) {
                    logger.error("Rsa encrypt close Output stream" + e.getMessage());
                }
            }
        }
        // Any key-decoding or cipher failure ends here, and the method returns null, which run
        // treats as a build failure.
        return null;
    }

    //异常信息
    private void buildFailed(String msg){

        logger.error("Build offLineCode failed :" + msg);

        // Uses the same message code 32 as a successful build; the receiver gets enabled set to
        // false and no qrBitmap assigned.
        Message message =handler.obtainMessage(32);

        final BarcodeInfo codeInfo = new BarcodeInfo("offlinersaqrcode");
        codeInfo.isDynamic = true;
        codeInfo.isQrCode = true;
        codeInfo.enabled = false;
        codeInfo.content =  content;
        message.obj = codeInfo;
        message.sendToTarget();
    }

    /**
     * 开始
     * */
    public final void start() {
        // Cancels any earlier schedule first, so repeated start calls leave only one active
        // schedule on this instance.
        stop();

        final TaskScheduleService taskScheduleService = (TaskScheduleService) MicroServiceUtil.getMicroService(TaskScheduleService.class);

        // An initial delay of 0 runs the first build at once, then again every intervalSeconds;
        // the task name carries the start time.
        future = taskScheduleService.scheduleAtFixedRate(this, "AlipassOffLineQrCodeTimerThread_" + System.currentTimeMillis(), 0, intervalSeconds, TimeUnit.SECONDS);
    }
    public final void stop() {
        if (isRunning()) {
            // cancel(false) does not interrupt a run already in progress, so one more message may
            // still reach the handler.
            future.cancel(false);
        }
    }
    public final boolean isRunning() {
        return future != null && !future.isCancelled();
    }

    public void run() {

        logger.debug("Start job..");

        //种子 解密
        if(TextUtils.isEmpty(encryptedSeed)){
            buildFailed("EncryptSeedStr is empty.");
            return ;
        }

        //解析
        if(nameView == null){
            String seed =  PassCipher.decrypt(encryptedSeed);
            if(TextUtils.isEmpty(seed)){
                buildFailed("Decrypt seed failed!");
                return ;
            }
            nameView = JsonUtils2.parseObject(seed, AlipassInfo.Operation.DoubleOfflineQRCode.Seed.class);

        }

        // Catches a parse that yields null; nameView stays null, so the next run repeats the
        // decrypt and the parse.
        if(nameView == null){
            buildFailed("Seed null!");
            return ;
        }

        try {

            //源码，Base64 编码
            String sourceCode = nameView.getSourceCode();
            //公钥
            String publicKey= nameView.getPublicKey();
            //如果前缀不为空，则在最终二维码内容前拼接该字段（前缀+RSA加密串+后缀）
            String prefix = nameView.getPrefix();

            //如果后缀不为空，则在最终二维码内容后拼接该字段（前缀+RSA加密串+后缀）
            String suffix = nameView.getSuffix();

            //时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
            // Formats in GMT+8 whatever the device time zone, to the minute, giving ten ASCII
            // digits.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            // Prefers the TimeService server time and falls back to the device clock only when the
            // service is unavailable.
            TimeService timeService = (TimeService) MicroServiceUtil.getMicroService(TimeService.class);
            long serverTime ;
            if(timeService != null){
                serverTime = timeService.getServerTime();
            }else {
                serverTime = System.currentTimeMillis();
            }
            byte[] time = sdf.format(new Date(serverTime)).getBytes("UTF-8");
            byte[] originalSource = Base64.decode(sourceCode, Base64.NO_WRAP);
            // The plaintext is the ten time bytes followed by the decoded source bytes; e.g. a
            // 20-byte source gives a 30-byte buffer.
            ByteBuffer buffer = ByteBuffer.allocate(time.length + originalSource.length);
            buffer.put(time);
            buffer.put(originalSource);

            String content = rsaEncrypt(buffer.array(),publicKey);
            if(content == null){
                buildFailed("Rsa encrypt failed!");
                return ;
            }

            StringBuffer stringBuilder = new StringBuffer();
            if(!TextUtils.isEmpty(prefix)){
                stringBuilder.append(prefix);
            }
            stringBuilder.append(content);
            if(!TextUtils.isEmpty(suffix)){
                stringBuilder.append(suffix);
            }
            // From here the local content holds prefix + Base64 ciphertext + suffix; it becomes
            // the QR payload and the title, while BarcodeInfo.content gets the field.
            content = stringBuilder.toString();

            Bitmap codeBitmap = CodeBitmapFactory.createQrBitmap(content,encoding, ErrorCorrectionLevel.L); //生成二维码

            Message message = handler.obtainMessage(32);

            final BarcodeInfo codeInfo = new BarcodeInfo("offlinersaqrcode");
            codeInfo.enabled = true;
            codeInfo.content =  this.content;
            codeInfo.qrBitmap = codeBitmap;
            codeInfo.subtitle = this.subtitle;
            codeInfo.title = content;

            message.obj = codeInfo;

            codeInfo.isQrCode = true;

            message.sendToTarget();

        }catch (Exception e) {
            //异常
            buildFailed("Build code failed,"+e.getMessage());
        }

        logger.debug("End job..");
    }
}
