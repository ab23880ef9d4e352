/*
 * Empty abstract base class whose only member is a public no-argument constructor.
 */
package com.dalnotro.cloner;

public abstract class AbstractBase {
    public AbstractBase(){}
}
