/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package dispatchers

class DispatcherProvider
