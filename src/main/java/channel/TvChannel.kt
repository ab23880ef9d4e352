/*
 * Declares TvChannel, a class with no fields, methods or state.
 */
package channel

class TvChannel
