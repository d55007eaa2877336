/*
 * Holds one location record (an id and names, coordinates and distance, address and region codes,
 * contact details and a nested string map) as a Wire protocol-buffer message with 29 nullable
 * public fields, each bound to its own numbered tag. Callers fill an instance one field at a time
 * through fillTagValue, passing a tag number and a value of the matching type, or copy another
 * instance with the copy constructor. equals and hashCode cover the same 29 fields. The hash is
 * cached in the field inherited from Message after its first computation. The DEFAULT_ constants
 * list the values for absent fields, but nothing here copies them into an instance.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

/**
 * Extends Wire's Message, which supplies the cached hashCode field and the two-argument equals
 * helper used below.
 */
public final class POIPB extends Message {
    /**
     * Each of the 24 text fields has an empty-string default, and the map field at tag 14 has no
     * default at all.
     */
    public static final String DEFAULT_ADCODE = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_ADNAME = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_BUSSINESSNAME = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_DIRECTION = "";
    /**
     * Left unassigned here because the three Double defaults and the Boolean default get their
     * values in the static block.
     */
    public static final Double DEFAULT_DISTANCE;
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_ID = "";
    public static final Double DEFAULT_LATITUDE;
    public static final String DEFAULT_LOCATION = "";
    public static final Double DEFAULT_LONGITUDE;
    public static final Boolean DEFAULT_MUNICIPALITY;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PCODE = "";
    public static final String DEFAULT_PNAME = "";
    public static final String DEFAULT_POIWIGHT = "";
    public static final String DEFAULT_POSTCODE = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_TELS = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_TYPECODE = "";
    public static final String DEFAULT_TYPEDES = "";
    public static final String DEFAULT_WEBSITE = "";
    /**
     * Wire field numbers: each value from 1 to 29 is used by exactly one field, and fillTagValue
     * switches on these same numbers.
     */
    public static final int TAG_ADCODE = 19;
    public static final int TAG_ADDRESS = 9;
    public static final int TAG_ADNAME = 17;
    public static final int TAG_BIZEXT = 14;
    public static final int TAG_BIZTYPE = 13;
    public static final int TAG_BUSSINESSNAME = 28;
    public static final int TAG_CITYCODE = 20;
    public static final int TAG_CITYNAME = 16;
    public static final int TAG_DIRECTION = 5;
    public static final int TAG_DISTANCE = 6;
    public static final int TAG_DISTRICT = 27;
    public static final int TAG_EMAIL = 21;
    public static final int TAG_ID = 1;
    public static final int TAG_LATITUDE = 7;
    public static final int TAG_LOCATION = 11;
    public static final int TAG_LONGITUDE = 8;
    public static final int TAG_MUNICIPALITY = 29;
    public static final int TAG_NAME = 2;
    public static final int TAG_PCODE = 23;
    public static final int TAG_PNAME = 15;
    public static final int TAG_POIWIGHT = 10;
    public static final int TAG_POSTCODE = 22;
    public static final int TAG_SHOPID = 18;
    public static final int TAG_TELS = 4;
    public static final int TAG_TITLE = 25;
    public static final int TAG_TYPE = 3;
    public static final int TAG_TYPECODE = 12;
    public static final int TAG_TYPEDES = 26;
    public static final int TAG_WEBSITE = 24;
    /**
     * An unset field holds null, not its DEFAULT_ value, and every field is public and can be
     * reassigned at any time.
     */
    public String adcode;
    public String address;
    public String adname;
    /**
     * The only field holding another message type rather than a scalar, so copies share this
     * object instead of duplicating it.
     */
    public MapStringString bizext;
    public String biztype;
    public String bussinessname;
    public String citycode;
    public String cityname;
    public String direction;
    public Double distance;
    public String district;
    public String email;
    public String id;
    public Double latitude;
    public String location;
    public Double longitude;
    public Boolean municipality;
    public String name;
    public String pcode;
    public String pname;
    public String poiwight;
    public String postcode;
    public String shopid;
    public String tels;
    public String title;
    public String type;
    public String typecode;
    public String typedes;
    public String website;

