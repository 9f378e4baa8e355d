/*
 * Map from long keys to objects, kept as two parallel arrays sorted by key so that lookups
 * binary-search the first count slots. Removed entries are marked with the ResultUnwrap.DELETED
 * sentinel instead of being shifted out. While needsCompaction is set, size, valueAt, toString and
 * a put on full arrays squeeze those slots out before relying on indexes. Capacity is chosen by
 * the same byte-rounding loop in the constructor and in put.
 */
package unnamed;

import java.util.Arrays;

public final class SparseMap implements Cloneable {
    public long[] keys;
    /**
     * When true, some of the first count values may be DELETED, and count still includes those
     * slots.
     */
    public boolean needsCompaction;
    public int count;
    public Object[] values;

    public SparseMap() {
        // Round the initial capacity of 10 entries up to an ideal allocation size
        int bytes = 80;
        // With 80 bytes, the candidates 4, 20 and 52 are too small and 116 is the first that fits,
        // so each array gets 116 / 8 = 14 slots.
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
        }
        int capacity = bytes / 8;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Only the value references are nulled so the objects can be collected. The keys keep their
     * old numbers but lie outside count, so searches never see them.
     */
    public final void clear() {
        int size = this.count;
        Object[] values = this.values;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        this.count = 0;
        this.needsCompaction = false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        SparseMap copy = (SparseMap) super.clone();
        // Array clone copies the two arrays but not the stored objects, so the copy shares values
        // with the original while later puts on either map stay separate.
        copy.keys = (long[]) this.keys.clone();
        copy.values = (Object[]) this.values.clone();
        return copy;
    }

    public final Object get(long key) {
        Object value;
        int index = SortedArrays.binarySearch(this.keys, this.count, key);
        // A miss, or a hit on a DELETED slot, returns null, so a stored null and an absent key
        // look the same to callers.
        return (index < 0 || (value = this.values[index]) == ResultUnwrap.DELETED) ? null : value;
    }

    public final void put(long key, Object value) {
        Object deleted = ResultUnwrap.DELETED;
        int index = SortedArrays.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A negative search result is treated as the complement of the insertion point that keeps
        // the keys sorted.
        int insertAt = ~index;
        int size = this.count;
        // Reusing a DELETED slot at the insertion point keeps the order intact: the search places
        // the key above keys[insertAt - 1] and below keys[insertAt], so overwriting slot insertAt
        // needs no shift.
        if (insertAt < size) {
            Object[] values = this.values;
            if (values[insertAt] == deleted) {
                this.keys[insertAt] = key;
                values[insertAt] = value;
                return;
            }
        }
        if (this.needsCompaction) {
            int currentCount = this.count;
            long[] currentKeys = this.keys;
            // Deleted slots are reclaimed only when the arrays are full, before a larger
            // allocation is made.
            if (currentCount >= currentKeys.length) {
                // Drop deleted entries before growing
                int total = this.count;
                long[] compactKeys = this.keys;
                Object[] compactValues = this.values;
                int kept = 0;
                for (int scan = 0; scan < total; scan++) {
                    Object entry = compactValues[scan];
                    if (entry != deleted) {
                        if (scan != kept) {
                            compactKeys[kept] = compactKeys[scan];
                            compactValues[kept] = entry;
                            compactValues[scan] = null;
                        }
                        kept++;
                    }
                }
                this.needsCompaction = false;
                this.count = kept;
                // Compaction moved entries to lower indexes, so the old insertion point is stale
                // and the search is repeated over the kept entries.
                insertAt = ~SortedArrays.binarySearch(this.keys, kept, key);
            }
        }
        int newCount = this.count;
        if (newCount >= this.keys.length) {
            // Grow to the next ideal allocation size
            int bytes = (newCount + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int capacity = bytes / 8;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        // Keys from insertAt up to count move up one slot to open a gap; moved is 0 when appending
        // at the end, and then no copy is made.
        int moved = this.count - insertAt;
        if (moved != 0) {
            long[] shiftKeys = this.keys;
            int next = insertAt + 1;
            System.arraycopy(shiftKeys, insertAt, shiftKeys, next, moved);
            Object[] shiftValues = this.values;
            // Values are passed with start insertAt, target insertAt + 1 and end count, matching
            // the key shift so that each value stays paired with its key.
            ArrayUtils.copyInto(shiftValues, shiftValues, insertAt + 1, insertAt, this.count);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.count++;
    }

    /**
     * Returns the live entry count, compacting first so that DELETED slots are not counted.
     */
    public final int size() {
        if (this.needsCompaction) {
            int total = this.count;
            long[] compactKeys = this.keys;
            Object[] compactValues = this.values;
            int kept = 0;
            for (int scan = 0; scan < total; scan++) {
                Object entry = compactValues[scan];
                if (entry != ResultUnwrap.DELETED) {
                    if (scan != kept) {
                        compactKeys[kept] = compactKeys[scan];
                        compactValues[kept] = entry;
                        compactValues[scan] = null;
                    }
                    kept++;
                }
            }
            this.needsCompaction = false;
            this.count = kept;
        }
        return this.count;
    }

    @Override
    public final String toString() {
        // Calling size() compacts the arrays before count is read below, so the loop covers live
        // entries only; an empty map prints {}.
        if (size() <= 0) {
            return "{}";
        }
        // The initial capacity allows 28 characters per entry; output looks like {3=a, 7=b} for
        // keys 3 and 7.
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        int size = this.count;
        for (int index = 0; index < size; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            if (index < 0 || index >= this.count) {
                ErrorLog.reportError(StringHelper.concat(index, "Expected index to be within 0..size()-1, but was "));
                return null;
            }
            if (this.needsCompaction) {
                int total = this.count;
                long[] compactKeys = this.keys;
                Object[] compactValues = this.values;
                int kept = 0;
                for (int scan = 0; scan < total; scan++) {
                    Object entry = compactValues[scan];
                    if (entry != ResultUnwrap.DELETED) {
                        if (scan != kept) {
                            compactKeys[kept] = compactKeys[scan];
                            compactValues[kept] = entry;
                            compactValues[scan] = null;
                        }
                        kept++;
                    }
                }
                this.needsCompaction = false;
                this.count = kept;
            }
            sb.append(this.keys[index]);
            sb.append('=');
            Object valueAt = valueAt(index);
            // A map stored inside itself prints as (this Map) instead of recursing into its own
            // toString.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * An index outside 0..count-1, checked before compaction, is reported through ErrorLog and
     * gives null. Otherwise the arrays are compacted first, so the index counts live entries only.
     */
    public final Object valueAt(int index) {
        if (index < 0 || index >= this.count) {
            ErrorLog.reportError(StringHelper.concat(index, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (this.needsCompaction) {
            int total = this.count;
            long[] compactKeys = this.keys;
            Object[] compactValues = this.values;
            int kept = 0;
            for (int scan = 0; scan < total; scan++) {
                Object entry = compactValues[scan];
                if (entry != ResultUnwrap.DELETED) {
                    if (scan != kept) {
                        compactKeys[kept] = compactKeys[scan];
                        compactValues[kept] = entry;
                        compactValues[scan] = null;
                    }
                    kept++;
                }
            }
            this.needsCompaction = false;
            this.count = kept;
        }
        return this.values[index];
    }
}
