/*
 * A startup step that switches on native SSL support through the SSL context template.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationTemplate;

public class SubstrateConfigBuildStep$build4 implements StartupTask {

    /**
     * SSL support is on, since the Kubernetes client talks HTTPS.
     */
    public void deploy_0(StartupContext startupContext, Object[] $params) {
        // The template is kept in slot 0 of the array deploy allocates.
        $params[0] = new SslContextConfigurationTemplate();
        ((SslContextConfigurationTemplate) ($params[0])).setSslNativeEnabled(true);
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // One slot is needed for the template.
        deploy_0(startupContext, new Object[1]);
    }
}
