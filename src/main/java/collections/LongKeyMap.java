package collections;

import androidx.collection.LongSparseArray;

/** The androidx LongSparseArray under the name QueryCallable uses for its relation maps. */
public class LongKeyMap<E> extends LongSparseArray<E> {
}
