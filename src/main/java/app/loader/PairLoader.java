package app.loader;

import rx.single.f_2;

public interface PairLoader {
  /**
   * Returns the f_2 for the given nav and pass values.
   */
  f_2 load(String nav, String pass);
}
