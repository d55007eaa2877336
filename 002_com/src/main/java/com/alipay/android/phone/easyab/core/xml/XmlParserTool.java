/*
 * Parses an XML string once, at construction, into a map from each element's identify key to its
 * XmlNode, then answers lookups by element name or by key plus attribute values. parseXML walks
 * the pull-parser events while a stack of keys tracks the open elements, so each new node gets the
 * node on top of the stack as its parent. valid records whether parsing succeeded, and on a parse
 * or IO error the map is cleared so that lookups return null.
 */
package com.alipay.android.phone.easyab.core.xml;

import android.text.TextUtils;
import android.util.Xml;

import com.alipay.mobile.bqcscanservice.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserTool {
    public static final String TAG = "XmlParserTool";
    private Stack parseStack;
    /**
     * Elements that share a name and attribute values also share a key, so the later one replaces
     * the earlier one here, though both stay in their parents' child lists.
     */
    private Map xmlElementsMap = new HashMap();
    public boolean valid;

    public XmlParserTool(String str) {
        this.parseStack = new Stack();
        // Null or empty input leaves valid false and the map empty, and no parsing is done.
        if (TextUtils.isEmpty(str)) {
            this.valid = false;
            return;
        }
        XmlPullParser xmlPullParserNewPullParser = Xml.newPullParser();
        StringReader stringReader = new StringReader(str);
        try {
            xmlPullParserNewPullParser.setInput(stringReader);
            this.parseStack.empty();
            parseXML(xmlPullParserNewPullParser);
            this.valid = true;
        } catch (XmlPullParserException e) {
            Logger.e(TAG, "New XmlParserTool Error", e);
            this.xmlElementsMap.clear();
            this.valid = false;
        } catch (IOException e2) {
            Logger.e(TAG, "XmlParserTool Got IO Error", e2);
            this.xmlElementsMap.clear();
            this.valid = false;
        }
    }

    private XmlNode getNodeByIdentify(String str) {
        return (XmlNode) this.xmlElementsMap.get(str);
    }

    /** Walks the document, indexing every element by its identify key; the stack tracks open elements. */
    private void parseXML(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        XmlNode nodeByIdentify;
        while (true) {
            // The event codes follow XmlPullParser: 0 is start document, 1 end document, 2 start
            // tag, 3 end tag and 4 text. Any other code ends the walk without an error.
            int eventType = xmlPullParser.getEventType();
            if (eventType != 1) {
                if (eventType == 0) {
                    xmlPullParser.next();
                } else if (eventType != 2) {
                    if (eventType != 3) {
                        if (eventType == 4) {
                            // Text goes to the element on top of the stack. Each text event
                            // overwrites the one before, so only the last text run inside an
                            // element is kept.
                            getNodeByIdentify((String) this.parseStack.lastElement()).setInnerText(xmlPullParser.getText());
                            xmlPullParser.next();
                        } else {
                            return;
                        }
                    } else {
                        this.parseStack.pop();
                        xmlPullParser.next();
                    }
                } else {
                    // An empty stack means this start tag is the root, so the node gets no parent.
                    if (this.parseStack.isEmpty()) {
                        nodeByIdentify = null;
                    } else {
                        nodeByIdentify = getNodeByIdentify((String) this.parseStack.lastElement());
                    }
                    XmlNode xmlNode = new XmlNode(xmlPullParser, nodeByIdentify);
                    this.xmlElementsMap.put(xmlNode.getIdentify(), xmlNode);
                    // The stack holds keys rather than nodes, so the parent of the next child is
                    // found again through the map.
                    this.parseStack.push(xmlNode.getIdentify());
                    xmlPullParser.next();
                }
            } else {
                // Reaching the end of the document while elements are still open is reported as a
                // parse error.
                if (this.parseStack.isEmpty()) {
                    return;
                }
                throw new XmlPullParserException("parse error, not close");
            }
        }
    }

    /**
     * Matches keys that start with the name plus "-", so only elements with at least one attribute
     * are found. For example, "item" finds "item-a-b" but not a bare "item" key. Returns null
     * rather than an empty list when nothing matches, and the order follows HashMap iteration.
     */
    public List getNodesByName(String str) {
        List arrayList;
        if (this.xmlElementsMap.isEmpty()) {
            arrayList = null;
        } else {
            List arrayList2 = new ArrayList();
            for (String str2 : (Set<String>) this.xmlElementsMap.keySet()) {
                if (str2.startsWith(str + XmlNode.delimiter)) {
                    arrayList2.add(this.xmlElementsMap.get(str2));
                }
            }
            if (arrayList2.isEmpty()) {
                arrayList = null;
            } else {
                arrayList = arrayList2;
            }
        }
        return arrayList;
    }

    /**
     * Finds the node by its full identify key, then requires every entry of map to equal an
     * attribute of that node. A null or empty map accepts the node, and the first mismatch stops
     * the check and yields null.
     */
    public XmlNode getSpecNodeByName(String str, Map map) {
        boolean zCheckAttr;
        XmlNode xmlNode = (XmlNode) this.xmlElementsMap.get(str);
        if (xmlNode == null) {
            return null;
        }
        if (map != null) {
            Iterator it = map.keySet().iterator();
            zCheckAttr = true;
            while (it.hasNext()) {
                String str2 = (String) it.next();
                zCheckAttr = xmlNode.checkAttr(str2, (String) map.get(str2));
                if (!zCheckAttr) {
                    break;
                }
            }
        } else {
            zCheckAttr = true;
        }
        if (!zCheckAttr) {
            xmlNode = null;
        }
        return xmlNode;
    }
}
