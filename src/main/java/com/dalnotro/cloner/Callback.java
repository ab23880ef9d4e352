/*
 * Single-method callback that receives a ResultHolder when a result is ready.
 */
package com.dalnotro.cloner;

public interface Callback {
    void onResult(ResultHolder holder);
}
