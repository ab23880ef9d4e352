/*
 * Declares an empty class with no properties or rendering methods.
 */
package renderer

class PlayerInfoViewRenderer
