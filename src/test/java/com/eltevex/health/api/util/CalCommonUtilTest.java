/*
 * Checks CalCommonUtil's string arithmetic: calGram's distance from a band, division by zero,
 * blanks and nulls taken as zero, and half-up rounding to the scale asked for.
 */
package com.eltevex.health.api.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The decimal rules the plan and analysis screens rest on.
 */
public class CalCommonUtilTest {

	@Test
	public void calGramGivesTheDistanceOutsideTheBand() {
		// Above the band the result is the excess over the top (25 − 20 = 5.00), inside it "0",
		// below it the negative shortfall, with an empty value counted as 0 (0 − 10).
		assertEquals("5.00", CalCommonUtil.calGram("10", "20", "25"));
		assertEquals("0", CalCommonUtil.calGram("10", "20", "15"));
		assertEquals("-10.00", CalCommonUtil.calGram("10", "20", ""));
		assertEquals("0", CalCommonUtil.calGram(null, null, "99"));
		assertEquals("-0.0200", CalCommonUtil.calGram("0.27", "0.33", "0.25", 4));
		assertEquals("0.0700", CalCommonUtil.calGram("0.36", "0.44", "0.51", 4));
	}

	@Test
	public void divisionByZeroDividesByOne() {
		assertEquals("5.00", CalCommonUtil.doDivide("5", "0", 2));
		assertEquals("2.50", CalCommonUtil.doDivide("5", "2", 2));
	}

	@Test
	public void blanksCountAsZeroAndResultsRoundHalfUp() {
		assertEquals("1.0", CalCommonUtil.doAdd(null, "1", 1));
		// 0.25 × 0.5 = 0.125 rounds up to 0.13.
		assertEquals("0.13", CalCommonUtil.doMultipy("0.25", "0.5", 2));
		assertEquals(0, CalCommonUtil.doCompare("2.0", "2"));
		assertEquals(-1, CalCommonUtil.doCompare("", "0.1"));
	}
}
