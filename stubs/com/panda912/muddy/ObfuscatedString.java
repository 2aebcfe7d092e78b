/*
 * Stand-in for the outside string-hiding library's ObfuscatedString (not served by any registry
 * here). It does not decode: toString() gives an opaque placeholder made from the array, a minus
 * sign and the digits of a non-negative int, distinct per array.
 */
package com.panda912.muddy;

import java.util.Arrays;

public class ObfuscatedString {
    private final long[] array;

    public ObfuscatedString(long[] array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "-" + (Arrays.hashCode(array) & Integer.MAX_VALUE);
    }
}
