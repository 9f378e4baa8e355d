/*
 * Immutable IntValueBase subtype carrying one int value.
 */
package unnamed;

public final class IntValueEntry extends IntValueBase {
    public final int value;

    public IntValueEntry(int value) {
        this.value = value;
    }
}
