/*
 * Home-page widget result: a raw map of widget contents and a red-mark flag with its tab tip.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.Map;

public class IndexWidgetResult extends KabaoCommonResult implements Serializable {

    /**
     * 小挂件具体内容
     */
    public Map widgetDetails;

    /**
     * 是否显示红标
     */
    public boolean redMark;

    /**
     * Tab红标提示文案
     */
    public String tabRedMarkTip;

}
