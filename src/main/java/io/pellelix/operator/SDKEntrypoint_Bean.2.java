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

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.slf4j.Logger;

/**
 * Bean for SDKEntrypoint: builds instances with their log and operators fields filled by
 * reflection, and hands out one shared client proxy.
 */
@SuppressWarnings("unchecked")
public class SDKEntrypoint_Bean implements InjectableBean {

    private final Set types;

    @Override
    public Set getTypes() {
        return types;
    }
    private final io.quarkus.arc.InjectableReferenceProvider injectProvider1;
    private final io.quarkus.arc.InjectableReferenceProvider injectProvider2;
    private final LazyValue proxy;

    /**
     * The providers are built once here so create does not rebuild qualifier sets on every
     * instantiation.
     */
    public SDKEntrypoint_Bean(InjectableReferenceProvider currentInjectionPointProvider) {
        Set qualifiers;
        Set forMethodQualifiers;
        qualifiers = new HashSet(); {
            javax.enterprise.inject.Default.Literal l = javax.enterprise.inject.Default.Literal.INSTANCE;
        qualifiers.add(l);
        }
        forMethodQualifiers = new HashSet(); {
            javax.enterprise.inject.literal.InjectLiteral l = javax.enterprise.inject.literal.InjectLiteral.INSTANCE;
        forMethodQualifiers.add(l);
        }
        Member logField = Reflections.findField(SDKEntrypoint.class, "log");
        // Index -1 marks a field injection point rather than a constructor or method parameter.
        injectProvider1 = new CurrentInjectionPointProvider(this, currentInjectionPointProvider, Logger.class, qualifiers, forMethodQualifiers, logField, -1);
        qualifiers = new HashSet(); {
            javax.enterprise.inject.Any.Literal l = javax.enterprise.inject.Any.Literal.INSTANCE;
        qualifiers.add(l);
        }
        forMethodQualifiers = new HashSet(); {
            javax.enterprise.inject.Any_Shared_AnnotationLiteral l = new javax.enterprise.inject.Any_Shared_AnnotationLiteral();
        forMethodQualifiers.add(l);
        }
        forMethodQualifiers.add(javax.enterprise.inject.literal.InjectLiteral.INSTANCE);
        Member operatorsField = Reflections.findField(SDKEntrypoint.class, "operators");
        // Operators are injected as an Instance of AbstractOperator with any EntityInfo subtype,
        // so all matching operators are resolved lazily rather than at creation.
        injectProvider2 = new InstanceProvider(new ParameterizedTypeImpl(javax.enterprise.inject.Instance.class, new Type[]{new ParameterizedTypeImpl(AbstractOperator.class, new Type[]{WildcardTypeImpl.withUpperBound(io.pellelix.operator.common.EntityInfo.class)})}), qualifiers, this, forMethodQualifiers, operatorsField, -1);
        Set types = new HashSet();
        types.add(Object.class);
        types.add(SDKEntrypoint.class);
        // Types is read-only so callers of getTypes cannot alter which types this bean is resolved
        // by.
        this.types = Collections.unmodifiableSet(types);
        // The proxy is created lazily on the first get and then reused for every later call.
        this.proxy = new LazyValue(new SDKEntrypoint_Bean$$function$$1(this));
    }

    @Override
    public SDKEntrypoint create(CreationalContext creationalContext) {
        SDKEntrypoint instance = new SDKEntrypoint();
        // Each injected reference gets a child context so its dependents are released together
        // with this instance.
        Object logReference = injectProvider1.get(CreationalContextImpl.child(creationalContext));
        Reflections.writeField(SDKEntrypoint.class, "log", instance, logReference);
        Object operatorsReference = injectProvider2.get(CreationalContextImpl.child(creationalContext));
        Reflections.writeField(SDKEntrypoint.class, "operators", instance, operatorsReference);
        return instance;
    }

    @Override
    public SDKEntrypoint get(CreationalContext ctx) {
        return (SDKEntrypoint) proxy.get();
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.pellelix.operator.SDKEntrypoint.class;
    }

    @Override
    public String getIdentifier() {
        return "226683d31d615966ebc02d6709f1ab83bd19f8ef";
    }
}
