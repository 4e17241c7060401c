/*
 * Declares one operation that takes two strings and returns a raw Single, leaving the type of the
 * emitted value to implementations.
 */
package app.loader;

import io.reactivex.rxjava3.core.Single;

public interface PairLoader {
  Single load(String nav, String pass);
}
