/*
 * Serializable single comment: text, image links, author name and picture, a numeric score,
 * source, publish time and a detail link.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oComment implements Serializable
{
    private static final long serialVersionUID = -5933639687310132690L;

    public String             commentId;

    public String             text;

    public List<String>       imageUrls;

    public String             userImageUrl;

    public String             userName;

    /**
     * Stored as a double with no range check in this class.
     */
    public double             score;

    public String             source;

    public String             publishTime;

    public String             detailUrl;

}
