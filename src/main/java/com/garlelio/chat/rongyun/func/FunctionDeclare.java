/*
 * Generic callback interfaces taking one to four arguments. The Consumer kinds return nothing and
 * the Predicate kinds return a boolean, so a lambda with the matching number of parameters can be
 * passed where one is expected.
 */
package com.garlelio.chat.rongyun.func;

/**
 * @className FunctionDeclare
 * @classDescription 函数式接口声明，供lamda表达式传入回调
 */
public class FunctionDeclare {

    public interface ConsumerOne<T> {
        void accept(T t);
    }

    public interface ConsumerTwo<T, R> {
        void accept(T t, R r);
    }

    public interface ConsumerThree<T, R, V> {
        void accept(T t, R r, V v);
    }

    public interface ConsumerFour<T, R, V, W> {
        void accept(T t, R r, V v, W w);
    }

    public interface PredicateOne<T> {
        boolean test(T t);
    }

    public interface PredicateTwo<T, R> {
        boolean test(T t, R r);
    }

    public interface PredicateThree<T, R, V> {
        boolean test(T t, R r, V v);
    }

    public interface PredicateFour<T, R, V, W> {
        boolean test(T t, R r, V v, W w);
    }
}
