/*
 * Stand-in for the Tencent QQ SDK com.tencent.connect (not served by any registry): the QQ user
 * info object. The app only declares a field of this type.
 */
package com.tencent.connect;

public class UserInfo {
}
