/*
 * Photo record that Android components can pass to one another as a Parcelable. Only id, url,
 * name, attach and likeCount go through a Parcel. digest, authorDesc, imageTagList and the load
 * flag keep their defaults on the receiving side. Two instances are equal when they have the same
 * class and the other one has a non-null id equal to this one's.
 */
package com.alipay.android.phone.o2o.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class O2OPhotoInfo implements Parcelable {

    private String id;
    private String url;
    private String attach;
    private String name;
    private String digest;
    private String authorDesc;
    private int likeCount;
    private boolean isLoadOk;

    private List<String> imageTagList;

    public O2OPhotoInfo(){

    }

    public O2OPhotoInfo(Parcel parcel){
        // The array length and the order id, url, name, attach, followed by the int, must match
        // writeToParcel exactly, or the fields come back shifted.
        String [] data = new String[4];
        parcel.readStringArray(data);
        likeCount = parcel.readInt();
        this.id = data[0];
        this.url = data[1];
        this.name = data[2];
        this.attach = data[3];
    }

    /**
     * The parameter order puts name before attach, unlike the field order; the load flag starts
     * false.
     */
    public O2OPhotoInfo(String id, String url, String name, String attach) {
        this.id = id;
        this.url = url;
        this.attach = attach;
        this.name = name;
        isLoadOk = false;
    }
    public String getUrl() {
        return url;
    }

    public String getAttach() {
        return attach;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public boolean isLoadOk() {
        return isLoadOk;
    }

    public void setLoadOk(boolean isLoadOk) {
        this.isLoadOk = isLoadOk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public List<String> getImageTagList() {
        return imageTagList;
    }

    public void setImageTagList(List<String> imageTagList) {
        this.imageTagList = imageTagList;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public void setAuthorDesc(String authorDesc) {
        this.authorDesc = authorDesc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        } else {
            O2OPhotoInfo info = (O2OPhotoInfo) obj;
            // When the other object's id is null, the result is false, even if this id is also
            // null, unless both are the same reference.
            if (info.id != null && info.id.equals(id)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings, then likeCount; the Parcel constructor reads them back in this order.
        dest.writeStringArray(new String[]{id, url, name, attach});
        dest.writeInt(likeCount);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<O2OPhotoInfo> CREATOR = new Creator<O2OPhotoInfo>() {

        @Override
        public final O2OPhotoInfo createFromParcel(final Parcel in) {
            return new O2OPhotoInfo(in);
        }

        @Override
        public final O2OPhotoInfo[] newArray(final int size) {
            return new O2OPhotoInfo[size];
        }
    };
}
