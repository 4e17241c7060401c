/*
 * Reads and writes java.sql.Timestamp by delegating to a java.util.Date converter. Reading rewraps
 * the delegate's Date as a Timestamp with the same milliseconds and keeps null as null. Writing
 * passes the Timestamp, which is itself a Date, straight to the delegate, so the JSON form is
 * whatever the delegate writes.
 */
package sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import json.TypeConverter;

import adapters.AdapterFactory;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

public final class SqlTimestampAdapter extends TypeConverter {
  public static final AdapterFactory FACTORY = new AdapterFactory(5);

  public final TypeConverter delegate;

  public SqlTimestampAdapter(TypeConverter delegate) {
    this.delegate = delegate;
  }

  @Override public Timestamp read(JsonTokenReader in) {
    Date date = (Date) delegate.read(in);
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonTokenWriter out, Object o) {
    Timestamp value = (Timestamp) o;
    delegate.write(out, value);
  }
}
