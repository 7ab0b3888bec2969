package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates; the data-binding compiler generates it per
 * app. The view module's mapper brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.draribex.foapp.view.mobile.DataBinderMapperImpl());
    }
}
