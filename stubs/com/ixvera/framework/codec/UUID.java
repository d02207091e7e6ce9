// Stand-in for the platform's UUID: a new random id as 32 hex characters.
package com.ixvera.framework.codec;

public class UUID {

    public static String randomUUID() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

}
