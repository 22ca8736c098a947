package com.garvarel.sj.utils;

/**
 * Declares no members and holds no state of its own.
 */
public class Placeholder {
}
