/*
 * Holds the integer IDs of the app's XML resources, so they can be referenced by ID rather than by
 * file path.
 */
package com.garvarel.sj;

public final class R$xml {
    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082689;

    private R$xml() {}
}
