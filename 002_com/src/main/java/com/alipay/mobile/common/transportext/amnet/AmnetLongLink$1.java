/*
 * Empty class in the long-link package, with no fields or methods.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$1 {
}
