/*
 * A startup task that creates an empty map and hands it to
 * ConfigDeploymentTemplate.validateConfigProperties, keeping each intermediate value in a scratch
 * array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigDeploymentTemplate;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties7
        implements StartupTask {

    public void deploy_0(StartupContext startupContext, Object[] $params) {
        // Slots 1 and 2 hold the same empty HashMap, and slot 2 is the one the template receives.
        $params[1] = new HashMap();
        $params[2] = $params[1];
        $params[0] = new ConfigDeploymentTemplate();
        ((ConfigDeploymentTemplate) ($params[0])).validateConfigProperties(
                ((Map) ($params[2])));
    }

    @Override
    public void deploy(StartupContext startupContext) {
        deploy_0(startupContext, new Object[3]);
    }

}
