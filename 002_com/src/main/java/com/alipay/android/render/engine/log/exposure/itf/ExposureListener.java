/*
 * Looks up a card's view by id and reports that card's exposure.
 */
package com.alipay.android.render.engine.log.exposure.itf;

import android.view.View;

public interface ExposureListener {
    View getView(String cardId);

    void onExposure(String cardId);
}
