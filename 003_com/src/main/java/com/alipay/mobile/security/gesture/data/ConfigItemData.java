/*
 * Holds one configuration entry that a gesture mode matches against: an app id, a url and a view,
 * which the mode classes read as comma-separated lists, plus a display name and an on switch where
 * 1 means enabled. The comparison methods check the fields one by one and treat two nulls as
 * equal; equalsExceptOn ignores the switch.
 */
package com.alipay.mobile.security.gesture.data;

public class ConfigItemData {

    public String appId;
    public String url;
    public String view;
    public String name; // 名称，仅展示
    public Integer on; //开关



    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public Integer getOn() {
        return on;
    }

    public void setOn(Integer on) {
        this.on = on;
    }

    public String getName() {
        return name;
    }

    public void setName(String appName) {
        this.name = appName;
    }


    /**
     * Returns true only when name, appId, view, url and on all match. On is compared by value, so
     * two items with on null are equal and null never equals 0.
     */
    public boolean equals(ConfigItemData item){
        if(item == null ){
            return false;
        }

        if( !strIsEquals(name,item.name) ||
                !strIsEquals(appId,item.appId)  ||
                !strIsEquals(view,item.view) ||
                !strIsEquals(url,item.url)
                ){
            return false;
        }

        if(on == null && item.on !=null){
            return false;
        }
        if( on != null && item.on == null){
            return false;
        }

        if(on == null && item.on == null){
            return true;
        }

        return on.equals(item.on);

    }
    /**
     * Uses the same field comparison as equals but skips on, so an entry toggled between 0 and 1
     * still counts as the same entry.
     */
    public boolean equalsExceptOn(ConfigItemData item){
        if(item == null ){
            return false;
        }

        if( !strIsEquals(name,item.name) ||
                !strIsEquals(appId,item.appId)  ||
                !strIsEquals(view,item.view) ||
                !strIsEquals(url,item.url)
                ){
            return false;
        }


        return true;

    }

    public boolean strIsEquals(String a,String b){

        if(a == null && b ==null){
            return true;
        }
        if(a == null && b !=null){
            return false;
        }
        if(a != null && b ==null){
            return false;
        }
        return a.equals(b);
    }

}
