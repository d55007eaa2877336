/*
 * Models a tag-length-value record whose 2-byte tag and 2-byte length form a 4-byte header, and
 * which either carries raw bytes or nests child records. decode reads one record from a ByteArray
 * and, for tags up to 32768, splits its value into children recursively. encode goes the other
 * way, first running calcLength so that each length matches its contents. findByTag, getValueByTag
 * and setValueByTag search the tree depth-first. equals and hashCode use the same four fields:
 * children, length, tag and value.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.fido.message.ByteArray;
import com.alipay.fido.message.MessageException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TLV
{
  public static int UINT16_MIN = 0;
  public static int UNIT16_MAX = 65535;
  List<TLV> children;
  int length;
  int tag;
  byte[] value;

  public TLV()
  {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public TLV(int tag)
  {
    setTag(tag);
  }

  /**
   * Unlike TLV(int), this stores both values without the 0..65535 range check; calcLength later
   * replaces the length.
   */
  public TLV(int tag, int length)
  {
    this.tag = tag;
    this.length = length;
  }

  /**
   * Returns the record's full encoded size, header included, and stores the size of its content in
   * length. With children, it sums their full sizes: two leaf children holding 3 and 5 bytes
   * return 7 and 9, so the parent's length becomes 16 and it returns 20. Children take precedence
   * over value, and setLength throws once the content exceeds 65535 bytes.
   */
  public int calcLength()
  {
    int total = 0;
    if (this.children != null)
    {
      for (TLV child : this.children)
        total = child.calcLength() + total;
      setLength(total);
      return total + 4;
    }
    if (this.value != null)
      total = 0 + this.value.length;
    setLength(total);
    return total + 4;
  }

  public void decode(ByteArray byteArray)
    throws MessageException
  {
    try
    {
      this.tag = byteArray.readUINT16();
      this.length = byteArray.readUINT16();
      // The raw value is kept even when children are parsed from it; encoding later writes the
      // children instead of this value.
      this.value = new byte[this.length];
      for (int index = 0; index < this.length; index++)
        this.value[index] = byteArray.readByte();
      decodeValueIntoChildren();
    }
    catch (Exception exception)
    {
      throw new MessageException(exception);
    }
  }

  public void decodeValueIntoChildren()
    throws MessageException
  {
    // Tags above 32768 are leaves, and their value is never parsed further.
    if (isDirectory())
      try
      {
        ByteArray byteArray = new ByteArray(this.value);
        // Child records are read back to back until the value bytes are used up. An existing
        // children list is cleared first, so decoding again does not append duplicates.
        if (this.children == null)
          this.children = new ArrayList();
        else
          this.children.clear();
        while (!byteArray.end())
        {
          TLV child = new TLV();
          child.decode(byteArray);
          this.children.add(child);
        }
      }
      catch (Exception exception)
      {
        throw new MessageException(exception);
      }
  }

  protected void encode(ByteArray byteArray)
  {
    calcLength();
    byteArray.writeUINT16(this.tag);
    byteArray.writeUINT16(this.length);
    if (this.children != null)
    {
      for (TLV child : this.children)
        child.encode(byteArray);
      return;
    }
    if (this.value != null)
      byteArray.write(this.value, this.value.length);
  }

  public byte[] encode()
  {
    calcLength();
    // The buffer is sized exactly: 4 header bytes plus the length that calcLength just set.
    byte[] bytes = new byte[4 + this.length];
    ByteArray byteArray = new ByteArray(bytes);
    encode(byteArray);
    return bytes;
  }

  protected void encodeValue(ByteArray byteArray)
  {
    calcLength();
    if (this.children != null)
    {
      for (TLV child : this.children)
        child.encode(byteArray);
      return;
    }
    if (this.value != null)
      byteArray.write(this.value, this.value.length);
  }

  /**
   * Works the same as encode() but leaves out this record's own 4-byte header.
   */
  public byte[] encodeValue()
  {
    calcLength();
    byte[] bytes = new byte[this.length];
    ByteArray byteArray = new ByteArray(bytes);
    encodeValue(byteArray);
    return bytes;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (getClass() != other.getClass())
      return false;
    TLV otherTlv = (TLV)other;
    if (this.children == null)
    {
      if (otherTlv.children != null)
        return false;
    }
    else if (!this.children.equals(otherTlv.children))
    {
      return false;
    }
    if (this.length != otherTlv.length)
      return false;
    if (this.tag != otherTlv.tag)
      return false;
    return Arrays.equals(this.value, otherTlv.value);
  }

  public TLV findByTag(int searchTag)
  {
    // The search is pre-order: this record first, then each child subtree in list order, so the
    // first match wins when tags repeat.
    if (this.tag == searchTag)
      return this;
    if (this.children != null)
    {
      for (TLV child : this.children)
      {
        TLV found = child.findByTag(searchTag);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  public List<TLV> getChildren()
  {
    return this.children;
  }

  public int getLength()
  {
    return this.length;
  }

  public int getTag()
  {
    return this.tag;
  }

  public byte[] getValue()
  {
    return this.value;
  }

  public byte[] getValueByTag(int searchTag)
  {
    byte[] bytes = null;
    TLV found = findByTag(searchTag);
    // Returns null both when no record has the tag and when the matching record has no value.
    if (found != null)
      bytes = found.getValue();
    return bytes;
  }

  @Override
  public int hashCode()
  {
    int childrenHash;
    if (this.children == null)
      childrenHash = 0;
    else
      childrenHash = this.children.hashCode();
    return (((childrenHash + 31) * 31 + this.length) * 31 + this.tag) * 31 + Arrays.hashCode(this.value);
  }

  public boolean isDirectory()
  {
    return this.tag <= 32768;
  }

  public void setChildren(List<TLV> children)
  {
    this.children = children;
  }

  public void setLength(int length)
  {
    if ((length < UINT16_MIN) || (length > UNIT16_MAX))
      throw new IllegalArgumentException("Length should be a unsigned int 16, range 0~65535");
    this.length = length;
  }

  public void setTag(int tag)
  {
    if ((tag < UINT16_MIN) || (tag > UNIT16_MAX))
      throw new IllegalArgumentException("Tag should be a unsigned int 16, range 0~65535");
    this.tag = tag;
  }

  public void setValue(byte singleByte)
  {
    byte[] bytes = new byte[1];
    this.value = bytes;
    bytes[0] = singleByte;
  }

  public void setValue(String text)
  {
    // getBytes() uses the platform default charset.
    byte[] bytes = text.getBytes();
    setValue(bytes);
  }

  public void setValue(byte[] value)
  {
    this.value = value;
  }

  public boolean setValueByTag(int searchTag, String text)
  {
    byte[] bytes = text.getBytes();
    return setValueByTag(searchTag, bytes);
  }

  public boolean setValueByTag(int searchTag, byte[] bytes)
  {
    TLV found = findByTag(searchTag);
    if (found != null)
      found.setValue(bytes);
    // Only the first matching record is changed; false means no record has the tag.
    return found != null;
  }

  public void setValueUINT16(int number)
  {
    byte[] bytes = new byte[2];
    this.value = bytes;
    // The 2 bytes are filled in whatever order ByteArray.writeUINT16 uses, which is the same
    // routine encode uses for headers.
    ByteArray.wrap(this.value).writeUINT16(number);
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder().append("TLV [tag=").append(this.tag).append(", length=").append(this.length).append(", value=").append(Arrays.toString(this.value)).append(", children=").append(this.children).append("]");
    return builder.toString();
  }
}
