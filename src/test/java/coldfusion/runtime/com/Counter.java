package coldfusion.runtime.com;

/**
 * A COM class of the tests: a property Count and a method with a by-reference argument.
 */
public class Counter {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    /**
     * The one-element array holds the by-reference argument.
     */
    public void twice(final int[] value) {
        value[0] *= 2;
    }
}
