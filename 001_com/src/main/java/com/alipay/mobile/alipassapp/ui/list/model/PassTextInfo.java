/*
 * Serializable group of three public text fields, each starting empty rather than null.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

public final class PassTextInfo implements Serializable {
    public String primaryText = "";
    public String secondaryText = "";
    public String tertiaryText = "";
}
