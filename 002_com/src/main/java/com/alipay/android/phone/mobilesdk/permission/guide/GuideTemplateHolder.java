package com.alipay.android.phone.mobilesdk.permission.guide;

import android.util.SparseArray;

import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

/**
 * Mutable pair of a main guide template and per-category templates, read by the combined-guide
 * tasks.
 */
final class GuideTemplateHolder {
    /**
     * Initial capacity 2; the array grows if more entries are added.
     */
    SparseArray templates = new SparseArray(2);

    PgTemplateInfoPB template = null;
}
