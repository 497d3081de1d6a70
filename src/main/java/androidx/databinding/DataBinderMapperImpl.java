package androidx.databinding;

/** What the data-binding compiler generates: the runtime's mapper, joined with this app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galleren.slydial.services.DataBinderMapperImpl());
  }
}
