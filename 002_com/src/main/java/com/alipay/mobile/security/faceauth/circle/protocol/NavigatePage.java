/*
 * Holds a navigation page's enabled flag and URL, with plain accessors.
 */
package com.alipay.mobile.security.faceauth.circle.protocol;

public class NavigatePage
{
    private boolean enable;
    private String url;
    
    /**
     * A new instance starts disabled with an empty URL; the setters do no validation.
     */
    public NavigatePage()
    {
        enable = false;
        url = "";
    }
    
    public String getUrl()
    {
        return url;
    }
    
    public boolean isEnable()
    {
        return enable;
    }
    
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }
    
    public void setUrl(String url)
    {
        this.url = url;
    }
}
