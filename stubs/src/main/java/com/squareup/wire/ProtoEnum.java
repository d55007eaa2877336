// Stand-in for the Wire protobuf runtime that the app's PB messages were made for, which decodes
// through fillTagValue; not the served wire-runtime, whose decoder needs builders.
// An enum of a PB message: getValue() is the number written on the wire.
package com.squareup.wire;

public interface ProtoEnum {
    int getValue();
}
