/*
 * Declares a class with no members, so it carries no behavior.
 */
package feature

class FeatureProvider
