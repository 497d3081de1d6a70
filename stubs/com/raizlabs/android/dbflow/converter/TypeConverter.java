// Stand-in for DBFlow's TypeConverter (com.raizlabs.android.dbflow.converter.TypeConverter):
// turns a model field's type into the value stored in its column and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
