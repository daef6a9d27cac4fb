/*
 * Registers the app module's generated mapper as the single entry of the merged mapper, so binding
 * lookups are delegated through it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil starts from,
 * holding the app module's mapper (which adds its libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briletec.mememaker.DataBinderMapperImpl());
    }
}
