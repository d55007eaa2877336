/*
 * A Wire message that groups a card type ID with three nested model objects under tags 1 to 4.
 * fillTagValue places one value by tag, equals compares all four, relying on the nested objects'
 * own equals, and hashCode folds in the nested objects' hash values and caches the total in the
 * inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class CardModelEntryPB extends Message {
  public static final String DEFAULT_CARDTYPEID
      = "";
  public static final int TAG_CARDTYPEID = 1;
  public static final int TAG_CONFIGMODEL = 2;
  public static final int TAG_DATAMODEL = 3;
  public static final int TAG_LOGMODEL = 4;
  public String cardTypeId;
  public ConfigModelEntryPB configModel;
  public DataModelEntryPB dataModel;
  public LogModelEntryPB logModel;

  public CardModelEntryPB() {
  }

  /**
   * Nested model objects are not duplicated; the copy refers to the same config, data and log
   * objects as other, so changing one through either message affects both.
   */
  public CardModelEntryPB(CardModelEntryPB other) {
    super();
    if (other != null)
    {
      this.cardTypeId = other.cardTypeId;
      this.configModel = other.configModel;
      this.dataModel = other.dataModel;
      this.logModel = other.logModel;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardModelEntryPB))
      return false;
    CardModelEntryPB that = (CardModelEntryPB)other;
    return (equals(this.cardTypeId, that.cardTypeId)) && (equals(this.configModel, that.configModel)) && (equals(this.dataModel, that.dataModel)) && (equals(this.logModel, that.logModel));
  }

  /**
   * Tag 1 takes a String and tags 2 to 4 take the matching nested model type; a mismatch throws
   * ClassCastException and other tags are ignored.
   */
  public final CardModelEntryPB fillTagValue(int tag, Object value)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.cardTypeId = ((String)value);
        break;
      case 2:
        this.configModel = ((ConfigModelEntryPB)value);
        break;
      case 3:
        this.dataModel = ((DataModelEntryPB)value);
        break;
      case 4:
        this.logModel = ((LogModelEntryPB)value);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // The cached total does not track changes inside nested objects or to the public fields made
    // after the first call.
    int result = this.hashCode;
    if (result == 0)
    {
      int cardTypeIdHash = this.cardTypeId != null ? this.cardTypeId.hashCode() : 0;
      int sum = cardTypeIdHash * 37;
      int configModelHash;
      if (this.configModel != null) {
        configModelHash = this.configModel.hashCode();
      } else {
        configModelHash = 0;
      }
      sum = (configModelHash + sum) * 37;
      int dataModelHash;
      if (this.dataModel != null) {
        dataModelHash = this.dataModel.hashCode();
      } else {
        dataModelHash = 0;
      }
      sum = (dataModelHash + sum) * 37;
      int logModelHash;
      if (this.logModel != null) {
        logModelHash = this.logModel.hashCode();
      } else {
        logModelHash = 0;
      }
      // Worked case: cardTypeId = "a" and all models null gives 97 * 37 = 3589, then 3589 * 37 =
      // 132793, then 132793 * 37 = 4913341, plus 0 for the log model.
      result = sum + logModelHash;
      this.hashCode = result;
    }
    return result;
  }
}
