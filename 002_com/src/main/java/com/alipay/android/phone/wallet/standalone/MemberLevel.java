/*
 * Maps a membership level key to its display color, badge name and image name.
 */
package com.alipay.android.phone.wallet.standalone;

public enum MemberLevel {
    PRIMARY("primary", null, -16219427, "member_primary"),
    GOLDEN("golden", "member_golden", -1531888, "member_golden"),
    PLATINUM("platinum", "member_platinum", -8156753, "member_platinum"),
    DIAMOND("diamond", "member_diamond", -16246489, "member_diamond"),
    NULL("null", null, -16219427, "member_primary");
    
    public int color;
    public String imageName;
    public String key;
    public String badgeName;

    /**
     * Case-sensitive linear search over all constants. A null or unknown key returns NULL, which
     * reuses PRIMARY's color and image and, like PRIMARY, has no badge name.
     */
    public static MemberLevel fromKey(String key) {
        for (MemberLevel level : values()) {
            if (level.key.equals(key)) {
                return level;
            }
        }
        return NULL;
    }

    private MemberLevel(String key, String name, int color, String imageName) {
        this.key = key;
        this.badgeName = name;
        this.color = color;
        this.imageName = imageName;
    }
}
