package com.dalnotro.cloner;

public final class SessionHolder {
  public final Session session;
  
  public SessionHolder(Bundle2 paramBundle2) {
    // A bundle whose session is not a Session makes this cast throw ClassCastException.
    this.session = (Session)paramBundle2.session;
  }
}
