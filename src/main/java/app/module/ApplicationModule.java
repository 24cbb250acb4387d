/*
 * Holds the MainApplication passed at construction in a final field.
 */
package app.module;

import com.solrero.coupon.MainApplication;

public final class ApplicationModule implements d.d.c.g.b_2{
  private final MainApplication application;

  public ApplicationModule(MainApplication application) {
    this.application = application;
  }
}
