package com.alipay.mobile.group.proguard.f;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/** Base of group view */
public interface GroupBaseView extends ActivityResponsable {

}
