package javax.enterprise.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * The shared annotation literal of {@link Any}.
 */
public class Any_Shared_AnnotationLiteral extends AnnotationLiteral<Any> implements Any {
}
