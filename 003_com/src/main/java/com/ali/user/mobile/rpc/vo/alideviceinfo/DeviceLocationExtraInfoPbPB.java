/*
 * Protobuf message holding one string key and value pair, with tags 1 and 2 mapped by the
 * ProtoField annotations. It can be copied from another instance, filled one field at a time
 * through fillTagValue, and compared on both fields.
 */
package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class DeviceLocationExtraInfoPbPB extends Message
{
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	@ProtoField(tag=1, type=Message$Datatype.STRING)
	public String key;

	@ProtoField(tag=2, type=Message$Datatype.STRING)
	public String value;

	public DeviceLocationExtraInfoPbPB()
	{
	}
	public DeviceLocationExtraInfoPbPB(DeviceLocationExtraInfoPbPB source)
	{
		super();
		// A null source leaves both fields null rather than throwing.
		if(source==null)
		{
			return;
		}
		this.key = source.key;
		this.value = source.value;
	}
	@Override
	public final boolean equals(Object obj)
	{
		if(obj==this)
		{
			return true;
		}
		if ((obj instanceof DeviceLocationExtraInfoPbPB))
		{
			DeviceLocationExtraInfoPbPB other = (DeviceLocationExtraInfoPbPB)obj;
			return (equals(this.key, other.key)) && (equals(this.value, other.value));
		}
		return false;
	}
	public final DeviceLocationExtraInfoPbPB fillTagValue(int tag, Object tagValue)
	{
		switch (tag)
		{
		// Unknown tags are ignored, and a value that is not a String throws ClassCastException.
		case 1:
		    key = (String)tagValue; break;
		case 2:
		    value = (String)tagValue; break;
		}
		return this;
	}
	@Override
	public final int hashCode()
	{
		int i = this.hashCode;
		// Zero means not yet computed, so the hash is cached in the inherited field. For key "a"
		// (97) and value "b" (98) it is 97*37+98 = 3687.
		if (i == 0)
		{
		  int j = (this.key != null) ? this.key.hashCode() : 0;
		  int k = (this.value != null) ? this.value.hashCode() : 0;
		  i = j * 37 + k;
		  this.hashCode = i;
		}
		return i;
	}
}
