/*
 * Parcelable value object for an entry with an id, logo, name and title, which lets it travel
 * between Android components. The parcel constructor and writeToParcel must handle the four
 * strings in the same order. equals and hashCode compare all four fields and treat null as a value
 * of its own.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CraftsmanItem implements Parcelable {
    private String id;
    private String logo;
    private String name;
    private String title;

    public CraftsmanItem() {
    }

    public CraftsmanItem(String id, String logo, String name, String title) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.title = title;
    }

    /**
     * Reads id, logo, name, title in exactly the order writeToParcel writes them; any change to
     * one order must be made to the other, or fields will land in the wrong slots.
     */
    protected CraftsmanItem(Parcel in) {
        id = in.readString();
        logo = in.readString();
        name = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CraftsmanItem createFromParcel(Parcel in) {
            return new CraftsmanItem(in);
        }

        @Override
        public CraftsmanItem[] newArray(int size) {
            return new CraftsmanItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass is compared instead of instanceof, so a subclass instance never equals a
        // CraftsmanItem.
        if (o == null || getClass() != o.getClass())
            return false;

        CraftsmanItem craftsmanItem = (CraftsmanItem) o;

        // Two null ids count as equal, while null against non-null counts as different; the same
        // rule applies to the other fields.
        if (id != null ? !id.equals(craftsmanItem.id) : craftsmanItem.id != null)
            return false;
        if (logo != null ? !logo.equals(craftsmanItem.logo) : craftsmanItem.logo != null)
            return false;
        if (name != null ? !name.equals(craftsmanItem.name) : craftsmanItem.name != null)
            return false;
        return title != null ? title.equals(craftsmanItem.title) : craftsmanItem.title == null;

    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, counting null as 0. For example, id "a" (hash
        // 97) with the other fields null gives 97, then 3007, then 93217, then 2889727. Large
        // values wrap around in int arithmetic.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor's read order.
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeString(title);

    }
}
