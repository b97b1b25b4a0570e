/*
 * Decimal arithmetic on numeric strings using BigDecimal. Null or empty inputs are replaced by a
 * default, the result is computed exactly, then rounded half-up to len decimal places and returned
 * as a string. Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
 * calGram builds on doCompare and doSubtract to report how far a value lies outside a range.
 */
package qmw.lib.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalCommonUtil {
	/**
	 * Formats with at most two decimals and no grouping, using DecimalFormat's default half-even
	 * rounding: 3.456 gives "3.46" and 2.0 gives "2".
	 */
	public static String formatDouble(Double number) {
		DecimalFormat df = new DecimalFormat("####.##");
		String distanceStr = df.format(number);
		if (distanceStr.equals("0")) {
			distanceStr = "0";
		}
		return distanceStr;
	}

	public static String doAdd(String valueA, String valueB, int len) {
		String tmpA = "0", tmpB = "0";
		if (valueA != null && !"".equals(valueA)) {
			tmpA = valueA;
		}
		if (valueB != null && !"".equals(valueB)) {
			tmpB = valueB;
		}
		BigDecimal bigA = new BigDecimal(tmpA);
		BigDecimal bigB = new BigDecimal(tmpB);
		BigDecimal bigC = bigA.add(bigB);
		// For example, adding "1.005" and "2" with len 2 gives 3.005, which rounds half-up to
		// "3.01".
		bigC = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
		return bigC.toString();
	}

	public static String doSubtract(String valueA, String valueB, int len) {
		String tmpA = "0", tmpB = "0";
		if (valueA != null && !"".equals(valueA)) {
			tmpA = valueA;
		}
		if (valueB != null && !"".equals(valueB)) {
			tmpB = valueB;
		}
		BigDecimal bigA = new BigDecimal(tmpA);
		BigDecimal bigB = new BigDecimal(tmpB);
		BigDecimal bigC = bigA.subtract(bigB);
		bigC = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
		return bigC.toString();
	}

	public static String doMultipy(String valueA, String valueB, int len) {
		String tmpA = "0", tmpB = "0";
		if (valueA != null && !"".equals(valueA)) {
			tmpA = valueA;
		}
		if (valueB != null && !"".equals(valueB)) {
			tmpB = valueB;
		}
		BigDecimal bigA = new BigDecimal(tmpA);
		BigDecimal bigB = new BigDecimal(tmpB);
		BigDecimal bigC = bigA.multiply(bigB).setScale(len,
				BigDecimal.ROUND_HALF_UP);
		return bigC.toString();
	}

	public static String doDivide(String valueA, String valueB, int len) {
		// The divisor defaults to 1, and the literal strings "0" and "0.00" are also replaced by
		// 1. So dividing "10" by "0" with len 2 returns "10.00".
		String tmpA = "0", tmpB = "1";
		if (valueA != null && !"".equals(valueA)) {
			tmpA = valueA;
		}
		if (valueB != null && !"".equals(valueB) && !"0".equals(valueB)
				&& !"0.00".equals(valueB)) {
			tmpB = valueB;
		}
		BigDecimal bigA = new BigDecimal(tmpA);
		BigDecimal bigB = new BigDecimal(tmpB);
		BigDecimal bigC = bigA.divide(bigB, len, BigDecimal.ROUND_HALF_UP);
		return bigC.toString();
	}

	public static int doCompare(String valueA, String valueB) {
		String tmpA = "0", tmpB = "0";
		if (valueA != null && !"".equals(valueA)) {
			tmpA = valueA;
		}
		if (valueB != null && !"".equals(valueB)) {
			tmpB = valueB;
		}
		BigDecimal bigA = new BigDecimal(tmpA);
		BigDecimal bigB = new BigDecimal(tmpB);

		// Compares by numeric value and ignores scale, so "2.0" and "2" compare as 0.
		return bigA.compareTo(bigB);
	}
	/**
	 * 主要用于活动食物克数的 
	 * @param min
	 * @param max
	 * @param number
	 */
	public static String calGram(String min,String max,String number){
		String rs = "0";
		
		if(number == null || "".equals(number)){
			number = "0";
		}
		
		// A value below min gives a negative shortfall: number "80" with min "100" returns
		// "-20.00". A value above max gives the positive excess. A value in range, or with both
		// bounds null, keeps "0".
		if(min != null &&  CalCommonUtil.doCompare(number, min) == -1){
			rs = CalCommonUtil.doSubtract(number, min, 2);
		}else if(max != null &&  CalCommonUtil.doCompare(number, max) == 1){
			rs = CalCommonUtil.doSubtract(number, max, 2);
		}
		
		return rs;
	}

}
