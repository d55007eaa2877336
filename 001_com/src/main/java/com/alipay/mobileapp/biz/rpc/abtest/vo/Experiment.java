/*
 * Describes one experiment as a Wire protobuf message: two repeated fields (spm_list strings and
 * ExperimentParam key/value pairs) and seven scalar fields for ids, names and a start/end time
 * pair. Instances travel inside ABTestConfigResponse.experiment_list. As in the other messages
 * here, fields are set directly or per tag through fillTagValue, the copy constructor copies lists
 * with copyOf and assigns scalars directly, and equals and hashCode walk all nine fields in the
 * same order.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Experiment extends Message {
    /**
     * Tags 1 and 2 are the repeated fields and 8 through 14 the scalars; each number is used again
     * as a case in fillTagValue.
     */
    public final static int TAG_SPM_LIST = 1;
    public final static int TAG_PARAMS = 2;
    public final static int TAG_EXPERIMENT_ID = 8;
    public final static int TAG_APP_ID = 9;
    public final static int TAG_SCENARIO_ID = 10;
    public final static int TAG_START_TIME = 11;
    public final static int TAG_END_TIME = 12;
    public final static int TAG_APP_NAME = 13;
    public final static int TAG_SCENARIO_ENTRANCE = 14;

    public final static List<String> DEFAULT_SPM_LIST = Collections.emptyList();
    public final static List<ExperimentParam> DEFAULT_PARAMS = Collections.emptyList();
    public final static String DEFAULT_EXPERIMENT_ID = "";
    /**
     * Numeric defaults are 0L boxed as Long, matching the nullable Long fields below.
     */
    public final static Long DEFAULT_APP_ID = 0l;
    public final static Long DEFAULT_SCENARIO_ID = 0l;
    public final static Long DEFAULT_START_TIME = 0l;
    public final static Long DEFAULT_END_TIME = 0l;
    public final static String DEFAULT_APP_NAME = "";
    public final static String DEFAULT_SCENARIO_ENTRANCE = "";

    @ProtoField(tag = TAG_SPM_LIST, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public List<String> spm_list;

    @ProtoField(tag = TAG_PARAMS, label = Message.Label.REPEATED)
    public List<ExperimentParam> params;

    @ProtoField(tag = TAG_EXPERIMENT_ID, type = Message.Datatype.STRING)
    public String experiment_id;

    /**
     * UINT64 values are held in a signed Long, so a wire value above Long.MAX_VALUE reads as
     * negative in Java.
     */
    @ProtoField(tag = TAG_APP_ID, type = Message.Datatype.UINT64)
    public Long app_id;

    @ProtoField(tag = TAG_SCENARIO_ID, type = Message.Datatype.UINT64)
    public Long scenario_id;

    @ProtoField(tag = TAG_START_TIME, type = Message.Datatype.UINT64)
    public Long start_time;

    @ProtoField(tag = TAG_END_TIME, type = Message.Datatype.UINT64)
    public Long end_time;

    @ProtoField(tag = TAG_APP_NAME, type = Message.Datatype.STRING)
    public String app_name;

    @ProtoField(tag = TAG_SCENARIO_ENTRANCE, type = Message.Datatype.STRING)
    public String scenario_entrance;

    public Experiment()
    {
    }

    public Experiment(Experiment source)
    {
        super();

        // A null source leaves all nine fields null.
        if(source == null)
            return;

        // Lists go through copyOf; the String and Long fields are assigned directly since both
        // types are immutable.
        this.spm_list = copyOf(source.spm_list);
        this.params = copyOf(source.params);
        this.experiment_id = source.experiment_id;
        this.app_id = source.app_id;
        this.scenario_id = source.scenario_id;
        this.start_time = source.start_time;
        this.end_time = source.end_time;
        this.app_name = source.app_name;
        this.scenario_entrance = source.scenario_entrance;
    }

    public boolean equals(Object o)
    {
        // A null argument fails instanceof and yields false; otherwise fields are compared
        // pairwise in declaration order, stopping at the first mismatch.
        return o == this || ((o instanceof Experiment) && equals(this.spm_list, ((Experiment)o).spm_list) && equals(this.params, ((Experiment)o).params) && equals(this.experiment_id, ((Experiment)o).experiment_id) && equals(this.app_id, ((Experiment)o).app_id) && equals(this.scenario_id, ((Experiment)o).scenario_id) && equals(this.start_time, ((Experiment)o).start_time) && equals(this.end_time, ((Experiment)o).end_time) && equals(this.app_name, ((Experiment)o).app_name) && equals(this.scenario_entrance, ((Experiment)o).scenario_entrance));
    }

    /**
     * Returns this for chaining; an unknown tag changes nothing, and a value of the wrong boxed
     * type, such as an Integer for app_id, throws ClassCastException.
     */
    public Experiment fillTagValue(int paramInt, Object paramObject)
    {
        switch(paramInt){
        case TAG_EXPERIMENT_ID:
             this.experiment_id = (String)paramObject;
             break;
        case TAG_APP_ID:
             this.app_id = (Long)paramObject;
             break;
        case TAG_SCENARIO_ID:
             this.scenario_id = (Long)paramObject;
             break;
        case TAG_START_TIME:
             this.start_time = (Long)paramObject;
             break;
        case TAG_END_TIME:
             this.end_time = (Long)paramObject;
             break;
        case TAG_APP_NAME:
             this.app_name = (String)paramObject;
             break;
        case TAG_SCENARIO_ENTRANCE:
             this.scenario_entrance = (String)paramObject;
             break;
        case TAG_SPM_LIST:
            // The raw List cast means elements are not checked to be Strings at this point.
            this.spm_list = immutableCopyOf((List)paramObject);
            break;
        case TAG_PARAMS:
            this.params = immutableCopyOf((List<ExperimentParam>)paramObject);
            break;
        }
        return this;
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if(result == 0)
        {
            // Both null lists seed with 1, so the first two steps give 1*37 + 1 = 38; later
            // multiplications by 37 can pass the int range and wrap around as Java int arithmetic
            // does.
            result = this.spm_list != null ? this.spm_list.hashCode() : 1;
            result = result * 37 + (this.params != null ? this.params.hashCode() : 1);
            result = result * 37 + (this.experiment_id != null ? this.experiment_id.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            result = result * 37 + (this.scenario_id != null ? this.scenario_id.hashCode() : 0);
            result = result * 37 + (this.start_time != null ? this.start_time.hashCode() : 0);
            result = result * 37 + (this.end_time != null ? this.end_time.hashCode() : 0);
            result = result * 37 + (this.app_name != null ? this.app_name.hashCode() : 0);
            result = result * 37 + (this.scenario_entrance != null ? this.scenario_entrance.hashCode() : 0);
            // The cache is not reset by later field writes, so the fields should be set before the
            // first hashCode call.
            this.hashCode = result;
        }
        return result;
    }
}
