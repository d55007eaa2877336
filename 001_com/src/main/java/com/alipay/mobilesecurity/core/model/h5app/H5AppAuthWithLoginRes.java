/*
 * Extends the H5 app auth result with domain and cookie lists, both null until set.
 */
package com.alipay.mobilesecurity.core.model.h5app;

import java.io.Serializable;
import java.util.List;

public class H5AppAuthWithLoginRes extends H5AppAuthRes implements Serializable {
    public List<String> domains;
    public List<String> cookies;
}
