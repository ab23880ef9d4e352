/*
 * Callback interface receiving one Result per onResult call.
 */
package com.dalnotro.cloner;

public interface ResultListener {

  void onResult(Result result);
}
