// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The project only holds this handle's type.
package com.tencent.tauth;

public class Tencent {
}
