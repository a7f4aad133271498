package r;

import androidx.collection.LongSparseArray;

/**
 * The relation key map of TaskDao and ListQueryCallable under its short names: a view over an
 * androidx LongSparseArray, so that the chunks RelationUtil hands to the loaders are filled in
 * place.
 */
public final class h_2 {
    public final LongSparseArray map;

    public h_2() {
        this(new LongSparseArray());
    }

    public h_2(LongSparseArray map) {
        this.map = map;
    }

    public boolean e() {
        return map.isEmpty();
    }

    public int i() {
        return map.size();
    }

    public long f(int index) {
        return map.keyAt(index);
    }

    public boolean b(long key) {
        return map.containsKey(key);
    }

    public void g(long key, Object value) {
        map.put(key, value);
    }

    public Object c(long key) {
        return map.get(key);
    }
}
