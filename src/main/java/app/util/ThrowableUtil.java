/*
 * Finds Throwable.addSuppressed once, at class load, by scanning Throwable's public methods for
 * that name with exactly one parameter of type Throwable. The first match is kept in a static
 * field. When nothing matches, the field is null.
 */
package app.util;

import java.lang.reflect.Method;

import nd.o_2;

public abstract class ThrowableUtil {
  // Throwable.addSuppressed(Throwable), or null where the runtime lacks it
  public static final Method addSuppressedMethod;

  static {
    Method[] throwableMethods = Throwable.class.getMethods();
    o_2.y(throwableMethods, "throwableMethods");
    int length = throwableMethods.length;
    int i = 0;
    int index = 0;
    Method method;
    while (true) {
      // method is reset to null on every pass, so running off the end of the array leaves null
      // rather than the last method examined.
      method = null;
      if (index >= length) {
        break;
      }
      method = throwableMethods[index];
      boolean matches;
      if (o_2.n(method.getName(), "addSuppressed")) {
        Class[] parameterTypes = method.getParameterTypes();
        o_2.y(parameterTypes, "it.parameterTypes");
        Object singleType = null;
        if (parameterTypes.length == 1) {
          singleType = parameterTypes[0];
        }
        matches = o_2.n(singleType, Throwable.class);
      } else {
        matches = false;
      }
      if (matches) {
        break;
      }
      index++;
    }
    addSuppressedMethod = method;
    for (; i < length && !o_2.n(throwableMethods[i].getName(), "getSuppressed"); i++) {}
  }
}
