/*
 * Row model for one ad space, persisted by ORMLite through its @DatabaseField annotations. It also
 * holds string constants: keys that match most field names, and value strings grouped by prefix
 * for location, multiStyle, update policy and closing rules. List-like data such as space objects,
 * local rules, feedback rules and fatigue settings is kept as plain strings on the row, not in
 * child tables. Rows sort by how many wildcard parts their appId and viewId hold.
 */
package com.alipay.android.phone.businesscommon.advertisement.db.bean;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class SpaceInfoTable implements Serializable, Comparable<SpaceInfoTable> {
    private static final long serialVersionUID = 1;
    public static final String SPACECODE = "spaceCode";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String VIEWID = "viewId";
    public static final String APPID = "appId";
    public static final String H5VIEWID = "h5viewid";
    public static final String SPACEOBJECTLIST = "spaceObjectList";
    public static final String LOCALRULELIST = "localRuleList";
    public static final String FEEDBACKRULELIST = "feedbackRuleList";
    public static final String LOCATION = "location";
    public static final String HEIGHT = "height";
    public static final String UPDATEPOLICY = "updatePolicy";
    public static final String REQRPCTIME = "reqRpcTime";
    public static final String MULTISTYLE = "multiStyle";
    public static final String ROTATIONTIME = "rotationTime";
    public static final String CLOSE = "close";
    public static final String DISPLAYMAX = "displayMaxCount";
    public static final String EXTINFO = "extInfo";
    /**
     * Candidate values for the location field; the field itself is a free string, so these
     * constants do not restrict what is stored.
     */
    public static final String LOCATION_TOP = "TOP";
    public static final String LOCATION_BOTTOM = "BOTTOM";
    public static final String LOCATION_CENTER = "CENTER";
    public static final String LOCATION_HEADER = "HEADER";
    public static final String LOCATION_FOOTER = "FOOTER";
    public static final String LOCATION_FLOATTOP = "FLOATTOP";
    public static final String LOCATION_LISTHEADER = "LISTHEADER";
    public static final String LOCATION_FULL = "FULL";
    /**
     * Candidate values for multiStyle, held as plain strings like the location values above.
     */
    public static final String MULTISTYLE_NOTIFY = "NOTIFY";
    public static final String MULTISTYLE_BANNER = "BANNER";
    public static final String MULTISTYLE_ROTATION = "ROTATION";
    public static final String MULTISTYLE_LIST = "LIST";
    public static final String MULTISTYLE_BADGE = "BADGE";
    public static final String MULTISTYLE_ANNOUNCEMENT = "ANNOUNCEMENT";
    /**
     * Candidate values for updatePolicy; ALWAYS below repeats the same string under a shorter
     * name.
     */
    public static final String SPACEUPDATEPOLICY_ONCE = "ONCE";
    public static final String SPACEUPDATEPOLICY_TIMER = "TIMER";
    public static final String SPACEUPDATEPOLICY_NEVER = "NEVER";
    public static final String SPACEUPDATEPOLICY_ALWAYS = "ALWAYS";
    /**
     * Rule names for showing and closing; the code shown here does not reference them.
     */
    public static final String PERIOD_SHOW = "PERIOD_SHOW";
    public static final String CLOSE_EVERYDAY_TIMES = "CLOSE_EVERYDAY_TIMES";
    public static final String CLOSE_EVERYDAY_CLICK = "CLOSE_EVERYDAY_CLICK";
    public static final String CLOSE_EVERYDAY_CLOSE = "CLOSE_EVERYDAY_CLOSE";
    public static final String CLOSE_AFTER_TIMES = "CLOSE_AFTER_TIMES";
    public static final String CLOSE_AFTER_SHUT = "CLOSE_AFTER_SHUT";
    public static final String CLOSE_AFTER_MOMENT = "CLOSE_AFTER_MOMENT";
    public static final String CLOSE_AFTER_CLICK = "CLOSE_AFTER_CLICK";
    public static final String CLOSE_AFTER_CLOSE = "CLOSE_AFTER_CLOSE";
    public static final String CLOSE_AFTER_JUMP = "CLOSE_AFTER_JUMP";
    public static final String SPACEFATIGUES = "spaceFatigues";
    public static final String ALWAYS = "ALWAYS";
    @DatabaseField
    public String appId;
    @DatabaseField
    public String extInfo;
    @DatabaseField
    public String location;
    @DatabaseField
    public String multiStyle;
    /**
     * Unique column, so a second row with the same spaceCode is rejected by the database;
     * spaceCode is the natural key and id is only a surrogate.
     */
    @DatabaseField(unique = true)
    public String spaceCode;
    @DatabaseField
    public String updatePolicy;
    @DatabaseField
    public String viewId;
    @DatabaseField
    public int height;
    @DatabaseField
    public String h5ViewId;
    @DatabaseField
    public int rotationTime;
    @DatabaseField
    public String type;
    @DatabaseField
    public String spaceObjectList;
    @DatabaseField
    public String localRuleList;
    @DatabaseField
    public String feedbackRuleList;
    /**
     * Assigned by the database on insert; a newly built object holds 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public long reqRpcTime;
    @DatabaseField
    public boolean close;
    @DatabaseField
    public int displayMaxCount;
    @DatabaseField
    public String spaceFatigues;
    public long modifyTime = 0;

    @Override
    public String toString() {
        return "SpaceInfoTable{" +
                "id=" + this.id +
                ", spaceCode='" + this.spaceCode + '\'' +
                ", type='" + this.type + '\'' +
                ", viewId='" + this.viewId + '\'' +
                ", appId='" + this.appId + '\'' +
                ", h5ViewId='" + this.h5ViewId + '\'' +
                ", spaceObjectList='" + this.spaceObjectList + '\'' +
                ", localRuleList='" + this.localRuleList + '\'' +
                ", feedbackRuleList='" + this.feedbackRuleList + '\'' +
                ", location='" + this.location + '\'' +
                ", height=" + this.height +
                ", updatePolicy='" + this.updatePolicy + '\'' +
                ", reqRpcTime=" + this.reqRpcTime +
                ", multiStyle='" + this.multiStyle + '\'' +
                ", rotationTime=" + this.rotationTime +
                ", close=" + this.close +
                ", displayMaxCount=" + this.displayMaxCount +
                ", extInfo='" + this.extInfo + '\'' +
                ", spaceFatigues='" + this.spaceFatigues + '\'' +
                ", modifyTime=" + this.modifyTime +
                '}';
    }

    // A wildcard appId weighs more than a wildcard viewId; entries with fewer wildcards sort first.
    public int compareTo(SpaceInfoTable another) {
        // Scores the other entry: 10 for a wildcard appId plus 1 for a wildcard viewId, so every
        // score is 0, 1, 10 or 11.
        int anotherId = 0;
        // Calling equalsIgnoreCase on the literal keeps this null-safe, so a null appId counts as
        // concrete.
        if ("*".equalsIgnoreCase(another.appId)) {
            anotherId = 10;
        }
        if ("*".equalsIgnoreCase(another.viewId)) {
            anotherId++;
        }
        int myId = 0;
        if ("*".equalsIgnoreCase(this.appId)) {
            myId = 10;
        }
        if ("*".equalsIgnoreCase(this.viewId)) {
            myId++;
        }
        // Example: this row has appId "*" and a concrete viewId (score 10), and the other has only
        // viewId "*" (score 1); 10 - 1 = 9, so this row sorts after the other. The result always
        // lies in -11..11, so it cannot overflow. Rows with the same score compare as 0 whatever
        // their spaceCode.
        return myId - anotherId;
    }
}
