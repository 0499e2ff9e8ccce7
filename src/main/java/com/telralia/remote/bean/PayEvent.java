/*
 * Carries a single int flag as a public mutable field.
 */
package com.telralia.remote.bean;

public class PayEvent {
    public int flag;
}
