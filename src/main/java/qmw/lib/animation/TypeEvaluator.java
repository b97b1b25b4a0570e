/*
 * Computes a T lying a given fraction between a start and end value.
 */
package qmw.lib.animation;

public interface TypeEvaluator<T> {
    public T evaluate(float fraction, T startValue, T endValue);
}
