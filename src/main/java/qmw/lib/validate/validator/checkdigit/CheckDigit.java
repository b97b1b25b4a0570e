/*
 * Contract to compute a check digit for a code and to verify codes.
 */
package qmw.lib.validate.validator.checkdigit;

public interface CheckDigit {

    String calculate(String code) throws CheckDigitException;

    boolean isValid(String code);
}
