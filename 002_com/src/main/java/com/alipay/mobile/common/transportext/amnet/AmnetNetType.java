/*
 * Tracks the current network as an int code, a name, and a valid flag. The codes are 0
 * other/unknown, 1 wifi, 2 2G-WAP, 3 2G-NET, 4 3G, and 5 4G. shift parses a network and sub-type
 * string pair, updates all three fields, and logs through owner.record when the network changes or
 * goes down. nameForInit and nameForLink map the same code to two label sets. The first keeps the
 * two 2G kinds apart and calls code 0 "other"; the second folds both into "2g" and calls code 0
 * "unknown".
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetNetType {

    public static final String NAME_2G_NET = "g2net";
    public static final String NAME_2G_WAP = "g2wap";
    public static final String NAME_3G = "g3";
    public static final String NAME_4G = "g4";
    public static final String NAME_OTHER = "other";
    public static final String NAME_WIFI = "wifi";
    /**
     * Starts as "unknown" and becomes null after shift with "none"; both name methods then return
     * null.
     */
    private String name;
    private AmnetObj owner;
    private int type;
    /**
     * Starts true before any network has been reported.
     */
    private boolean valid;

    public AmnetNetType(AmnetObj owner) {
        this.type = 0;
        this.valid = true;
        this.name = "unknown";
        this.owner = owner;
    }

    public boolean active() {
        return this.valid;
    }

    public String nameForInit() {
        String result = null;
        String typeName;
        // A null name yields null rather than a type label, even though the code is kept.
        if(this.name != null) {
            switch(this.type) {
                default:
                    typeName = "other";
                    break;
                case 1:
                    typeName = "wifi";
                    break;
                case 2:
                    typeName = "g2wap";
                    break;
                case 3:
                    typeName = "g2net";
                    break;
                case 4:
                    typeName = "g3";
                    break;
                case 5:
                    typeName = "g4";
            }

            result = typeName;
        }

        return result;
    }

    public String nameForLink() {
        String result = null;
        String typeName;
        if(this.name != null) {
            switch(this.type) {
                default:
                    typeName = "unknown";
                    break;
                case 1:
                    typeName = "wifi";
                    break;
                case 2:
                case 3:
                    typeName = "2g";
                    break;
                case 4:
                    typeName = "3g";
                    break;
                case 5:
                    typeName = "4g";
            }

            result = typeName;
        }

        return result;
    }

    public String nameOfNet() {
        return this.name;
    }

    /**
     * Returns false, changing nothing, only when netType is null or blank; every other value is
     * accepted and returns true.
     */
    public boolean shift(String netType, String subType) {
        int newType = 0;
        boolean active = false;
        boolean result;
        if(netType != null) {
            // Trimming and turning blanks into null make "  " behave exactly like null for both
            // arguments.
            netType = netType.trim();
            if(netType.isEmpty()) {
                netType = null;
            }
        }

        if(subType != null) {
            subType = subType.trim();
            if(subType.isEmpty()) {
                subType = null;
            }
        }

        if(netType == null) {
            result = false;
        } else {
            String label = "2G-WAP.";
            String netName;
            // Defaulting to the current code lets "none" keep the previous type.
            newType = this.type;
            if(netType.compareToIgnoreCase("2g") == 0) {
                if(subType != null) {
                    // Sub-types cmnet, uninet, and ctnet, in any case, mean 2G-NET (code 3); any
                    // other sub-type means 2G-WAP (code 2). For example, ("2G", "CMNET") gives
                    // type 3, name "CMNET", label "2G-NET.", while ("2g", null) gives type 2 and
                    // name "2g".
                    if(subType.compareToIgnoreCase("cmnet") != 0 && subType.compareToIgnoreCase("uninet") != 0 && subType.compareToIgnoreCase("ctnet") != 0) {
                        active = true;
                        newType = 2;
                        netName = subType;
                    } else {
                        label = "2G-NET.";
                        active = true;
                        newType = 3;
                        netName = subType;
                    }
                } else {
                    newType = 2;
                    active = true;
                    netName = "2g";
                }
            } else if(netType.compareToIgnoreCase("3g") == 0) {
                active = true;
                label = "3G.";
                newType = 4;
                netName = subType;
                if(netName == null) {
                    netName = "3g";
                }
            } else if(netType.compareToIgnoreCase("4g") == 0) {
                active = true;
                label = "4G.";
                newType = 5;
                netName = subType;
                if(netName == null) {
                    netName = "4g";
                }
            } else if(netType.compareToIgnoreCase("wifi") == 0) {
                active = true;
                newType = 1;
                label = "WIFI.";
                netName = subType;
                if(netName == null) {
                    netName = "wifi";
                }
            } else if(netType.compareToIgnoreCase("none") == 0) {
                // the network is gone; the previous type is kept
                netName = null;
                active = false;
            } else {
                // Unrecognised values still count as active. For example, ("5g", null) logs
                // "UNKNOWN (5g)." and sets type 0 with name "other".
                label = "UNKNOWN";
                if(netType.compareToIgnoreCase("unknown") != 0) {
                    label = label + " (" + netType + ")";
                }

                active = true;
                label = label + ".";
                netName = subType;
                if(netName == null) {
                    netName = "other";
                }

                newType = 0;
            }

            if(active) {
                // Logs only on a change: recovery from invalid, a new code, or a different name
                // (compared case-sensitively). The !valid test comes first, so a null name left by
                // "none" is never dereferenced here.
                if(!this.valid || this.type != newType || this.name.compareTo(netName) != 0) {
                    String message = "The network is switched to " + label;
                    if(subType != null) {
                        message = message + " (" + subType + ")";
                    }

                    this.owner.record(1, "-AMNET-ALT-NET", message);
                }
            } else if(this.valid) {
                this.owner.record(1, "-AMNET-ALT-NET", "The network is shut down.");
            }

            // The fields are written whether or not anything was logged.
            this.valid = active;
            this.type = newType;
            this.name = netName;
            result = true;
        }

        return result;
    }

    public int typeOfNet() {
        return this.type;
    }
}
