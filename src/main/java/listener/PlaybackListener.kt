/*
 * An empty class with no state or callbacks of its own.
 */
package listener

class PlaybackListener
