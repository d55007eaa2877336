/*
 * Runnable that fetches an offline code for the city set on a CardService. It writes the card
 * title, the result code and the encoded code bytes back into that service's fields, then wakes
 * every thread waiting on CardService.LOCK. Because the fields are written before the notify, a
 * waiter that wakes can read them.
 */
package com.alipay.android.phone.offlinepay.nfc;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.api.NfcOperationAPI;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.offlinepay.usersslwrapper.BytesUtils;

class QueryCodeTask implements Runnable {
    /**
     * The service serves both as the Context for the query and as the holder of the shared result
     * fields.
     */
    final CardService service;

    QueryCodeTask(CardService service) {
        this.service = service;
    }

    public void run() {
        try {
            LogNfcUtils.debug("OFFLINEPAY", "CardService::processCommandApdu > 010");
            JSONObject result = NfcOperationAPI.queryCode(this.service, this.service.cityCode);
            LogNfcUtils.debug("OFFLINEPAY", "CardService::processCommandApdu > 011");
            this.service.cardTitle = result.getString("cardtitle");
            this.service.codeState = result.getString("resultcode");
            // qrCode is replaced only on SUCCESS; for any other code it keeps whatever value it
            // already held.
            if("SUCCESS".equals(this.service.codeState)) {
                String cardCode = result.getString("cardcode");
                LogNfcUtils.debug("OFFLINEPAY", "CardService::processCommandApdu > 012");
                this.service.qrCode = EncryptTool.encode(BytesUtils.fromString(cardCode));
            }

            LogNfcUtils.debug("OFFLINEPAY", "CardService::processCommandApdu > 013");
        }
        catch(Throwable e) {
            LogNfcUtils.error("OFFLINEPAY", e);
        }
        finally {
            // wake up whoever waits for the code to be generated
            synchronized(CardService.LOCK) {
                CardService.LOCK.notifyAll();
            }
        }
    }
}
