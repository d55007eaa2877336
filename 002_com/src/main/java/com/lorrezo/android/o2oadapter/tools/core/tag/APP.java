package com.lorrezo.android.o2oadapter.tools.core.tag;

/**
 * The client apps a class or member may be used in, named in {@link O2OTarget}; one per flag of
 * {@link O2OAdapterUtils}.
 */
public enum APP {
    ALIPAY,
    LORREZO
}
