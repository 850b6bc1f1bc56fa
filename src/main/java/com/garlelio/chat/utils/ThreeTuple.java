/*
 * Extends TwoTuple with a third value, stored in a public final field after the first two values
 * are passed to the superclass constructor.
 */
package com.garlelio.chat.utils;

public class ThreeTuple<A,B,C> extends TwoTuple<A, B> {
    public final C third;

    public ThreeTuple(A first, B second,C third) {
        super(first,second);
        this.third = third;
    }
}
