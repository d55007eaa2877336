/*
 * Wire message that represents a string-to-string map as a repeated list of EntryStringString
 * entries under tag 1. The copy constructor, equals, hashCode and fillTagValue all work on that
 * single list.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

	public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
	public static final int TAG_ENTRIES = 1;

	@ProtoField( label = Message.Label.REPEATED, tag = 1 )
	public List<EntryStringString> entries;

	public MapStringString()
	{
	}

	/**
	 * Rebuilds from another instance through Message's copyOf. A null argument leaves entries
	 * null.
	 */
	public MapStringString( MapStringString builder )
	{
		super();
		if ( builder == null )
		{
			return;
		}
		this.entries = copyOf( builder.entries );
	}

	@Override
	public final boolean equals(Object obj)
	{
		if ( obj == this )
		{
			return true;
		}
		if ( !( obj instanceof MapStringString ) )
		{
			return false;
		}
		MapStringString o = ( MapStringString ) obj;
		return equals( entries, o.entries );
	}

	@Override
	public final int hashCode()
	{
		int result = hashCode;
		if ( result != 0 )
		{
			return result;
		}
		// A null list hashes to 1, the same as an empty List. Neither case leaves the cache at
		// zero, so neither forces a recomputation.
		result = entries != null ? entries.hashCode() : 1;
		hashCode = result;
		return result;
	}

	public final MapStringString fillTagValue(
			final int tag, final Object value )
	{
		switch ( tag )
		{
			case 1 :
				// Goes through immutableCopyOf, unlike the copyOf in the copy constructor. The
				// generic cast is unchecked, so a list holding other element types fails only when
				// an element is read as EntryStringString.
				this.entries = immutableCopyOf( ( List<EntryStringString> ) value );
				break;

		}
		return this;
	}

}
