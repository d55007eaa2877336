/*
 * Serializable holder pairing a list of comments with a total count that is set independently of
 * the list's size.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oCommentInfo implements Serializable
{

    private static final long serialVersionUID = -8012945167755345586L;

    public List<O2oComment>   comments;

    public int                totalComments;

}
