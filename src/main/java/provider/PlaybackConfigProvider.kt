/*
 * An empty class; it has no constructor arguments or members.
 */
package provider

class PlaybackConfigProvider
