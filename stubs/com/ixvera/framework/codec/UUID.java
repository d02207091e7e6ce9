// Stand-in for the platform's UUID.
package com.ixvera.framework.codec;

public class UUID {

    public static String randomUUID() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

}
