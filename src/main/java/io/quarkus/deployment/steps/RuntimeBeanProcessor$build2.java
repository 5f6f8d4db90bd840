/*
 * Startup task that creates an empty supplier-bean map and passes it to
 * ArcDeploymentTemplate.initSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcDeploymentTemplate;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class RuntimeBeanProcessor$build2 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    // Slot 0 holds the template, and slots 1 and 2 both refer to the same map.
    Object[] values = new Object[3];
    deploy_0(context, values);
  }

  public void deploy_0(StartupContext context, Object[] values) {
    Map supplierBeans;
    values[1] = new HashMap();
    supplierBeans = (Map)values[1];
    values[2] = supplierBeans;
    values[0] = new ArcDeploymentTemplate();
    supplierBeans = (Map)values[2];
    ArcDeploymentTemplate template = (ArcDeploymentTemplate)values[0];
    template.initSupplierBeans(supplierBeans);
  }
}
