/*
 * Converts java.sql.Time to and from 12-hour strings such as "03:07:09 PM", passing JSON null
 * through in both directions. The shared SimpleDateFormat is used only inside blocks synchronized
 * on the adapter. Text that cannot be parsed becomes an AdapterException that includes the
 * reader's path.
 */
package sql.adapters;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import json.AdapterException;
import json.TypeConverter;

import adapters.AdapterFactory;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

public final class SqlTimeAdapter extends TypeConverter {
  public static final AdapterFactory FACTORY = new AdapterFactory(4);
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public Time read(JsonTokenReader in) {
    // Token kind 9 is a JSON null.
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();
    try {
      synchronized (this) {
        java.util.Date date = format.parse(s);
        // Only time fields are parsed, so the result falls on the formatter's default day at that
        // clock time.
        return new Time(date.getTime());
      }
    } catch (ParseException e) {
      throw new AdapterException(
          "Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
    }
  }

  @Override public void write(JsonTokenWriter out, Object o) {
    Time value = (Time) o;
    if (value == null) {
      out.nullValue();
      return;
    }
    final String timeFormatString;
    synchronized (this) {
      timeFormatString = format.format(value);
    }
    out.value(timeFormatString);
  }
}
