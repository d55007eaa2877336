/*
 * Serializable holder of a search word, the word displayed for it, and opFlag.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class ActivitySearchWord implements Serializable {
    public String displayWord;
    public String opFlag;
    public String searchWord;
}
