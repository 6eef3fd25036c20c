/*
 * Static long helpers that forward to java.lang.Math.
 */
package j$.util.function;

/**
 * The desugared library's static long helpers that j$.time.Duration calls.
 */
public final class Predicate$_CC {
    private Predicate$_CC() {
    }

    /** addExact */
    public static long m(long x, long y) {
        // Throws ArithmeticException on overflow instead of wrapping; multiplyExact below does the
        // same.
        return Math.addExact(x, y);
    }

    /** floorMod */
    public static long m$1(long x, long y) {
        // Rounds toward negative infinity: for -7 and 3, floorMod gives 2 and floorDiv gives -3.
        return Math.floorMod(x, y);
    }

    /** multiplyExact */
    public static long m$2(long x, long y) {
        return Math.multiplyExact(x, y);
    }

    /** floorDiv */
    public static long m$3(long x, long y) {
        return Math.floorDiv(x, y);
    }
}
