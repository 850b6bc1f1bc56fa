/*
 * An immutable pair of two values, read through its public final fields.
 */
package com.garlelio.chat.utils;

public class TwoTuple<A, B> {
    public final A first;
    public final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
