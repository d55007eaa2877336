/*
 * Runs a hardware-pay initialization request, stores the returned status on the shared
 * BraceletPay, and, when RequestManager.requestState is 0, normalizes that status and hands a JSON
 * reply to the pay object's callback. The constructor captures every input up front, so the task
 * can be handed to any executor and run later.
 */
package com.alipay.android.app.hardwarepay.bracelet;

import android.content.Context;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.hardwarepay.base.RequestManager;
import com.alipay.android.app.util.LogUtils;

final class HardwarePayInitTask implements Runnable
{
    
    final BraceletPay pay;
    final BraceletPayHelper helper;
    final Context context;
    final int requestType;
    final int resultCode;
    final int resultSubCode;
    
    HardwarePayInitTask(BraceletPay pay, BraceletPayHelper helper, Context context, int reqestType,
            int resultCode, int resultSubCode)
    {
        this.pay = pay;
        this.helper = helper;
        this.context = context;
        this.requestType = reqestType;
        this.resultCode = resultCode;
        this.resultSubCode = resultSubCode;
    }
    
    @Override
    public final void run()
    {
        // The raw status is written straight into pay.supportHardwarePay, so other readers of that
        // field can see it before the folding below changes it.
        pay.supportHardwarePay = helper.requestInit(
                context,
                this.requestType,
                MspAssistUtil.getAssistInfo());
        // Only when requestState is 0 is the caller notified; otherwise the status is stored but
        // no callback fires.
        if (RequestManager.requestState == 0)
        {
            // these failure codes are all reported to the caller as 100
            if (pay.supportHardwarePay == 100
                    || pay.supportHardwarePay == 105
                    || pay.supportHardwarePay == 106
                    || pay.supportHardwarePay == 123
                    || pay.supportHardwarePay == 127
                    || pay.supportHardwarePay == 126)
            {
                pay.supportHardwarePay = 100;
            }
            // resultCode and resultSubCode pass through unchanged into the reply, next to the
            // possibly folded status.
            pay.toCallback(helper,
                    pay.callBack,
                    this.requestType,
                    pay.createInitReplyJson(pay.supportHardwarePay,this.resultCode,this.resultSubCode));
        }
        
        new StringBuilder("钱包发起请求手环初始化结果：").append(pay.supportHardwarePay);
        LogUtils.d();
    }
}
