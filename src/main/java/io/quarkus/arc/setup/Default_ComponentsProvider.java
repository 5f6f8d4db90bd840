/*
 * Wires the container's starting components, building each one after the beans it depends on. The
 * LogProducer bean comes first, because the logger producer-method bean takes it. That logger bean
 * is then passed to SDKEntrypoint_Bean as the provider for its log field. The entrypoint bean in
 * turn is shared by its onStart and onStop observers. All of these go into one Components object.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.pellelix.operator.SDKEntrypoint_Bean;
import io.pellelix.operator.SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463;
import io.pellelix.operator.SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8;
import io.pellelix.operator.common.LogProducer_Bean;
import io.pellelix.operator.common.LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers every bean and observer the container starts with; the contexts list and the
 * transitive interceptor bindings map are passed on empty.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

  @Override
  public Components getComponents() {
    List beans = new ArrayList();
    List observers = new ArrayList();
    List contexts = new ArrayList();
    Map transitiveInterceptorBindings = new HashMap();
    LogProducer_Bean logProducerBean = new LogProducer_Bean();
    beans.add(logProducerBean);
    // A producer method needs its declaring bean to obtain the instance it is called on.
    LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean loggerProducerBean = new LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean(logProducerBean);
    beans.add(loggerProducerBean);
    // The logger producer becomes the source of the entrypoint's injected Logger.
    SDKEntrypoint_Bean entrypointBean = new SDKEntrypoint_Bean(loggerProducerBean);
    beans.add(entrypointBean);
    LifecycleEventRunner_Bean lifecycleEventRunnerBean = new LifecycleEventRunner_Bean();
    beans.add(lifecycleEventRunnerBean);
    ActivateRequestContextInterceptor_Bean activateRequestContextInterceptorBean = new ActivateRequestContextInterceptor_Bean();
    beans.add(activateRequestContextInterceptorBean);
    // Both observers take the same entrypoint bean, so startup and shutdown events reach the one
    // application-scoped instance.
    SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 onStartObserver = new SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(entrypointBean);
    observers.add(onStartObserver);
    SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 onStopObserver = new SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(entrypointBean);
    observers.add(onStopObserver);
    return new Components(beans, observers, contexts, transitiveInterceptorBindings);
  }
}
