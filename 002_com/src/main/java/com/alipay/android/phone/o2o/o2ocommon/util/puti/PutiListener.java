/*
 * Callback taking a boolean result and a list, as passed to asyncDownloadTemplates.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti;

import java.util.List;

public interface PutiListener
{
    void onLocationResult(boolean paramBoolean, List list);
}
