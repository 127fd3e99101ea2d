/*
 * Long arithmetic that handles overflow and rounding: division under a chosen RoundingMode, a
 * greatest common divisor of non-negative values by the binary method, and multiplication that
 * clamps to the long range instead of wrapping. The methods are static and share no state.
 */
package mathutil;

import com.google.common.base.Preconditions;

import java.math.RoundingMode;
import java.util.Objects;

public final class LongArithmetic {
    /**
     * Rounds the truncated quotient by stepping it one unit away from zero when the mode calls for
     * it. A q of 0 throws ArithmeticException, and a null mode throws NullPointerException.
     */
    public static long divideRounded(long p, long q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        int signum;
        long div = p / q;
        long rem = p - (q * div);
        if (rem == 0) {
            return div;
        }
        // Sign of the exact quotient: +1 when p and q share a sign bit, so -7 divided by 2 gives
        // -1.
        if ((p ^ q) >> 63 == 0) {
            signum = 1;
        } else {
            signum = -1;
        }
        boolean increment;
        switch (mode) {
            // Reaching here means rem is non-zero, so UNNECESSARY always throws.
            case UNNECESSARY:
                if (rem != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            // CEILING steps only for a positive quotient and FLOOR only for a negative one, since
            // truncation already moved the other sign the right way. For example, -7/2 truncates
            // to -3 and FLOOR gives -4.
            case CEILING:
                if (signum > 0) {
                    increment = true;
                } else {
                    increment = false;
                }
                break;
            case FLOOR:
                if (signum < 0) {
                    increment = true;
                } else {
                    increment = false;
                }
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int comparisonStatus;
                long absRem = Math.abs(rem);
                // Compares the remainder with the distance to the next multiple without doubling
                // rem. For 7/2, absRem 1 gives bias 1-(2-1)=0, an exact tie.
                long bias = absRem - (Math.abs(q) - absRem);
                if (bias == 0) {
                    comparisonStatus = 0;
                } else {
                    if (bias < 0) {
                        comparisonStatus = -1;
                    } else {
                        comparisonStatus = 1;
                    }
                }
                if (comparisonStatus == 0) {
                    // On a tie, HALF_UP steps away from zero, HALF_EVEN steps only for an odd
                    // truncated quotient (7/2: 3 becomes 4), and HALF_DOWN keeps it.
                    if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1 & div) != 0)) {
                        increment = true;
                        break;
                    } else {
                        increment = false;
                        break;
                    }
                } else if (comparisonStatus > 0) {
                    increment = true;
                    break;
                } else {
                    increment = false;
                    break;
                }
            default:
                throw new AssertionError();
        }
        return increment ? div + ((long) signum) : div;
    }

    /**
     * Both arguments must be non-negative, and a zero in either returns the other. Example gcd(12,
     * 18): shifting out twos leaves 3 and 9, which reduce to 3, and shifting back by min(2,1)
     * gives 6.
     */
    public static long gcd(long a, long b) {
        Preconditions.checkArgument(a >= 0, "a (%s) must be >= 0", a);
        Preconditions.checkArgument(b >= 0, "b (%s) must be >= 0", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        // binary GCD: both values are kept odd, the difference replaces the larger one
        while (a != b) {
            long delta = a - b;
            // Equals delta when negative and 0 otherwise, so a becomes |a-b| and b becomes
            // min(a,b) without a branch.
            long minDeltaOrZero = delta & (delta >> 63);
            a = (delta - minDeltaOrZero) - minDeltaOrZero;
            b += minDeltaOrZero;
            a >>= Long.numberOfTrailingZeros(a);
        }
        return a << Math.min(aTwos, bTwos);
    }

    public static long multiplySaturated(long a, long b) {
        // Sums the leading-zero and leading-one counts of both operands. Above 65 the product
        // surely fits, below 64 it surely overflows, and only the band between needs the division
        // check.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZeros2 = Long.numberOfLeadingZeros(b);
        int leadingZeros3 = Long.numberOfLeadingZeros(~b);
        int totalLeadingZeros = leadingZeros + leadingZeros2 + leadingZeros3;
        if (totalLeadingZeros > 65) {
            return a * b;
        }
        // Long.MAX_VALUE, or Long.MIN_VALUE when the signs differ
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        if (totalLeadingZeros < 64 | (b == Long.MIN_VALUE & a < 0)) {
            return limit;
        }
        long result = a * b;
        if (a != 0 && result / a != b) {
            return limit;
        }
        return result;
    }
}
