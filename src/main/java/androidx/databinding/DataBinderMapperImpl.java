/*
 * Registers the app module's mapper and the piano lib's mapper, so layouts from both modules
 * resolve to bindings.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads by this name: it merges the modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new cilxx.yxjj.sedr.DataBinderMapperImpl());
        addMapper(new com.valtaza.piano.lib.DataBinderMapperImpl());
    }
}
