// Stand-in for kotlin.comparisons.ComparisonsKt (compareValues) under a renamed name.
package support;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
