package com.alipay.mobile.nebula.provider;

import android.os.Bundle;

/**
 * Checks and mends the start parameters of an H5 app before it opens.
 */
public interface H5StartParamCheck {
    void checkParams(Bundle bundle);
}
