/*
 * An empty class: no state is declared or stored here.
 */
package state

class PlayerStateStore
