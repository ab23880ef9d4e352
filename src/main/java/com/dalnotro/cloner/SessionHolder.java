/*
 * Casts the bundle's session to Session once, at construction.
 */
package com.dalnotro.cloner;

public final class SessionHolder {
  public final Session session;
  
  public SessionHolder(SessionBundle bundle) {
    this.session = (Session)bundle.session;
  }
}
