/*
 * Holds the text of one recommendation row; RecommendListAdapter shows title and subtitle.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

public final class ListItemData
{
    public String title;
    public String subtitle;
    public String detail;
    
    public ListItemData()
    {
        
    }
}
