// Stand-in for the message blob of a phone maker's push SDK (outside SDK). The project only passes
// it along.
package com.xiaomi.slim;

public class b {
}
