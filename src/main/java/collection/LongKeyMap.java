package collection;

import androidx.collection.LongSparseArray;

/** The androidx LongSparseArray under the name DaoQueryCallable uses for its relation maps. */
public class LongKeyMap<E> extends LongSparseArray<E> {
}
