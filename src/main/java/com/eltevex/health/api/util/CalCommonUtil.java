package com.eltevex.health.api.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Decimal helpers that take numbers as strings. A null or empty operand counts as zero, and
 * results are rounded half-up to the given number of places. Non-numeric text makes the BigDecimal
 * constructor throw NumberFormatException.
 */
public class CalCommonUtil {

	/**
	 * @Title: formatDouble
	 * @Description: 四舍五入取小数点
	 * @param @param doubles
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String formatDouble(Double doubles) {
		// Keeps at most two decimals and drops trailing zeros, so 3.456 gives "3.46" and 2.0 gives
		// "2". The DecimalFormat default rounding is HALF_EVEN.
		DecimalFormat df = new DecimalFormat("####.##");
		String disStr = df.format(doubles);
		if (disStr.equals("0")) {
			disStr = "0";
		}
		return disStr;
	}

	/**
	 * @Title: doAdd
	 * @Description: 相加
	 * @param @param numberOne
	 * @param @param numberTwo
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String doAdd(String numberOne, String numberTwo, int precision) {
		numberOne = numberOne == null || "".equals(numberOne) ? "0" : numberOne;
		numberTwo = numberTwo == null || "".equals(numberTwo) ? "0" : numberTwo;
		BigDecimal bd_a = new BigDecimal(numberOne);
		BigDecimal bd_b = new BigDecimal(numberTwo);
		BigDecimal result = bd_a.add(bd_b);
		// setScale pads as well as rounds, so adding "1" and "2" with precision 2 gives "3.00".
		result = result.setScale(precision, BigDecimal.ROUND_HALF_UP);// 结果保留precision位小数
		return result.toString();
	}

	/**
	 * @Title: doSubtract
	 * @Description: 计算传入的两个参数之间的差值
	 * @param @param numberOne
	 * @param @param numberTwo
	 * @param @param precision
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String doSubtract(String numberOne, String numberTwo, int precision) {
		numberOne = numberOne == null || "".equals(numberOne) ? "0" : numberOne;
		numberTwo = numberTwo == null || "".equals(numberTwo) ? "0" : numberTwo;
		BigDecimal bd_a = new BigDecimal(numberOne);
		BigDecimal bd_b = new BigDecimal(numberTwo);
		BigDecimal result = bd_a.subtract(bd_b);
		result = result.setScale(precision, BigDecimal.ROUND_HALF_UP);// 结果保留precision位小数
		return result.toString();
	}

	/**
	 * @Title: doMultipy
	 * @Description: 计算numberOne*numberTwo的结果
	 * @param @param numberOne
	 * @param @param numberTwo
	 * @param @param precision
	 * @return String
	 * @throws
	 */
	public static String doMultipy(String numberOne, String numberTwo, int precision) {
		numberOne = numberOne == null || "".equals(numberOne) ? "0" : numberOne;
		numberTwo = numberTwo == null || "".equals(numberTwo) ? "0" : numberTwo;
		BigDecimal bd_a = new BigDecimal(numberOne);
		BigDecimal bd_b = new BigDecimal(numberTwo);
		BigDecimal resultMultipy = bd_a.multiply(bd_b).setScale(precision, BigDecimal.ROUND_HALF_UP);
		return resultMultipy.toString();
	}

	/**
	 * @Title: doDivide
	 * @Description: 计算numberOne/numberTwo，除数为空或为0时按1计算
	 * @param @param numberOne
	 * @param @param numberTwo
	 * @param @param precision
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String doDivide(String numberOne, String numberTwo, int precision) {
		numberOne = numberOne == null || "".equals(numberOne) ? "0" : numberOne;
		// A null, empty, "0" or "0.00" divisor becomes 1, so 5 divided by 0 returns "5.00" instead
		// of throwing. Other zero spellings such as "0.0" still throw ArithmeticException.
		numberTwo = numberTwo == null || "".equals(numberTwo) || "0".equals(numberTwo) || "0.00".equals(numberTwo) ? "1" : numberTwo;
		BigDecimal bd_a = new BigDecimal(numberOne);
		BigDecimal bd_b = new BigDecimal(numberTwo);
		BigDecimal resultDivide = bd_a.divide(bd_b, precision, BigDecimal.ROUND_HALF_UP);
		return resultDivide.toString();
	}

	/**
	 * @Title: doCompare
	 * @Description: 比较大小
	 * @param @param numberOne
	 * @param @param numberTwo
	 * @param @return 0 numberOne==numberTwo 1 numberOne>numberTwo -1 numberOne<numberTwo
	 * @return int
	 * @throws
	 */
	public static int doCompare(String numberOne, String numberTwo) {
		numberOne = numberOne == null || "".equals(numberOne) ? "0" : numberOne;
		numberTwo = numberTwo == null || "".equals(numberTwo) ? "0" : numberTwo;
		BigDecimal bd_a = new BigDecimal(numberOne);
		BigDecimal bd_b = new BigDecimal(numberTwo);
		// Returns exactly -1, 0 or 1 because it uses BigDecimal.compareTo; the scale is ignored,
		// so "2.0" equals "2".
		return bd_a.compareTo(bd_b);
	}

	/**
	 * @Title: calGram
	 * @Description: 计算食物含量差值
	 * @param @param _minNum
	 * @param @param _maxNum
	 * @param @param _gram
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String calGram(String _minNum, String _maxNum, String _gram) {
		// Gives zero when the amount is inside the bounds, negative below the minimum and positive
		// above the maximum. With min 10 and max 20, an amount of 7 gives "-3.00", 25 gives
		// "5.00", and 15 gives "0". A null bound skips that side.
		String disGram = "0";
		if (_gram == null || "".equals(_gram)) {
			_gram = "0";
		}
		if (_minNum != null && CalCommonUtil.doCompare(_gram, _minNum) == -1) { // 当该食材含量小于下限时的处理方式
			disGram = CalCommonUtil.doSubtract(_gram, _minNum, 2);
		} else if (_maxNum != null && CalCommonUtil.doCompare(_gram, _maxNum) == 1) { // 当该食材含量大于上限时的处理方式
			disGram = CalCommonUtil.doSubtract(_gram, _maxNum, 2);
		}
		return disGram;
	}

	/**
	 * @Title: calGram
	 * @Description: 计算食物含量差值，差值保留precision位小数
	 * @param @param _minNum
	 * @param @param _maxNum
	 * @param @param _gram
	 * @param @param precision
	 * @return String
	 * @throws
	 */
	public static String calGram(String _minNum, String _maxNum, String _gram, int precision) {
		String disGram = "0";
		if (_gram == null || "".equals(_gram)) {
			_gram = "0";
		}
		if (_minNum != null && CalCommonUtil.doCompare(_gram, _minNum) == -1) { // 低于下限：负的差值
			disGram = CalCommonUtil.doSubtract(_gram, _minNum, precision);
		} else if (_maxNum != null && CalCommonUtil.doCompare(_gram, _maxNum) == 1) { // 高于上限：正的差值
			disGram = CalCommonUtil.doSubtract(_gram, _maxNum, precision);
		}
		return disGram;
	}
}
