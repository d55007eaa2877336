/*
 * Models one parsed XML element as a tree node with its name, its attributes in source order, its
 * child nodes and its text. It also builds the string key that XmlParserTool uses to index
 * elements. Each node is created while the pull parser sits on a start tag and adds itself to its
 * parent's child list, so the tree grows in document order.
 */
package com.alipay.android.phone.easyab.core.xml;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public class XmlNode {
    public static final String delimiter = "-";
    final Map attrs;
    final List children;
    final String name;
    public final XmlNode parent;
    public String text;

    /**
     * Must be called while the parser is on a start tag, because the name and attributes are read
     * from the current event. A null parent makes this node a root.
     */
    XmlNode(XmlPullParser xmlPullParser, XmlNode xmlNode) {
        this.parent = xmlNode;
        this.name = xmlPullParser.getName();
        this.attrs = new LinkedHashMap();
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            this.attrs.put(xmlPullParser.getAttributeName(i), xmlPullParser.getAttributeValue(i));
        }
        this.children = new ArrayList();
        if (xmlNode != null) {
            xmlNode.children.add(this);
        }
    }

    public boolean checkAttr(String str, String str2) {
        // The containsKey check stops a missing attribute from matching a null expected value,
        // since TextUtils.equals treats two nulls as equal.
        return this.attrs.containsKey(str) && TextUtils.equals((CharSequence) this.attrs.get(str), str2);
    }

    public String getAttr(String str) {
        return (String) this.attrs.get(str);
    }

    public XmlNode getFirstChildByName(String str) {
        if (this.children != null && !this.children.isEmpty()) {
            for (XmlNode xmlNode : (List<XmlNode>) this.children) {
                if (TextUtils.equals(xmlNode.name, str)) {
                    return xmlNode;
                }
            }
        }
        return null;
    }

    /** Builds a key from the node name followed by all attribute values, joined with "-". */
    public String getIdentify() {
        // Example: <item id="a" type="b"> gives "item-a-b". With no attributes the key is just the
        // name, and because attributes keep parser order, the key depends on their order in the
        // source.
        String str = this.name;
        for (Map.Entry entry : (Set<Map.Entry>) this.attrs.entrySet()) {
            str = str + "-" + ((String) entry.getValue());
        }
        return str;
    }

    public String getName() {
        return this.name;
    }

    public void setInnerText(String str) {
        this.text = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<" + this.name);
        for (Map.Entry entry : (Set<Map.Entry>) this.attrs.entrySet()) {
            sb.append(" " + entry.getKey() + "=\"" + entry.getValue() + "\"");
        }
        // A node without children is written in self-closing form, and the text field is not part
        // of the output.
        if (this.children.size() == 0) {
            sb.append("/>");
        } else {
            sb.append(">");
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                sb.append(((XmlNode) it.next()).toString());
            }
            sb.append("</" + this.name + ">");
        }
        return sb.toString();
    }
}
