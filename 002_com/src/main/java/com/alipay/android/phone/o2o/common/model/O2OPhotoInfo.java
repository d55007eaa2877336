/*
 * Holds one photo's data and carries it between components as a Parcelable. Equality and hashing
 * depend on id alone. Parceling carries only id, url, name, attach and likeCount. A copy rebuilt
 * from a parcel therefore has a null tag list, digest and author text, and loadOk false.
 */
package com.alipay.android.phone.o2o.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class O2OPhotoInfo implements Parcelable {
    private List imageTagList;
    private String id;
    private int likeCount;
    private String url;
    private String name;
    private String attach;
    private String digest;
    private String authorDesc;
    private boolean loadOk;

    public O2OPhotoInfo(String id, String url, String name, String attach) {
        this.id = id;
        this.url = url;
        this.attach = attach;
        this.name = name;
        this.loadOk = false;
    }

    public O2OPhotoInfo(){}

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        O2OPhotoInfo pictrue = (O2OPhotoInfo) o;
        // The two are equal only when the other id is non-null and matches. Two distinct objects
        // that both have a null id are never equal.
        return (pictrue.id != null && pictrue.id.equals(id));
    }

    public int hashCode() {
        // A null id falls back to the identity hash, which agrees with equals. Calling setId on an
        // object already stored in a hash collection changes its hash.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    public String getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getAttach() {
        return attach;
    }

    public List getImageTagList() {
        return imageTagList;
    }

    public String getDigest() {
        return digest;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageTagList(List imageTagList) {
        this.imageTagList = imageTagList;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthorDesc(String authorDesc) {
        this.authorDesc = authorDesc;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLoadOk() {
        return loadOk;
    }

    public void setLoadOk(boolean loadOk) {
        this.loadOk = loadOk;
    }

    /**
     * Reads must follow the same order that writeToParcel uses: the four-string array first, then
     * likeCount.
     */
    public O2OPhotoInfo(Parcel in) {
        String[] data = new String[4];
        // The array must match the written length of four, with slots in the order id, url, name,
        // attach.
        in.readStringArray(data);
        likeCount = in.readInt();
        id = data[0];
        url = data[1];
        name = data[2];
        attach = data[3];
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{id, url, name, attach});
        dest.writeInt(likeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This raw Creator delegates createFromParcel to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public O2OPhotoInfo createFromParcel(Parcel in) {
            return new O2OPhotoInfo(in);
        }

        public O2OPhotoInfo[] newArray(int size) {
            return new O2OPhotoInfo[size];
        }
    };

}
