/*
 * Stand-in for one classification of the xmedia engine SDK (com.ant.phone.xmedia, the maker's native
 * engine that the build cannot have). Only the members the project calls: a label and its confidence.
 */
package com.ant.phone.xmedia.params;

public class XMediaClassifyResult {
    public String mLabel;
    public float mConfidence;
}
