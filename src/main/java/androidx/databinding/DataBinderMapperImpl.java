/*
 * Hands every DataBindingUtil lookup to a merged mapper that holds one mapper, the app's own,
 * added when the merged mapper is built.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads (written by the data-binding compiler in a
 * normal build): it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new quavono.products.listmaster.DataBinderMapperImpl());
    }
}
