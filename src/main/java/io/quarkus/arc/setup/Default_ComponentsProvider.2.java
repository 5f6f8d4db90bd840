package io.quarkus.arc.setup;

import io.quarkus.arc.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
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

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        LogProducer_Bean bean_1 = new LogProducer_Bean();
        beans.add(bean_1);
        // Bean order follows construction dependencies: the producer method bean takes the
        // LogProducer bean, so that bean must exist first.
        LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean bean_2 = new LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean(bean_1);
        beans.add(bean_2);
        // The entrypoint bean receives the logger producer bean, so it is built after it.
        SDKEntrypoint_Bean bean_3 = new SDKEntrypoint_Bean(bean_2);
        beans.add(bean_3);
        LifecycleEventRunner_Bean bean_4 = new LifecycleEventRunner_Bean();
        beans.add(bean_4);
        ActivateRequestContextInterceptor_Bean bean_5 = new ActivateRequestContextInterceptor_Bean();
        beans.add(bean_5);
        List observers = new ArrayList<>();
        // Both observers are bound to the entrypoint bean, so they are created after it is
        // registered.
        SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 observer_1 = new SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(
                bean_3);
        observers.add(observer_1);
        SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 observer_2 = new SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(
                bean_3);
        observers.add(observer_2);
        List decorators = new ArrayList<>();
        // The decorator list and this interceptor map are passed empty.
        Map removeUnusedInterceptors = new HashMap<>();

        return new Components(beans, observers, decorators, removeUnusedInterceptors);
    }
}
