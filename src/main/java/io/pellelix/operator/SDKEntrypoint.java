/*
 * Ties the operators to the application's lifecycle. On the startup event onStart builds the one
 * client, starts each operator bean with it and records each in started; on shutdown onStop stops
 * exactly those recorded instances and then closes the client. onStop relies on onStart having
 * run, since the client it closes is made there.
 */
package io.pellelix.operator;

import io.fabric8.kubernetes.client.DefaultKubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.Version;
import io.pellelix.operator.common.AbstractOperator;
import io.pellelix.operator.common.EntityInfo;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * At start, hands one Kubernetes client to every operator bean and starts it; at stop, stops them
 * and closes the client.
 */
@ApplicationScoped
public class SDKEntrypoint {

    @Inject
    private Logger log;

    @Inject
    @Any
    private Instance<AbstractOperator<? extends EntityInfo>> operators;

    /**
     * The instances actually started; iterating operators again would ask the container anew, and
     * GreetingOperator_Bean, for one, returns a fresh GreetingOperator whose watch was never
     * opened, so onStop walks this list instead.
     */
    private final List<AbstractOperator<? extends EntityInfo>> started = new ArrayList<>();
    private KubernetesClient client;

    void onStart(@Observes StartupEvent event) {
        // fabric8's own settings choose the API server: kubernetes.master, KUBERNETES_MASTER, kubeconfig
        client = new DefaultKubernetesClient();
        log.info("Kubernetes client {} for {}", Version.clientVersion(), client.getMasterUrl());
        for (AbstractOperator<? extends EntityInfo> operator : operators) {
            operator.start(client);
            started.add(operator);
            log.info("Started operator {}", operator.getClass().getName());
        }
        if (started.isEmpty()) {
            log.warn("Found no operators");
        }
    }

    void onStop(@Observes ShutdownEvent event) {
        for (AbstractOperator<? extends EntityInfo> operator : started) {
            operator.stop();
            log.info("Stopped operator {}", operator.getClass().getName());
        }
        // Cleared so a second shutdown event stops no operator twice.
        started.clear();
        // Closed only after every operator has closed the watch it opened through this client.
        client.close();
        log.info("Kubernetes client closed");
    }
}
