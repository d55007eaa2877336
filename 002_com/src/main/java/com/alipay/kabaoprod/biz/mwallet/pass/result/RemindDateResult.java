/*
 * Result carrying one RemindInfo for a reminder date.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.RemindInfo;

import java.io.Serializable;

public class RemindDateResult extends KabaoCommonResult implements Serializable{

    /**
     * Remains null until set.
     */
    public RemindInfo info;

    public RemindDateResult () {

    }
}
