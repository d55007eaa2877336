package com.alipay.mobile.beehive.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A menu entry of the photo browser (long press or bottom menu): its title, tag and the media
 * types (photo, video, original video) it is offered for.
 */
public class PhotoMenu implements Parcelable {
    public static final byte SUPPORT_PHOTO = 1;
    public static final byte SUPPORT_VIDEO = 2;
    public static final byte SUPPORT_VIDEO_ORI = 4;

    public String title;
    public String tag;
    public boolean enabled = true;
    /** Whether the browser itself carries out this menu (e.g. scanning the code in a photo). */
    public boolean enableImpl;
    public String extra;
    public String extra2;
    private byte menuSupportType = SUPPORT_PHOTO;

    public PhotoMenu(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    protected PhotoMenu(Parcel in) {
        title = in.readString();
        tag = in.readString();
        enabled = in.readByte() != 0;
        enableImpl = in.readByte() != 0;
        extra = in.readString();
        extra2 = in.readString();
        menuSupportType = in.readByte();
    }

    public void setMenuSupportType(byte menuSupportType) {
        this.menuSupportType = menuSupportType;
    }

    public boolean isPhotoSupport() {
        return (menuSupportType & SUPPORT_PHOTO) != 0;
    }

    public boolean isVideoSupport() {
        return (menuSupportType & SUPPORT_VIDEO) != 0;
    }

    public boolean isVideoOriSupport() {
        return (menuSupportType & SUPPORT_VIDEO_ORI) != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (enableImpl ? 1 : 0));
        dest.writeString(extra);
        dest.writeString(extra2);
        dest.writeByte(menuSupportType);
    }

    public static final Creator<PhotoMenu> CREATOR = new Creator<PhotoMenu>() {
        public PhotoMenu createFromParcel(Parcel in) {
            return new PhotoMenu(in);
        }

        public PhotoMenu[] newArray(int size) {
            return new PhotoMenu[size];
        }
    };
}
