/*
 * Declares an empty class with no members of any kind.
 */
package session

class SessionStore
