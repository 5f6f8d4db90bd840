/*
 * Stands in for the application-scoped SDKEntrypoint. Each call to onStart, onStop or
 * arc_contextualInstance looks up the real instance in the context that is active for the bean's
 * scope, creates it on first use, and forwards the call to it. With no active context the call
 * fails with ContextNotActiveException.
 */
package io.pellelix.operator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.CreationalContext;

public class SDKEntrypoint_ClientProxy extends SDKEntrypoint implements ClientProxy {

  private final SDKEntrypoint_Bean bean;

  public SDKEntrypoint_ClientProxy(SDKEntrypoint_Bean bean) {
    this.bean = bean;
  }

  /**
   * First asks for an existing instance. Only on null does it ask the context to create one with a
   * fresh creational context.
   */
  private SDKEntrypoint arc$delegate() {
    SDKEntrypoint_Bean bean = this.bean;
    InjectableContext context = Arc.container().getActiveContext(bean.getScope());
    if (context == null) {
      throw new ContextNotActiveException(bean.getScope().toString());
    }
    Object instance = context.get(bean);
    if (instance == null) {
      CreationalContextImpl creationalContext = new CreationalContextImpl();
      instance = context.get(this.bean, (CreationalContext) creationalContext);
    }
    return (SDKEntrypoint) instance;
  }

  @Override
  public void onStart(StartupEvent event) {
    // With no bean set, the call runs on this object's inherited logic instead.
    if (bean != null) {
      arc$delegate().onStart(event);
      return;
    }
    super.onStart(event);
  }

  @Override
  public void onStop(ShutdownEvent event) {
    if (bean != null) {
      arc$delegate().onStop(event);
      return;
    }
    super.onStop(event);
  }

  @Override
  public Object arc_contextualInstance() {
    // Resolved again on every call rather than cached in the proxy.
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }
}
