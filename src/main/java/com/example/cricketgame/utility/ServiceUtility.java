/*
 * Static helpers that give a bounded random integer and swap null for an empty string.
 */
package com.example.cricketgame.utility;

import java.util.Random;

/**
 * Small helpers for building the payment request.
 */
public class ServiceUtility {

    private static final Random random = new Random();

    /** A random number from min to max, both included. */
    public static Integer randInt(int min, int max) {
        // nextInt(max - min + 1) gives 0 to max - min, and adding min shifts that range; for
        // example, randInt(1, 6) yields 1 to 6.
        return random.nextInt((max - min) + 1) + min;
    }

    /** The value itself, or an empty string for null. */
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }
}
