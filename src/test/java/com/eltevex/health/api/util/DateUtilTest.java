/*
 * Checks DateUtil's date comparisons, hour-only time windows, inclusive day counts and day
 * arithmetic in a given pattern.
 */
package com.eltevex.health.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rules that plan periods and reminders rest on.
 */
public class DateUtilTest {

	@Test
	public void compareToEquesDateIncludesTheSameDay() {
		// compareToEquesDate is true when the first date is on or before the second, compareToDate
		// only when strictly before, and an unparsable date gives false.
		assertTrue(DateUtil.compareToEquesDate("2024-01-01", "2024-01-01", "yyyy-MM-dd"));
		assertFalse(DateUtil.compareToEquesDate("2024-01-02", "2024-01-01", "yyyy-MM-dd"));
		assertFalse(DateUtil.compareToDate("2024-01-01", "2024-01-01", "yyyy-MM-dd"));
		assertFalse(DateUtil.compareToEquesDate("not a date", "2024-01-01", "yyyy-MM-dd"));
	}

	@Test
	public void compareToEquesTimerComparesHoursOnly() {
		assertTrue(DateUtil.compareToEquesTimer("08:00", "08:30", "08:59"));
		assertFalse(DateUtil.compareToEquesTimer("08:00", "09:00", "10:00"));
	}

	@Test
	public void getDateCountsBothEnds() {
		assertEquals(3, DateUtil.getDate("2024-01-01", "2024-01-03"));
		// 2024 is a leap year, so February 28 plus 2 days is March 1.
		assertEquals("2024-03-01", DateUtil.getEndTimeByDay("2024-02-28", 2));
	}

	@Test
	public void getEndTimeByDayReadsAndWritesTheGivenFormat() {
		assertEquals("01/01/2025", DateUtil.getEndTimeByDay("31/12/2024", 1, "dd/MM/yyyy"));
	}
}