    static {
        // One boxed zero is shared by all three Double defaults, so they are the same object as
        // well as equal values.
        Double valueOf = Double.valueOf(0.0d);
        DEFAULT_DISTANCE = valueOf;
        DEFAULT_LATITUDE = valueOf;
        DEFAULT_LONGITUDE = valueOf;
        DEFAULT_MUNICIPALITY = Boolean.valueOf(false);
    }

    /**
     * Leaves every field null.
     */
    public POIPB() {
    }

    /**
     * Makes a shallow copy: a null argument yields an instance with every field null, and bizext
     * is copied by reference, so a change made to that map through either instance is visible
     * through both.
     */
    public POIPB(POIPB poiPB) {
        super();
        if (poiPB != null) {
            this.id = poiPB.id;
            this.name = poiPB.name;
            this.type = poiPB.type;
            this.tels = poiPB.tels;
            this.direction = poiPB.direction;
            this.distance = poiPB.distance;
            this.latitude = poiPB.latitude;
            this.longitude = poiPB.longitude;
            this.address = poiPB.address;
            this.poiwight = poiPB.poiwight;
            this.location = poiPB.location;
            this.typecode = poiPB.typecode;
            this.biztype = poiPB.biztype;
            this.bizext = poiPB.bizext;
            this.pname = poiPB.pname;
            this.cityname = poiPB.cityname;
            this.adname = poiPB.adname;
            this.shopid = poiPB.shopid;
            this.adcode = poiPB.adcode;
            this.citycode = poiPB.citycode;
            this.email = poiPB.email;
            this.postcode = poiPB.postcode;
            this.pcode = poiPB.pcode;
            this.website = poiPB.website;
            this.title = poiPB.title;
            this.typedes = poiPB.typedes;
            this.district = poiPB.district;
            this.bussinessname = poiPB.bussinessname;
            this.municipality = poiPB.municipality;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Starts true and is cleared only when some field differs.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Also handles null, which is not an instance of any type, so equals(null) returns false.
        if (!(obj instanceof POIPB)) {
            return false;
        }
        POIPB poiPB = (POIPB) obj;
        // The conjunction stops at the first differing field, and it checks the same 29 fields
        // that hashCode folds in, so instances that compare equal also hash alike.
        if (!(equals(this.id, poiPB.id) && equals(this.name, poiPB.name) && equals(this.type, poiPB.type) && equals(this.tels, poiPB.tels) && equals(this.direction, poiPB.direction) && equals(this.distance, poiPB.distance) && equals(this.latitude, poiPB.latitude) && equals(this.longitude, poiPB.longitude) && equals(this.address, poiPB.address) && equals(this.poiwight, poiPB.poiwight) && equals(this.location, poiPB.location) && equals(this.typecode, poiPB.typecode) && equals(this.biztype, poiPB.biztype) && equals(this.bizext, poiPB.bizext) && equals(this.pname, poiPB.pname) && equals(this.cityname, poiPB.cityname) && equals(this.adname, poiPB.adname) && equals(this.shopid, poiPB.shopid) && equals(this.adcode, poiPB.adcode) && equals(this.citycode, poiPB.citycode) && equals(this.email, poiPB.email) && equals(this.postcode, poiPB.postcode) && equals(this.pcode, poiPB.pcode) && equals(this.website, poiPB.website) && equals(this.title, poiPB.title) && equals(this.typedes, poiPB.typedes) && equals(this.district, poiPB.district) && equals(this.bussinessname, poiPB.bussinessname) && equals(this.municipality, poiPB.municipality))) {
            z = false;
        }
        return z;
    }

    /**
     * Stores obj into the field whose tag is i, casting it to that field's declared type. A value
     * of the wrong type throws ClassCastException before anything is assigned.
     */
    public final POIPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.id = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.type = (String) obj;
                break;
            case 4:
                this.tels = (String) obj;
                break;
            case 5:
                this.direction = (String) obj;
                break;
            case 6:
                // An Integer or Float here throws rather than being converted, so tags 6 to 8 need
                // a boxed Double, such as fillTagValue(6, 12.5).
                this.distance = (Double) obj;
                break;
            case TAG_LATITUDE /*7*/:
                this.latitude = (Double) obj;
                break;
            case TAG_LONGITUDE /*8*/:
                this.longitude = (Double) obj;
                break;
            case TAG_ADDRESS /*9*/:
                this.address = (String) obj;
                break;
            case TAG_POIWIGHT /*10*/:
                this.poiwight = (String) obj;
                break;
            case TAG_LOCATION /*11*/:
                this.location = (String) obj;
                break;
            case TAG_TYPECODE /*12*/:
                this.typecode = (String) obj;
                break;
            case TAG_BIZTYPE /*13*/:
                this.biztype = (String) obj;
                break;
            case TAG_BIZEXT /*14*/:
                // Stores the given map object itself, not a copy of it.
                this.bizext = (MapStringString) obj;
                break;
            case TAG_PNAME /*15*/:
                this.pname = (String) obj;
                break;
            case TAG_CITYNAME /*16*/:
                this.cityname = (String) obj;
                break;
            case TAG_ADNAME /*17*/:
                this.adname = (String) obj;
                break;
            case TAG_SHOPID /*18*/:
                this.shopid = (String) obj;
                break;
            case TAG_ADCODE /*19*/:
                this.adcode = (String) obj;
                break;
            case TAG_CITYCODE /*20*/:
                this.citycode = (String) obj;
                break;
            case TAG_EMAIL /*21*/:
                this.email = (String) obj;
                break;
            case TAG_POSTCODE /*22*/:
                this.postcode = (String) obj;
                break;
            case TAG_PCODE /*23*/:
                this.pcode = (String) obj;
                break;
            case TAG_WEBSITE /*24*/:
                this.website = (String) obj;
                break;
            case TAG_TITLE /*25*/:
                this.title = (String) obj;
                break;
            case TAG_TYPEDES /*26*/:
                this.typedes = (String) obj;
                break;
            case TAG_DISTRICT /*27*/:
                this.district = (String) obj;
                break;
            case TAG_BUSSINESSNAME /*28*/:
                this.bussinessname = (String) obj;
                break;
            // Tag 29 is the highest. Any tag outside 1 to 29 matches no case and leaves the
            // instance unchanged, without an error.
            case 29:
                this.municipality = (Boolean) obj;
                break;
        }
        // Returning this lets calls chain, as in new POIPB().fillTagValue(1, "a").fillTagValue(7,
        // 31.2), which sets id and latitude and leaves the other 27 fields null.
        return this;
    }

    @Override
    public final int hashCode() {
        // Reads the value cached by an earlier call.
        int hashCode = this.hashCode;
        // Zero means no hash is cached yet. An instance whose hash works out to 0, such as one
        // with all fields null, is recomputed on every call.
        if (hashCode == 0) {
            // Each field's hash (0 for null) is folded in with a factor of 37, in tag order.
            hashCode = this.id != null ? this.id.hashCode() : 0;
            hashCode = (hashCode * 37) + (this.name != null ? this.name.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.type != null ? this.type.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.tels != null ? this.tels.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.direction != null ? this.direction.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.distance != null ? this.distance.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.latitude != null ? this.latitude.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.longitude != null ? this.longitude.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.address != null ? this.address.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.poiwight != null ? this.poiwight.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.location != null ? this.location.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.typecode != null ? this.typecode.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.biztype != null ? this.biztype.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.bizext != null ? this.bizext.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.pname != null ? this.pname.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.cityname != null ? this.cityname.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.adname != null ? this.adname.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.shopid != null ? this.shopid.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.adcode != null ? this.adcode.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.citycode != null ? this.citycode.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.email != null ? this.email.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.postcode != null ? this.postcode.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.pcode != null ? this.pcode.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.website != null ? this.website.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.title != null ? this.title.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.typedes != null ? this.typedes.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.district != null ? this.district.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.bussinessname != null ? this.bussinessname.hashCode() : 0);
            // Worked example: if only municipality is set, to true, every earlier step yields 0,
            // so the result is Boolean.TRUE.hashCode(), which is 1231. With more fields set, the
            // repeated multiplications overflow and wrap within int.
            hashCode = (hashCode * 37) + (this.municipality != null ? this.municipality.hashCode() : 0);
            // Once cached, the value stays fixed, so changing a public field after this call
            // leaves hashCode returning the old value.
            this.hashCode = hashCode;
        }
        // Returns the cached value, or the value just computed on a first call.
        return hashCode;
    }
}
