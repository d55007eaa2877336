/*
 * Content for a section title row: the text, an icon, the alignment, a divider, and an optional
 * view-more link with its tracking id.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

public class CommonTitleData extends IntlDelegateData{

    public String titleIconUrl;

    public String titlePosition;

    public String title;

    /**
     * A value of -1 for the size or the color tells the delegate to leave that property of the
     * text view untouched.
     */
    public int titleTextSize = -1;

    public int titleTextColor = -1;

    public boolean showLine = true;

    public String loadMoreText;

    public String loadMoreJumpUrl;

    public String viewMoreSpmId;

    public CommonTitleData(String title,String uniqueKey,String loadMoreText,String loadMoreJumpUrl) {
        super(uniqueKey);
        this.title = title;
        this.loadMoreText = loadMoreText;
        this.loadMoreJumpUrl = loadMoreJumpUrl;
    }
}
