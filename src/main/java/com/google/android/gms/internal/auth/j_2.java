/*
 * u throws IllegalStateException and j throws IllegalArgumentException when the given condition is
 * false; neither exception carries a message.
 */
package com.google.android.gms.internal.auth;

/** Preconditions: u checks state, j an argument. */
public final class j_2 {
    public static void u(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
