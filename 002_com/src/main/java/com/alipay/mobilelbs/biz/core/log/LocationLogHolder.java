package com.alipay.mobilelbs.biz.core.log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobilelbs.biz.core.ResidentLogParam;

/**
 * Pairs one ResidentLogParam with a fresh Behavor event so both can be carried together to the
 * code that logs them.
 */
public final class LocationLogHolder {
    public Behavor behavor;
    public ResidentLogParam locationInfo;

    public LocationLogHolder(ResidentLogParam residentLogParam) {
        this.locationInfo = residentLogParam;
        this.behavor = new Behavor();
    }
}
