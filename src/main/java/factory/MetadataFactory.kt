/*
 * An empty class: it declares no properties, constructors or methods.
 */
package factory

class MetadataFactory
