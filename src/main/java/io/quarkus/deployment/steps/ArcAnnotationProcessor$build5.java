/*
 * A startup step that builds the ArC container and its bean container and publishes the bean
 * container in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcDeploymentTemplate;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * deploy is the entry point; deploy_0 keeps every intermediate value in $params, one slot each.
 */
public class ArcAnnotationProcessor$build5 implements StartupTask {

    /**
     * Starts the container, which finds its beans through the ComponentsProvider services, and
     * stores the bean container under the key that LifecycleEventsBuildStep$startupEvent6 reads.
     */
    public void deploy_0(StartupContext startupContext, Object[] $params) throws Exception {
        $params[0] = new ArcDeploymentTemplate();
        // A ShutdownContext must already be in the startup context under this key, or a null is
        // passed on.
        $params[1] = ((ArcDeploymentTemplate) ($params[0])).getContainer(
                (ShutdownContext) (startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
        // No bean container listeners and no removed beans.
        $params[2] = new ArrayList();
        $params[3] = new ArrayList();
        BeanContainer beanContainer = ((ArcDeploymentTemplate) ($params[0])).initBeanContainer(
                (ArcContainer) ($params[1]), (List) ($params[2]), (Collection) ($params[3]));
        startupContext.putValue("proxykey9", beanContainer);
    }

    @Override
    public void deploy(StartupContext startupContext) {
        try {
            // Four slots, matching the indexes 0 to 3 that deploy_0 fills.
            deploy_0(startupContext, new Object[4]);
        } catch (Exception e) {
            // Checked exceptions are wrapped because deploy cannot throw them.
            throw new RuntimeException(e);
        }
    }
}
