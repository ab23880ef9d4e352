/*
 * Stateless PairHandler singleton whose accept always throws the error ErrorFactory builds from
 * the value and ignores the context; loading the class also registers nested tag descriptors.
 */
package com.dalnotro.cloner;

public final class ThrowingAction implements PairHandler {
  public static final ThrowingAction INSTANCE = new ThrowingAction();

  // Builds the nested tag descriptors for indices 1, 2 and 3.
  static {
    TagValue tag = new TagValue(1);
    Class<TagAnnotation> annotationType = TagAnnotation.class;
    // Nesting runs from the inside out: a property on tag 1, index 2, another property, index 3,
    // then the outer property.
    FieldDescriptors.register(FieldDescriptors.withProperty(annotationType,
        FieldDescriptors.withIndex(FieldDescriptors.withProperty(annotationType, FieldDescriptors.withIndex(FieldDescriptors.withProperty(annotationType, tag), 2)), 3)));
  }

  public final void accept(Object value, Object context) {
    throw ErrorFactory.forValue(value);
  }
}
