/*
 * Declares a class without fields, constructor parameters or methods.
 */
package tips

class TipsDataHolder
