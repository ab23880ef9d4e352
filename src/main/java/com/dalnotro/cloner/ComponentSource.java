/*
 * Declares one call that gathers annotations for a given DependencyContainer.
 */
package com.dalnotro.cloner;

public interface ComponentSource {
    Object collectAnnotations(DependencyContainer type);
}
