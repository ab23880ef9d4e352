/*
 * Declares an empty class without properties, constructor parameters or methods.
 */
package network

class NetworkMonitor
