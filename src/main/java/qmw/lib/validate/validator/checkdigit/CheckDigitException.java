package qmw.lib.validate.validator.checkdigit;

/**
 * 校验位计算出错时由 {@link CheckDigit#calculate(String)} 抛出。
 */
public class CheckDigitException extends Exception {

	/**
	 * Fixed so serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = 1L;
}
