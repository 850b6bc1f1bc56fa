/*
 * Stores up to four values of independent types and applies a caller-supplied FunctionDeclare
 * consumer or predicate to them, so a lambda can receive values bundled earlier. The constructors
 * chain, each adding one value, and the accept and test overloads pass the stored values in the
 * order t, r, v, w.
 */
package com.garlelio.chat.rongyun;

import com.garlelio.chat.rongyun.func.FunctionDeclare;

/**
 * @className LamdaConsumerHelper
 * @classDescription 给消费者接口的封装参数类，可辅助封装其需要的参数，适用于lamda表达式消费掉办调用的接口
 */
public class LamdaConsumerHelper<
        T,
        R,
        V,
        W> {

    /**
     * A value not given to a constructor stays null. For example, a helper built with (a, b) calls
     * a three-argument accept consumer with a, b, null.
     */
    private T t;

    private R r;

    private V v;

    private W w;

    public LamdaConsumerHelper(T t) {
        this.t = t;
    }

    public LamdaConsumerHelper(T t, R r) {
        this(t);
        this.r = r;
    }

    public LamdaConsumerHelper(T t, R r, V v) {
        this(t, r);
        this.v = v;
    }

    public LamdaConsumerHelper(T t, R r, V v, W w) {
        this(t, r, v);
        this.w = w;
    }

    public void accept(FunctionDeclare.ConsumerOne<T> c) {
        c.accept(t);
    }

    public void accept(FunctionDeclare.ConsumerTwo<T, R> c) {
        c.accept(t, r);
    }

    public void accept(FunctionDeclare.ConsumerThree<T, R, V> c) {
        c.accept(t, r, v);
    }

    public void accept(FunctionDeclare.ConsumerFour<T, R, V, W> c) {
        c.accept(t, r, v, w);
    }

    public boolean test(FunctionDeclare.PredicateOne<T> predicate) {
        return predicate.test(this.t);
    }

    public boolean test(FunctionDeclare.PredicateTwo<T, R> predicate) {
        return predicate.test(this.t, r);
    }

    public boolean test(FunctionDeclare.PredicateThree<T, R, V> predicate) {
        return predicate.test(this.t, r, v);
    }

    public boolean test(FunctionDeclare.PredicateFour<T, R, V, W> predicate) {
        return predicate.test(this.t, r, v, w);
    }

}
