/*
 * Declares one call that opens an XML pull parser for a template model.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import com.lorrezo.android.mist.api.TemplateModel;

import org.xmlpull.v1.XmlPullParser;

interface Parser {
      XmlPullParser openXmlResourceParser(TemplateModel model);
}
