/*
 * Holds an immutable amount of time as whole seconds plus a nanosecond part. The factories
 * normalize input so that nanos falls in 0 to 999,999,999 and a negative total is carried in
 * seconds. Every factory goes through create, which returns the shared ZERO for a zero amount.
 * Comparison, equality and hashing use both fields, and toString prints the ISO-8601 "PT…H…M…S"
 * form.
 */
package j$.time;

import j$.util.function.Predicate$_CC;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements Comparable, Serializable {
    public static final Duration ZERO = new Duration(0, 0);

    static {
        BigInteger.valueOf(1000_000_000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?" + "(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);
    }

    private final int nanos;
    private final long seconds;

    /**
     * Constructs an instance of {@code Duration} using seconds and nanoseconds.
     *
     * @param seconds the length of the duration in seconds, positive or negative
     * @param nanos   the nanoseconds within the second, from 0 to 999,999,999
     */
    private Duration(long seconds, int nanos) {
        super();
        this.seconds = seconds;
        this.nanos = nanos;
    }

    private static Duration create(long seconds, int nanoAdjustment) {
        // The OR is zero only when both seconds and nanos are zero, so every zero duration made by
        // a factory is the ZERO instance, which toString relies on.
        if ((seconds | nanoAdjustment) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    public static Duration ofNanos(long nanos) {
        long secs = nanos / 1000_000_000L;
        // Java's remainder keeps the sign of the dividend, so a negative remainder is shifted up
        // by one second, e.g. -1 ns becomes -1 s plus 999,999,999 ns.
        int nos = (int) (nanos % 1000_000_000);
        if (nos < 0) {
            nos += 1000_000_000;
            secs -= 1;
        }
        return create(secs, nos);
    }

    public static Duration ofSeconds(long seconds) {
        return create(seconds, 0);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // addExact(seconds, floorDiv(nanoAdjustment, 1e9)), nanos = floorMod(nanoAdjustment, 1e9)
        seconds = Predicate$_CC.m(seconds, Predicate$_CC.m$3(nanoAdjustment, 1000_000_000L));
        return create(seconds, (int) Predicate$_CC.m$1(nanoAdjustment, 1000_000_000L));
    }

    @Override
    public int compareTo(Object other) {
        Duration otherDuration = (Duration) other;
        int cmp = Long.compare(seconds, otherDuration.seconds);
        if (cmp != 0) {
            return cmp;
        }
        // Subtracting is safe here because both nanos lie in 0 to 999,999,999, so the difference
        // fits in an int.
        return nanos - otherDuration.nanos;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Duration) {
            Duration otherDuration = (Duration) other;
            return seconds == otherDuration.seconds &&
                    this.nanos == otherDuration.nanos;
        }
        return false;
    }

    public int getNano() {
        return nanos;
    }

    public long getSeconds() {
        return seconds;
    }

    public int hashCode() {
        // Folds the 64-bit seconds into 32 bits and mixes in nanos, which keeps it consistent with
        // equals.
        return ((int) (seconds ^ (seconds >>> 32))) + (51 * nanos);
    }

    public long toMillis() {
        long miSecs = Predicate$_CC.m$2(seconds, 1000L);
        // Only whole milliseconds of nanos count; integer division drops the rest, e.g. 1,500,000
        // ns contributes 1.
        return Predicate$_CC.m(miSecs, nanos / 1000000);
    }

    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        Duration duration = this;
        // Hours, minutes and seconds are split from seconds with truncating division, so for a
        // negative duration each part carries the sign.
        long hours = duration.seconds / 3600;
        int minutes = (int) ((duration.seconds % 3600) / 60);
        int secs = (int) (duration.seconds % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        int secs2 = secs;
        int nos = duration.nanos;
        // A duration of whole hours or minutes ends here without a seconds field, e.g. 3600 s
        // gives "PT1H".
        if (secs2 == 0 && nos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative second with positive nanos is a smaller magnitude, so the printed seconds
        // move one toward zero; -1 s plus 500,000,000 ns prints "-0" here.
        if (secs2 < 0 && nos > 0) {
            if (secs2 == -1) {
                buf.append("-0");
            } else {
                buf.append(secs2 + 1);
            }
        } else {
            buf.append(secs2);
        }
        if (nos > 0) {
            int pos = buf.length();
            // Adding the nanos to 1e9, or taking 2e9 minus them when negative, gives a nine-digit
            // fraction after a leading 1. Trailing zeros are trimmed and that leading 1 is
            // overwritten with the dot, e.g. 5 s plus 500,000,000 ns becomes "5.5".
            if (secs2 < 0) {
                nos = (int) (2000000000 - ((long) nos));
            } else {
                nos += 1000000000;
            }
            buf.append(nos);
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
