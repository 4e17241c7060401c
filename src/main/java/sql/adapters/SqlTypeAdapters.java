/*
 * Exposes the SQL date, time and timestamp factories only when the runtime provides java.sql
 * classes. The first static block probes for java.sql.Date and runs before the second, which reads
 * AVAILABLE because static initializers run in textual order. When the class is missing, all three
 * factory fields are null, so callers must check AVAILABLE or null before using them.
 */
package sql.adapters;

import adapters.AdapterFactory;

/** Type adapters for java.sql types. */
public abstract class SqlTypeAdapters {
  public static final boolean AVAILABLE;

  static {
    boolean instrumentedJava;
    try {
      Class.forName("java.sql.Date");
      instrumentedJava = true;
    } catch (ClassNotFoundException classNotFound) {
      instrumentedJava = false;
    }
    AVAILABLE = instrumentedJava;
  }

  public static AdapterFactory DATE_FACTORY;
  public static AdapterFactory TIME_FACTORY;
  public static AdapterFactory TIMESTAMP_FACTORY;

  static {
    if (AVAILABLE) {
      DATE_FACTORY = SqlDateAdapter.FACTORY;
      TIME_FACTORY = SqlTimeAdapter.FACTORY;
      TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      DATE_FACTORY = null;
      TIME_FACTORY = null;
      TIMESTAMP_FACTORY = null;
    }
  }
}
