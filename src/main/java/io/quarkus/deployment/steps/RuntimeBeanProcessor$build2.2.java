package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcDeploymentTemplate;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class RuntimeBeanProcessor$build2 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The array is sized three for the map, its alias and the template.
        deploy_0(startupContext, new Object[3]);
    }

    /**
     * Slot two aliases the same new empty map, which initSupplierBeans receives.
     */
    public void deploy_0(StartupContext startupContext, Object[] $params) {
        $params[1] = new HashMap();
        $params[2] = $params[1];
        $params[0] = new ArcDeploymentTemplate();
        ((ArcDeploymentTemplate) ($params[0])).initSupplierBeans(
                ((Map) ($params[2])));
    }

}
