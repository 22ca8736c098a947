// Stand-in for a Cast listener of Google Play services (obfuscated name s7_2).
package com.google.android.gms.internal.cast;

public interface s7_2 {
}
