package app.collections;

import I0.a_2;


import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key/value map that keeps the key hashes sorted in {@link #mHashes} and the keys and
 * values interleaved in {@link #mArray} (key at 2 * index, value at 2 * index + 1).
 */
public final class ArrayBackedMap {
    public int[] mHashes;
    public Object[] mArray;
    public int mSize;

    /**
     * Returns the slot of key, or a negative value whose complement is the insertion point.
     * Different keys can share a hash, so the whole run of equal hashes is searched.
     */
    public final int indexOf(int hash, Object key) {
        final int N = mSize;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        // The lookup needs mHashes sorted ascending over the first N slots; keys that share a hash
        // then sit next to each other, which the two scans below depend on.
        int index = a_2.a(mHashes, N, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (Intrinsics.areEqual(key, mArray[index << 1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && mHashes[end] == hash; end++) {
            if (Intrinsics.areEqual(key, mArray[end << 1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && mHashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, mArray[i << 1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    /**
     * Same search as indexOf for the null key, which is stored under hash 0 and matched by
     * identity.
     */
    public final int indexOfNull() {
        final int N = mSize;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = a_2.a(mHashes, N, 0);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == mArray[index << 1]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && mHashes[end] == 0; end++) {
            if (null == mArray[end << 1]) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && mHashes[i] == 0; i--) {
            if (null == mArray[i << 1]) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Errors thrown by a foreign map's get or containsKey count as not equal instead of
        // propagating.
        try {
            if (object instanceof ArrayBackedMap) {
                ArrayBackedMap map = (ArrayBackedMap) object;
                final int N = mSize;
                if (N != map.mSize) {
                    return false;
                }

                for (int i = 0; i < N; i++) {
                    Object key = mArray[i << 1];
                    Object mine = mArray[(i << 1) + 1];
                    // Null keys go through indexOfNull because calling hashCode on them would
                    // throw.
                    int index = key == null ? map.indexOfNull() : map.indexOf(key.hashCode(), key);
                    Object theirs = index >= 0 ? map.mArray[(index << 1) + 1] : null;
                    if (mine == null) {
                        // A null theirs can also mean the key is absent, so a null value only
                        // matches if a second lookup finds the key.
                        if (theirs != null
                                || (key == null ? map.indexOfNull() : map.indexOf(key.hashCode(), key)) < 0) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            } else if (object instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) object;
                if (mSize != map.size()) {
                    return false;
                }

                for (int i = 0; i < mSize; i++) {
                    Object key = mArray[i << 1];
                    Object mine = mArray[(i << 1) + 1];
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException ignored) {
            return false;
        } catch (ClassCastException ignored) {
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int[] hashes = mHashes;
        final Object[] array = mArray;
        int result = 0;
        // v steps through the value slots 1, 3, 5, ... while i steps through the hashes.
        for (int i = 0, v = 1, s = mSize; i < s; v += 2, i++) {
            Object value = array[v];
            // Summation ignores order, so equal entry sets give the same result wherever the
            // entries sit in the arrays.
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public final String toString() {
        if (mSize <= 0) {
            return "{}";
        }

        // Reserves about 28 characters per entry, so 3 entries reserve 84; the builder grows past
        // that if needed.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = mArray[i << 1];
            // A map holding itself prints a marker so toString does not recurse into itself.
            if (key != ArrayBackedMap.this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = mArray[(i << 1) + 1];
            if (value != ArrayBackedMap.this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
