/*
 * Tests whether a double is a finite whole number. NaN and infinities give false and zero gives
 * true; otherwise the number of significand bits below the binary point must be zero.
 */
package mathutil;

public final class NormalDoubles {
    public static final int ZERO_EXPONENT;

    static {
        ZERO_EXPONENT = 0;
        Math.log(2.0d);
    }

    public static boolean isNormal(double d) {
        boolean finite;
        if (Math.getExponent(d) <= 1023) {
            finite = true;
        } else {
            finite = false;
        }
        if (finite) {
            if (d == 0.0d) {
                return true;
            }
            boolean isNormal;
            if (Math.getExponent(d) <= 1023) {
                isNormal = true;
            } else {
                isNormal = false;
            }
            if (!isNormal) {
                throw new IllegalArgumentException("not a normal value");
            }
            // significand bits, with the implicit leading bit for non-subnormal values
            long significand = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
            // The lowest set significand bit must not lie below the binary point. For 2.5,
            // exponent 1 and lowest bit 50 give 52-50=2 > 1, so false; 3.0 gives 52-51=1, so true.
            // Subnormals always give false.
            if (52 - Long.numberOfTrailingZeros(Math.getExponent(d) == -1023 ? significand << 1 : 0x10000000000000L | significand)
                    <= Math.getExponent(d)) {
                return true;
            }
        }
        return false;
    }
}
