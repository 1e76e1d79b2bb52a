package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler writes it: it merges the app's
 * mapper, which brings the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one added; the base adapters' mapper arrives through its
        // collectDependencies.
        addMapper(new com.melsania.calculatorwithallunitconvertor.DataBinderMapperImpl());
    }
}
