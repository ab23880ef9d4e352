/*
 * Single-method callback interface: implementers receive a no-argument onAdClicked notification.
 */
package com.dalnotro.cloner;

public interface AdClickListener {
   void onAdClicked();
}
