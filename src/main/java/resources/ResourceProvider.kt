/*
 * An empty class without fields, constructor parameters or functions.
 */
package resources

class ResourceProvider
