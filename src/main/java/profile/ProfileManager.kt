/*
 * Declares a class with nothing in it: no state, no methods.
 */
package profile

class ProfileManager
