/*
 * Builds and hands out the application-scoped SDKEntrypoint for the container. The constructor
 * prepares two injection providers. One supplies the logger through the given provider, and the
 * other yields a lazily resolved Instance of operators. create() makes a fresh SDKEntrypoint and
 * writes both fields by reflection, each under its own child creational context. get() never calls
 * create(); it returns whatever the lazy value holds.
 */
package io.pellelix.operator;

import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.CurrentInjectionPointProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.InstanceProvider;
import io.quarkus.arc.LazyValue;
import io.quarkus.arc.ParameterizedTypeImpl;
import io.quarkus.arc.Reflections;
import io.quarkus.arc.WildcardTypeImpl;
import io.pellelix.operator.common.AbstractOperator;
import io.pellelix.operator.common.EntityInfo;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

@SuppressWarnings("unchecked")
public class SDKEntrypoint_Bean implements InjectableBean {

  /**
   * Supplies the org.slf4j Logger written into the entrypoint's "log" field.
   */
  private final InjectableReferenceProvider injectProvider1;
  /**
   * Supplies the Instance written into the entrypoint's "operators" field.
   */
  private final InjectableReferenceProvider injectProvider2;
  /**
   * Built on the first get() by a function given this bean, then the same object is returned for
   * every later call.
   */
  private final LazyValue proxy;
  private final Set types;


  public SDKEntrypoint_Bean(InjectableReferenceProvider loggerProvider) {
    Set logQualifiers = new HashSet();
    logQualifiers.add(Default.Literal.INSTANCE);
    Set logAnnotations = new HashSet();
    logAnnotations.add(InjectLiteral.INSTANCE);
    
    // Wraps the logger provider so it runs with this injection point (the "log" field, Default
    // qualifier, @Inject). The field is looked up by name, so renaming it in SDKEntrypoint breaks
    // this constructor.
    injectProvider1 = new CurrentInjectionPointProvider(this, loggerProvider, org.slf4j.Logger.class, logQualifiers, logAnnotations, Reflections.findField(SDKEntrypoint.class, "log"), -1);
    Set operatorsQualifiers = new HashSet();
    // The Any qualifier lets operators with any qualifier match, not just Default ones.
    operatorsQualifiers.add(Any.Literal.INSTANCE);
    Set operatorsAnnotations = new HashSet();
    operatorsAnnotations.add(new Any_Shared_AnnotationLiteral());
    operatorsAnnotations.add(InjectLiteral.INSTANCE);
    // Instance<AbstractOperator<? extends EntityInfo>>
    // Operators are injected as an Instance of AbstractOperator with any EntityInfo subtype,
    // so all matching operators are resolved lazily rather than at creation.
    injectProvider2 = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, new Type[]{new ParameterizedTypeImpl(AbstractOperator.class, new Type[]{WildcardTypeImpl.withUpperBound(EntityInfo.class)})}), operatorsQualifiers, this, operatorsAnnotations, Reflections.findField(SDKEntrypoint.class, "operators"), -1);
    Set beanTypes = new HashSet<>();
    beanTypes.add(Object.class);
    beanTypes.add(SDKEntrypoint.class);

    // Read-only, so callers of getTypes cannot change which types this bean answers to.
    this.types = Collections.unmodifiableSet(beanTypes);
    this.proxy = new LazyValue(new SDKEntrypoint_Bean$$function$$1(this));
  }
  
  @Override
  public SDKEntrypoint create(CreationalContext context) {
    SDKEntrypoint entrypoint = new SDKEntrypoint();
    // Each injected value gets its own child of the caller's context, so its dependent objects are
    // recorded under this bean's creation.
    CreationalContextImpl logContext = CreationalContextImpl.child(context);
    Object log = injectProvider1.get(logContext);
    // Written by field name through reflection, so it works whatever the field's visibility.
    Reflections.writeField(SDKEntrypoint.class, "log", entrypoint, log);
    CreationalContextImpl operatorsContext = CreationalContextImpl.child(context);
    Object operators = injectProvider2.get(operatorsContext);
    Reflections.writeField(SDKEntrypoint.class, "operators", entrypoint, operators);

    return entrypoint;
  }
  
  @Override
  public SDKEntrypoint get(CreationalContext context) {
    // The context argument is not used here.
    return (SDKEntrypoint)this.proxy.get();
  }
  
  @Override
  public Class getScope() {
    // The client proxy uses this scope to find the active context that holds the single instance.
    return ApplicationScoped.class;
  }
  
  @Override
  public String getIdentifier() {
    // Fixed key that identifies this bean to the container.
    return "226683d31d615966ebc02d6709f1ab83bd19f8ef";
  }
  
  @Override
  public Class getBeanClass() {
    return SDKEntrypoint.class;
  }
  
  @Override
  public Set getTypes() {
    return this.types;
  }

}
