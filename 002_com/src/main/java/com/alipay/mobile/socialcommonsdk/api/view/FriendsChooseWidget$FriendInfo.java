package com.alipay.mobile.socialcommonsdk.api.view;

/**
 * 朋友信息
 */
public class FriendsChooseWidget$FriendInfo {

    /**
     * Identity for equals and hashCode. It must be non-null in both this and the other object.
     */
    private String id;
    //成员图像url
    private String iconUrl;

    private String desc;

    private boolean iconFlag;

    public FriendsChooseWidget$FriendInfo(String id, String iconUrl) {
        super();
        this.id = id;
        this.iconUrl = iconUrl;
        // The two-arg constructor leaves iconFlag false and desc null.
        this.iconFlag=false;
    }

    public FriendsChooseWidget$FriendInfo(String id, String iconUrl, String desc) {
        this(id, iconUrl);
        this.desc = desc;
    }

    public FriendsChooseWidget$FriendInfo(String id, String iconUrl, boolean isIconFlag) {
        super();
        this.id = id;
        this.iconUrl = iconUrl;
        this.iconFlag=isIconFlag;
    }

    public FriendsChooseWidget$FriendInfo(String id, String iconUrl, boolean isIconFlag, String desc) {
        this(id, iconUrl, isIconFlag);
        this.desc =desc;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getIconFlag(){
        return iconFlag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Changing id changes equals and hashCode. Do not change it while the object sits in a
     * hash-based collection.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FriendsChooseWidget$FriendInfo) {
            FriendsChooseWidget$FriendInfo e = (FriendsChooseWidget$FriendInfo) o;
            // Two entries with the same id are equal, whatever their icon, desc or flag.
            return e.id.equals(id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
