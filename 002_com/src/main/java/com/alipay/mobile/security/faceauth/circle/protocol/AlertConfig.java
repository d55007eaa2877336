/*
 * Holds the text of an alert (title, message, left and right button labels) and an int return
 * code. Each field is read and written through plain getters and setters with no checks, so
 * strings stay null and the code stays 0 until set.
 */
package com.alipay.mobile.security.faceauth.circle.protocol;

public class AlertConfig
{
    private String leftButtonText;
    private String message;
    private int returnCode;
    private String rightButtonText;
    private String title;
    
    public String getLeftButtonText()
    {
        return leftButtonText;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public int getReturnCode()
    {
        return returnCode;
    }
    
    public String getRightButtonText()
    {
        return rightButtonText;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setLeftButtonText(String leftButtonText)
    {
        this.leftButtonText = leftButtonText;
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public void setReturnCode(int returnCode)
    {
        this.returnCode = returnCode;
    }
    
    public void setRightButtonText(String rightButtonText)
    {
        this.rightButtonText = rightButtonText;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
}
