/*
 * Empty abstract class with no members, so subclasses inherit only Object's behavior.
 */
package com.dalnotro.cloner;

public abstract class PlaceholderBase {}
