/*
 * Registers one generated mapper, built at construction, with the merged mapper so its layouts
 * resolve through this class.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name (normally generated).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gg.beltaza.DataBinderMapperImpl());
  }
}
