/*
 * Serializable holder for a raw list of multimedia cache entries.
 */
package com.alipay.android.phone.businesscommon.clean.info;

import java.io.Serializable;
import java.util.List;

public class MultimediaCache implements Serializable {

    public List multimediaCacheInfos;
}
