// Stand-in for a Cast feature of Google Play services (obfuscated name u1): a() is its number.
package com.google.android.gms.internal.cast;

public class u1 {
    private final int number;

    public u1(int number) {
        this.number = number;
    }

    public int a() {
        return number;
    }
}
