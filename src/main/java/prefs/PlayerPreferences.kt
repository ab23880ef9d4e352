/*
 * An empty class that declares no fields and no functions.
 */
package prefs

class PlayerPreferences
