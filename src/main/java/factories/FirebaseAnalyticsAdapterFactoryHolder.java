/*
 * Holds one shared FirebaseAnalyticsAdapter_Factory, created when the class is first initialised;
 * the class is abstract and exists only to expose it.
 */
package factories;

import com.briletec.mememaker.servicesadapters.FirebaseAnalyticsAdapter_Factory;

public abstract class FirebaseAnalyticsAdapterFactoryHolder {
  public static final FirebaseAnalyticsAdapter_Factory firebaseAnalyticsAdapterFactory = new FirebaseAnalyticsAdapter_Factory();
}
