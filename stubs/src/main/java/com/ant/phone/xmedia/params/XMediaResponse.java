/*
 * Stand-in for the xmedia engine SDK's answer (com.ant.phone.xmedia, the maker's native engine that the
 * build cannot have). Only the members the project calls: the classification results.
 */
package com.ant.phone.xmedia.params;

import java.util.List;

public class XMediaResponse {
    public List<XMediaClassifyResult> mResult;
}
