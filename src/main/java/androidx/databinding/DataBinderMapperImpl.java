package androidx.databinding;

/** Generated in a real build: DataBindingUtil does `new DataBinderMapperImpl()` on this exact class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own generated mapper, so its layouts' bindings can be found.
        addMapper(new com.lanletia.DataBinderMapperImpl());
    }
}
