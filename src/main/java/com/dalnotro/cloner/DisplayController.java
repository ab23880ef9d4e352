/*
 * An empty interface: it declares no methods, so implementing it adds no behaviour.
 */
package com.dalnotro.cloner;

public interface DisplayController {
}
