package androidx.databinding;

/**
 * The mapper that the data binding runtime's DataBindingUtil creates (the binding compiler
 * generates it for each app): it hands every bound layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.jt11.trafficnews.DataBinderMapperImpl());
    }
}
