/*
 * Adds getTitleBar to the ActivityResponsable contract, so implementers expose their APTitleBar
 * through one shared interface.
 */
package com.alipay.mobile.beehive.rpc;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public interface IRpcUiResponsible extends ActivityResponsable {
    
    /**
     * 获取{@link APTitleBar}
     * 
     * @return {@link APTitleBar}
     */
    public APTitleBar getTitleBar();
}
