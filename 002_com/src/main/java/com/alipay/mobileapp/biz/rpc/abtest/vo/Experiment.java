/*
 * Wire message describing one A/B experiment from ABTestConfigResponse.experiment_list. It holds
 * an id, app and scenario identifiers, start and end times, a scenario entrance string, an SPM
 * string list and a list of ExperimentParam entries. Decoding sets each field by tag through
 * fillTagValue. The copy constructor copies the two lists with copyOf and assigns the other fields
 * directly. equals and hashCode walk all nine fields in one fixed order, and the hash is cached in
 * the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class Experiment extends Message
{
  public static final Long DEFAULT_APP_ID = Long.valueOf(0L);
  public static final String DEFAULT_APP_NAME = "";
  public static final Long DEFAULT_END_TIME = Long.valueOf(0L);
  public static final String DEFAULT_EXPERIMENT_ID = "";
  public static final List<ExperimentParam> DEFAULT_PARAMS;
  public static final String DEFAULT_SCENARIO_ENTRANCE = "";
  public static final Long DEFAULT_SCENARIO_ID = Long.valueOf(0L);
  public static final List<String> DEFAULT_SPM_LIST;
  public static final Long DEFAULT_START_TIME = Long.valueOf(0L);
  /**
   * Tags 1 and 2 are the lists and tags 8 to 14 are the single-value fields; each one must match a
   * case in fillTagValue.
   */
  public static final int TAG_APP_ID = 9;
  public static final int TAG_APP_NAME = 13;
  public static final int TAG_END_TIME = 12;
  public static final int TAG_EXPERIMENT_ID = 8;
  public static final int TAG_PARAMS = 2;
  public static final int TAG_SCENARIO_ENTRANCE = 14;
  public static final int TAG_SCENARIO_ID = 10;
  public static final int TAG_SPM_LIST = 1;
  public static final int TAG_START_TIME = 11;

  public Long app_id;

  public String app_name;

  public Long end_time;

  public String experiment_id;

  public List<ExperimentParam> params;

  public String scenario_entrance;

  public Long scenario_id;

  public List<String> spm_list;

  public Long start_time;

  /**
   * Java runs this block after the inline static initializers above it, so both list defaults are
   * set when the class initializes, before any instance code reads them.
   */
  static
  {
    DEFAULT_SPM_LIST = Collections.emptyList();
    DEFAULT_PARAMS = Collections.emptyList();
  }

  /**
   * Fields start null, because the DEFAULT_ values are not applied here.
   */
  public Experiment()
  {
  }

  public Experiment(Experiment source)
  {
    super();
    if (source != null)
    {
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
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Experiment))
      return false;
    Experiment that = (Experiment)other;
    return equals(this.spm_list, that.spm_list)
        && equals(this.params, that.params)
        && equals(this.experiment_id, that.experiment_id)
        && equals(this.app_id, that.app_id)
        && equals(this.scenario_id, that.scenario_id)
        && equals(this.start_time, that.start_time)
        && equals(this.end_time, that.end_time)
        && equals(this.app_name, that.app_name)
        && equals(this.scenario_entrance, that.scenario_entrance);
  }

  /** Sets the field with the given tag number. */
  public final Experiment fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      // Tags 1 and 2 expect Lists and store them through immutableCopyOf, while the copy
      // constructor uses copyOf instead.
      this.spm_list = immutableCopyOf((List)tagValue);
      break;
    case 2:
      this.params = immutableCopyOf((List)tagValue);
      break;
    case 8:
      this.experiment_id = (String)tagValue;
      break;
    case 9:
      // The id and time tags must carry Long values; an Integer here throws ClassCastException.
      this.app_id = (Long)tagValue;
      break;
    case 10:
      this.scenario_id = (Long)tagValue;
      break;
    case 11:
      this.start_time = (Long)tagValue;
      break;
    case 12:
      this.end_time = (Long)tagValue;
      break;
    case 13:
      this.app_name = (String)tagValue;
      break;
    case 14:
      this.scenario_entrance = (String)tagValue;
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero means uncomputed, so a hash that really equals zero is computed again on every call.
    if (result == 0)
    {
      // Null lists hash as 1, other null fields as 0.
      result = this.spm_list != null ? this.spm_list.hashCode() : 1;
      // With both lists null the running value is 1*37+1 = 38. If the other fields are also null,
      // it goes on to 1406, 52022, 1924814 and 71218118. The end_time step then goes past the int
      // range and wraps, and the scenario_entrance step ends at -361197586.
      result = result * 37 + (this.params != null ? this.params.hashCode() : 1);
      result = result * 37 + (this.experiment_id != null ? this.experiment_id.hashCode() : 0);
      result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
      result = result * 37 + (this.scenario_id != null ? this.scenario_id.hashCode() : 0);
      result = result * 37 + (this.start_time != null ? this.start_time.hashCode() : 0);
      result = result * 37 + (this.end_time != null ? this.end_time.hashCode() : 0);
      result = result * 37 + (this.app_name != null ? this.app_name.hashCode() : 0);
      result = result * 37 + (this.scenario_entrance != null ? this.scenario_entrance.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
