package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * Loaded by FlowManager.init. The type converters are registered first, because the adapters the
 * database definition creates look up their Date converter when they are built.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Date.class, new DateConverter());
    new SlydialDatabaseSlydial_Database(this);
  }
}
