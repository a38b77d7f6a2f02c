package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates: the app module's mapper, which adds
 * the library mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvivik.xinghe.DataBinderMapperImpl());
  }
}
