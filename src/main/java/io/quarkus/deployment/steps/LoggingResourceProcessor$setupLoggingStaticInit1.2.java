package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupTemplate;

public class LoggingResourceProcessor$setupLoggingStaticInit1 implements StartupTask {

    /**
     * Only the image-build logging setup happens here, and it reads no runtime configuration.
     */
    public void deploy_0(StartupContext startupContext, Object[] $params) {
        $params[0] = new LoggingSetupTemplate();
        ((LoggingSetupTemplate) ($params[0])).initializeLoggingForImageBuild();
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // One slot is needed for the template.
        deploy_0(startupContext, new Object[1]);
    }

}
