/*
 * Pairs one location record with a fresh Behavor event so both can be handed to the background log
 * thread together.
 */
package com.alipay.mobilelbs.biz.core.log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobilelbs.biz.core.LocationRecord;

public final class AccuracyLogHolder {
    public Behavor behavor;
    public LocationRecord accuracyInfo;

    public AccuracyLogHolder(LocationRecord locationRecord) {
        this.accuracyInfo = locationRecord;
        this.behavor = new Behavor();
    }
}
