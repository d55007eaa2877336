/*
 * Callback contract for loading data from values carried in a Bundle.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.os.Bundle;

public interface DataLoadInterface {
    void loadData(Bundle bundle);
}
