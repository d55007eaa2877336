/*
 * Wire protobuf response with a success flag, an integer code, a description and a repeated list
 * of PayHelperMenuItem menus at tags 1 to 4, whose defaults are false, 0, an empty string and an
 * empty list. The copy constructor passes menus through Message.copyOf, while fillTagValue passes
 * them through immutableCopyOf. equals compares the menus list with the inherited helper, and
 * hashCode uses the list's own hashCode, so both reach into each PayHelperMenuItem and its
 * submenus.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PayHelperConfigRes extends Message
{
  public static final Integer DEFAULT_CODE = Integer.valueOf(0);
  public static final String DEFAULT_DESC = "";
  /**
   * Shared immutable empty list from Collections, so code that falls back to this default cannot
   * add to it.
   */
  public static final List<PayHelperMenuItem> DEFAULT_MENUS = Collections.emptyList();
  public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);
  public static final int TAG_CODE = 2;
  public static final int TAG_DESC = 3;
  public static final int TAG_MENUS = 4;
  public static final int TAG_SUCC = 1;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer code;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String desc;

  @ProtoField(label=Message.Label.REPEATED, tag=4)
  public List<PayHelperMenuItem> menus;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean succ;

  public PayHelperConfigRes()
  {
  }

  public PayHelperConfigRes(PayHelperConfigRes paramPayHelperConfigRes)
  {
    super();
    if (paramPayHelperConfigRes == null)
      return;
    this.succ = paramPayHelperConfigRes.succ;
    this.code = paramPayHelperConfigRes.code;
    this.desc = paramPayHelperConfigRes.desc;
    // Passes the menus list through Message.copyOf rather than sharing the field reference; the
    // scalar fields are immutable and copied as they are.
    this.menus = copyOf(paramPayHelperConfigRes.menus);
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof PayHelperConfigRes))
      return false;
    PayHelperConfigRes localPayHelperConfigRes = (PayHelperConfigRes)paramObject;
    return (equals(this.succ, localPayHelperConfigRes.succ)) && (equals(this.code, localPayHelperConfigRes.code)) && (equals(this.desc, localPayHelperConfigRes.desc)) && (equals(this.menus, localPayHelperConfigRes.menus));
  }

  public final PayHelperConfigRes fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.succ = ((Boolean)paramObject);
      break;
    case 2:
      this.code = ((Integer)paramObject);
      break;
    case 3:
      this.desc = ((String)paramObject);
      break;
    case 4:
      // The raw List cast accepts any list here; a wrong element type only fails later, when an
      // element is read as PayHelperMenuItem.
      this.menus = immutableCopyOf((List)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int succHash = this.succ != null ? this.succ.hashCode() : 0;
      int codeHash = this.code != null ? this.code.hashCode() : 0;
      int descHash = this.desc != null ? this.desc.hashCode() : 0;
      // a missing repeated field hashes as 1, not 0
      int menusHash = this.menus != null ? this.menus.hashCode() : 1;
      // Folds succ, code and desc by 37, then adds the menus hash without a final multiply. With
      // every field null the result is 1, which is cached, unlike ActionParam's 0. With only succ
      // = true (Boolean hash 1231): 1231 * 37 = 45547, * 37 = 1685239, * 37 = 62353843, plus 1 for
      // the null menus gives 62353844.
      result = menusHash + ((codeHash + succHash * 37) * 37 + descHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
