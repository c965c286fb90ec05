/*
 * When the class is first initialized, registers a ServiceFactory built with 2 and wrapped in
 * ResultWrapper in RegistryHolder's registry, under AppConfig.serviceKey().
 */
package registry;

import config.AppConfig;

import result.ResultWrapper;

import components.RegistryHolder;
import components.ComponentProvider;

import factory.ServiceFactory;

public abstract class ComponentRegistryInit {
  public static volatile ComponentProvider provider;

  static {
    var holder = RegistryHolder.INSTANCE;
    var key = AppConfig.serviceKey();
    ServiceFactory factory = new ServiceFactory(2);
    holder.registry.register(key, new ResultWrapper(factory));
  }
}
