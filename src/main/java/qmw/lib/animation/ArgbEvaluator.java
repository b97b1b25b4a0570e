/*
 * Blends two colours packed as ARGB ints: it splits each into four 8-bit channels, interpolates
 * each channel linearly and packs the results back into one int.
 */
package qmw.lib.animation;

public class ArgbEvaluator implements TypeEvaluator {

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		// Both values must be Integers, or the cast throws ClassCastException.
		int startInt = (Integer)startValue;
        // Alpha is masked like the other channels. The << 24 below keeps only its low byte.
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer)endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // At fraction 0.5, red going from 0 to 255 gives 0 + (int)127.5 = 127, since the cast
        // truncates.
        return (int)((startA + (int)(fraction * (endA - startA))) << 24) |
                (int)((startR + (int)(fraction * (endR - startR))) << 16) |
                (int)((startG + (int)(fraction * (endG - startG))) << 8) |
                (int)((startB + (int)(fraction * (endB - startB))));		
	}

}
