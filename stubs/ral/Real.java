/*
 * Stand-in for the ral.Real floating-point library, which no registry here serves.
 * Written from the calls in cbMIDlet.java, with only the members that it calls.
 * Like the library, a Real is a register that each call changes in place. The value
 * is held exactly, as a fraction of two BigIntegers; sin, cos, tan, atan and acos
 * go through java.lang.Math.
 */
package ral;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public class Real {

    public static class NumberFormat {
        public int base = 10;
    }

    private BigInteger num = BigInteger.ZERO;
    private BigInteger den = BigInteger.ONE;

    public Real() {
    }

    public Real(int a) {
        assign(a);
    }

    public Real(String a) {
        set(new BigDecimal(a));
    }

    public void assign(Real a) {
        num = a.num;
        den = a.den;
    }

    public void assign(int a) {
        num = BigInteger.valueOf(a);
        den = BigInteger.ONE;
    }

    public void add(Real a) {
        set(num.multiply(a.den).add(a.num.multiply(den)), den.multiply(a.den));
    }

    public void sub(Real a) {
        set(num.multiply(a.den).subtract(a.num.multiply(den)), den.multiply(a.den));
    }

    public void mul(Real a) {
        set(num.multiply(a.num), den.multiply(a.den));
    }

    public void div(Real a) {
        // This stub throws here; ral.Real instead gives infinity or NaN for a zero divisor.
        if (a.num.signum() == 0) {
            throw new ArithmeticException("division by zero");
        }
        set(num.multiply(a.den), den.multiply(a.num));
    }

    public void neg() {
        num = num.negate();
    }

    public void sin() {
        set(new BigDecimal(Math.sin(toDouble())));
    }

    public void cos() {
        set(new BigDecimal(Math.cos(toDouble())));
    }

    public void tan() {
        set(new BigDecimal(Math.tan(toDouble())));
    }

    public void atan() {
        set(new BigDecimal(Math.atan(toDouble())));
    }

    //XXX an argument that rounding pushed just past 1 or -1 is taken as 1 or -1
    public void acos() {
        set(new BigDecimal(Math.acos(Math.max(-1.0, Math.min(1.0, toDouble())))));
    }

    public int toInteger() {
        return num.divide(den).intValue();
    }

    public boolean greaterEqual(Real a) {
        return compare(a) >= 0;
    }

    public boolean lessEqual(Real a) {
        return compare(a) <= 0;
    }

    public boolean lessThan(Real a) {
        return compare(a) < 0;
    }

    //XXX plain decimal, at most 16 significant digits, no exponent, no trailing zeros
    public String toString(NumberFormat format) {
        // The format argument is ignored here; ral.Real formats by its fields, such as base.
        return toBigDecimal(new MathContext(16)).stripTrailingZeros().toPlainString();
    }

    private int compare(Real a) {
        return num.multiply(a.den).compareTo(a.num.multiply(den));
    }

    private double toDouble() {
        return toBigDecimal(MathContext.DECIMAL128).doubleValue();
    }

    private BigDecimal toBigDecimal(MathContext context) {
        return new BigDecimal(num).divide(new BigDecimal(den), context);
    }

    private void set(BigDecimal value) {
        if (value.scale() > 0) {
            set(value.unscaledValue(), BigInteger.TEN.pow(value.scale()));
        } else {
            set(value.toBigInteger(), BigInteger.ONE);
        }
    }

    private void set(BigInteger n, BigInteger d) {
        if (d.signum() < 0) {
            n = n.negate();
            d = d.negate();
        }
        BigInteger g = n.gcd(d);
        num = n.divide(g);
        den = d.divide(g);
    }
}
