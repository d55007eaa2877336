package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Builds node trees from layout XML. A tag names a node class: a simple name is looked up in
 * this package, a dotted name is taken as it is; each class needs a (Context, AttributeSet)
 * constructor.
 */
public class ADLayoutInflater {
    private static final String TAG_MERGE = "merge";
    private static final Class<?>[] sConstructorSignature = new Class[]{Context.class, AttributeSet.class};
    private static final HashMap<String, Constructor<? extends ADNode>> sConstructorMap =
            new HashMap<String, Constructor<? extends ADNode>>();

    private final Context mContext;

    protected ADLayoutInflater(Context context) {
        mContext = context;
    }

    public static ADLayoutInflater from(Context context) {
        return new ADLayoutInflater(context);
    }

    public Context getContext() {
        return mContext;
    }

    public ADNode inflate(int resource, ADNodeGroup root) {
        XmlResourceParser parser = mContext.getResources().getLayout(resource);
        try {
            return inflate(parser, root);
        } finally {
            parser.close();
        }
    }

    /**
     * Inflates the layout and adds its top node, or the children of a merge tag, to root.
     *
     * @return root when given, else the top node.
     */
    public ADNode inflate(XmlPullParser parser, ADNodeGroup root) {
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the first element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            final String name = parser.getName();
            if (TAG_MERGE.equals(name)) {
                if (root == null) {
                    throw new InflateException("<merge /> can be used only with a valid ADNodeGroup root");
                }
                rInflate(parser, root, attrs);
                return root;
            }
            final ADNode temp = createNode(name, attrs);
            if (temp instanceof ADNodeGroup) {
                rInflate(parser, (ADNodeGroup) temp, attrs);
            }
            if (root != null) {
                root.addView(temp, root.generateLayoutParams(attrs));
                return root;
            }
            return temp;
        } catch (XmlPullParserException e) {
            throw new InflateException(e.getMessage(), e);
        } catch (IOException e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
    }

    private void rInflate(XmlPullParser parser, ADNodeGroup parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        final int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            final ADNode node = createNode(parser.getName(), attrs);
            if (node instanceof ADNodeGroup) {
                rInflate(parser, (ADNodeGroup) node, attrs);
            }
            parent.addView(node, parent.generateLayoutParams(attrs));
        }
    }

    ADNode createNode(String name, AttributeSet attrs) {
        final String className = name.indexOf('.') == -1 ? ADNode.class.getPackage().getName() + "." + name : name;
        try {
            Constructor<? extends ADNode> constructor = sConstructorMap.get(className);
            if (constructor == null) {
                Class<? extends ADNode> clazz = mContext.getClassLoader().loadClass(className).asSubclass(ADNode.class);
                constructor = clazz.getConstructor(sConstructorSignature);
                constructor.setAccessible(true);
                sConstructorMap.put(className, constructor);
            }
            return constructor.newInstance(mContext, attrs);
        } catch (Exception e) {
            throw new InflateException(attrs.getPositionDescription() + ": Error inflating class " + className, e);
        }
    }
}
