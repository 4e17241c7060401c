/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, such as "Jan 5,
 * 2020", and passes JSON null through in both directions. Month names follow the default locale,
 * because the formatter is built without one. Reading parses a java.util.Date and keeps its
 * milliseconds. Text that cannot be parsed raises an AdapterException that includes the reader's
 * path.
 */
package sql.adapters;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import json.AdapterException;
import json.TypeConverter;

import adapters.AdapterFactory;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

public final class SqlDateAdapter extends TypeConverter {
  /**
   * Factory that SqlTypeAdapters hands out for this type when java.sql is available.
   */
  public static final AdapterFactory FACTORY = new AdapterFactory(3);

  // SimpleDateFormat is not thread-safe, so every use is synchronized on this adapter.
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public Date read(JsonTokenReader in) {
    // Token kind 9 is a JSON null.
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();
    try {
      java.util.Date utilDate;
      synchronized (this) {
        utilDate = format.parse(s);
      }
      // The pattern carries no time of day, so the value sits at midnight in the formatter's time
      // zone.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      throw new AdapterException(
          "Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
    }
  }

  @Override public void write(JsonTokenWriter out, Object o) {
    Date value = (Date) o;
    if (value == null) {
      out.nullValue();
      return;
    }

    final String dateFormatString;
    synchronized (this) {
      dateFormatString = format.format(value);
    }

    out.value(dateFormatString);
  }
}
