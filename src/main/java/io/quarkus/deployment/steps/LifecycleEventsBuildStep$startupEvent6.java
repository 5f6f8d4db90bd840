/*
 * A startup task that takes the shutdown context and the bean container out of the StartupContext
 * by key and passes them to ArcDeploymentTemplate.handleLifecycleEvents.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcDeploymentTemplate;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent6 implements StartupTask {

    public void deploy_0(StartupContext startupContext, Object[] $params) {
        // Both keys must already hold values of the cast types when this runs, or a cast fails.
        $params[0] = new ArcDeploymentTemplate();
        ((ArcDeploymentTemplate) ($params[0])).handleLifecycleEvents(
                (ShutdownContext) (startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                (BeanContainer) (startupContext.getValue("proxykey9")));
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // One slot is enough because only the template instance is stored in the array.
        deploy_0(startupContext, new Object[1]);
    }
}
