package qmw.lib.validator.routines.checkdigit;

/**
 * <p>Check Digit routines (generate and validate).</p>
 */
public interface CheckDigit {

    /**
     * Validate the check digit of a code.
     *
     * @param code the code to validate
     * @return <code>true</code> if valid, otherwise <code>false</code>
     */
    public boolean isValid(String code);

    /**
     * Calculate the check digit for the specified code.
     *
     * @param code the code to calculate the check digit on
     * @return the calculated check digit
     * @throws CheckDigitException if an error occurs calculating the check digit
     *   for the specified code
     */
    public String calculate(String code)
        throws CheckDigitException;

}
