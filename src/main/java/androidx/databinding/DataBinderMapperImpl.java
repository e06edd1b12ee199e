package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initializer: it hands each layout to the
 * app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvemex.lite.DataBinderMapperImpl());
  }
}
