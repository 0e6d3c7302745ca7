/*
 * Builds an avatar URL by appending the uid and ".png" to a fixed base, so uid 42 ends in
 * "42.png".
 */
package com.jaltanex.bangbang.views;

public class AvatarUrls {
    public static String urlFor(int uid) {
        StringBuffer buffer = new StringBuffer("http://pic.example/p/");
        buffer.append(uid).append(".png");
        return buffer.toString();
    }
}
