/*
 * Declares an empty, package-private class with no members.
 */
package com.alipay.mobile.appstoreapp.download;

final class DownloadPlaceholder {
}
