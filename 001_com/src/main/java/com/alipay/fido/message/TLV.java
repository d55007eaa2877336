/*
 * Tag-length-value node that turns bytes into a tree and back. decode reads a tag and a length,
 * each as UINT16, then the value bytes, and for the tags isDirectory lists it parses the value
 * again into child nodes. Encoding walks the tree the other way: calcLength first recomputes every
 * length bottom-up, so the length fields written match the content. A node with children is
 * encoded from its children and its value array is ignored, while a node without children is
 * encoded from value. findByTag and the ByTag accessors search the tree depth-first.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TLV {
    /**
     * Bounds for tag and length, enforced by setTag and setLength; they are public and not final.
     */
    public static int UINT16_MIN = 0;
    public static int UNIT16_MAX = 65535;
    int tag;
    int length;
    byte[] value;

    /**
     * Null marks a leaf; any non-null list, even an empty one, makes encoding ignore value.
     */
    List<TLV> children;

	public TLV() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Goes through setTag, so a tag outside 0..65535 throws IllegalArgumentException.
     */
    public TLV(int tag) {
        super();
        setTag(tag);
    }

    /**
     * Assigns both fields directly, so no range check applies here.
     */
    public TLV(int tag, int length) {
        super();
        this.tag = tag;
        this.length = length;
    }

    /**
     * Returns the encoded size of this node, 4 header bytes plus content, and stores the content
     * size in length. Example: children with 3-byte and 5-byte values return 7 and 9, so this
     * node's length becomes 16 and the call returns 20. A content size above 65535 makes setLength
     * throw.
     */
    public int calcLength() {
        int len = 0;

        if (children != null) {
            for (TLV t : children) {
                len += t.calcLength();
            }
            setLength(len);
            return 4 + len;
        } else if (value != null) {
            len += value.length;
            setLength(len);
            return 4 + len;
        }
        // With neither children nor value, length is 0 and the encoded size is 4.
        setLength(len);
        return 4 + len;
    }

    /**
     * Reads the tag, the length, then exactly length bytes. Any failure, including running out of
     * input, surfaces as a MessageException wrapping the cause. The raw value is kept even when
     * children are parsed from it.
     */
    public void decode(ByteArray bArray) throws MessageException {
        try {
            tag = bArray.readUINT16();
            length = bArray.readUINT16();

            value = new byte[length];
            for (int i = 0; i < length; i++) {
                value[i] = bArray.readByte();
            }

            // Recurses through nested containers, because each child's decode calls this again for
            // its own tag.
            decodeValueIntoChildren();
        } catch (Exception e) {
            throw new MessageException(e);
        }
    }

    /**
     * Works only for container tags; for other tags children is left as it was. Children are
     * parsed from the stored value until its bytes are used up, and any exception from parsing a
     * child is wrapped in MessageException.
     */
    public void decodeValueIntoChildren() throws MessageException {

        if (isDirectory()) {
            try {
                ByteArray bArray = new ByteArray(value);
                // Reuses an existing list after clearing it, so repeated decodes do not pile up
                // children.
                if (children == null) {
                    children = new ArrayList<>();
                } else {
                    children.clear();
                }

                while (!bArray.end()) {
                    TLV tlv = new TLV();
                    tlv.decode(bArray);
                    children.add(tlv);
                }
            } catch (Exception e) {
                throw new MessageException(e);
            }
        }
    }

    protected void encode(ByteArray buf) {
        // Refreshes length for this node and every descendant, so the header written next matches
        // the current content.
        calcLength();

        buf.writeUINT16(tag);
        buf.writeUINT16(length);

        // Children take precedence: value bytes are not written when a child list exists.
        if (children != null) {
            for (TLV t : children) {
                t.encode(buf);
            }
        } else if (value != null) {
            buf.write(value, value.length);
        }
    }

    public byte[] encode() {
        calcLength();

        // Sizes the buffer from the length just computed: 4 header bytes plus content.
        byte[] buf = new byte[4 + length];

        encode(new ByteArray(buf));

        return buf;
    }

    /**
     * Writes only the content, without this node's own tag and length; children are still written
     * with their full headers.
     */
    protected void encodeValue(ByteArray buf) {
        calcLength();

        if (children != null) {
            for (TLV t : children) {
                t.encode(buf);
            }
        } else if (value != null) {
            buf.write(value, value.length);
        }
    }

    public byte[] encodeValue() {
        calcLength();
        // Exactly the content size, so a leaf with a 3-byte value yields a 3-byte array.
        byte[] buf = new byte[length];

        encodeValue(new ByteArray(buf));

        return buf;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TLV other = (TLV) obj;
        if (children == null) {
            if (other.children != null)
                return false;
        } else if (!children.equals(other.children))
            return false;
        // length is compared as stored, so two nodes with equal content can differ until
        // calcLength or encode has run on both.
        if (length != other.length)
            return false;
        if (tag != other.tag)
            return false;
        if (!Arrays.equals(value, other.value))
            return false;
        return true;
    }

    /**
     * Searches depth-first in pre-order: this node first, then each child subtree in list order,
     * returning the first match or null. Only parsed or set children are searched, never raw value
     * bytes.
     */
    public TLV findByTag(int tag) {
        if (this.tag == tag) {
            return this;
        } else {
            if (children != null) {
                for (TLV tlv : children) {
                    TLV result = tlv.findByTag(tag);
                    if (result != null) {
                        return result;
                    }
                }

            }
            return null;
        }
    }

    public List<TLV> getChildren() {
        return children;
    }

    public int getLength() {
        return length;
    }

    public int getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    /**
     * For a matching container node this returns its raw value, which may not reflect later
     * changes to its children.
     */
    public byte[] getValueByTag(int tag) {
        TLV tlv = findByTag(tag);
        if (tlv != null) {
            return tlv.getValue();
        } else {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal nodes get equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((children == null) ? 0 : children.hashCode());
        result = prime * result + length;
        result = prime * result + tag;
        result = prime * result + Arrays.hashCode(value);
        return result;
    }

    // Tags whose value holds nested TLV entries
    public boolean isDirectory() {

        // Only these tags are parsed into children by decodeValueIntoChildren; any other tag stays
        // a leaf holding raw value bytes.
        if (tag == 35 ||

        tag == 49 ||

        tag == 33 ||

        tag == 1 ||

        tag == 2 ||

        tag == 1 ||

        tag == 50 ||

        tag == 34 ||

        tag == 3 || tag == 36 ||

        tag == 4 ||

        tag == 44)
            return true;
        else
            return false;
    }

    public void setChildren(List<TLV> children) {
        this.children = children;
    }

    public void setLength(int length) throws IllegalArgumentException {
        // Accepts 0..65535 inclusive; any other value throws and leaves length unchanged.
        if (length >= UINT16_MIN && length <= UNIT16_MAX) {
            this.length = length;
        } else {
            throw new IllegalArgumentException("Length should be a unsigned int 16, range 0~65535");
        }
    }

    public void setTag(int tag) throws IllegalArgumentException {
        if (tag >= UINT16_MIN && tag <= UNIT16_MAX) {
            this.tag = tag;
        } else {
            throw new IllegalArgumentException("Tag should be a unsigned int 16, range 0~65535");
        }
    }

    public void setValue(byte value) {
        // Replaces value with a new one-byte array.
        this.value = new byte[1];
        this.value[0] = value;
    }

    public void setValue(String value) {
        // Uses String.getBytes(), so the bytes follow the platform default charset.
        setValue(value.getBytes());
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public boolean setValueByTag(int tag, String value) {
        return setValueByTag(tag, value.getBytes());
    }

    /**
     * Sets the value on the first node findByTag finds and reports whether one was found. If that
     * node has children, they still take precedence when it is encoded.
     */
    public boolean setValueByTag(int tag, byte[] value) {
        TLV tlv = findByTag(tag);
        if (tlv != null) {
            tlv.setValue(value);
        }
        if (tlv != null)
            return true;
        else
            return false;
    }

    public void setValueUINT16(int value) {
        // Replaces value with a two-byte array, which ByteArray.writeUINT16 fills in place through
        // the wrapper.
        this.value = new byte[2];
        ByteArray array = ByteArray.wrap(this.value);
        array.writeUINT16(value);
    }

    @Override
    public String toString() {
        return "TLV [tag=" + tag + ", length=" + length + ", value=" + Arrays.toString(value)
                + ", children=" + children + "]";
    }

}
