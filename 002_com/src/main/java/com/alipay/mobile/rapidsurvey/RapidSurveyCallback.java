/*
 * Single-method callback that receives the outcome of one survey request.
 */
package com.alipay.mobile.rapidsurvey;

public abstract interface RapidSurveyCallback {
    public abstract void onResult(RapidSurveyResult rapidSurveyResult);
}
