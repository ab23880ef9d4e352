/*
 * Tracks one account-authenticator request as a binder callback, a death recipient and a service
 * connection at once. The constructor registers the session in the manager's sessions map under
 * its toString key, then links to the caller's response binder so that the death of the calling
 * process is noticed. Results, errors, continuation and connection events are handled in native
 * methods, and subclasses supply runRequest.
 */
package com.dalnotro.cloner;

import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.IAccountManagerResponse;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

public abstract class AccountAuthenticatorSession extends IAccountAuthenticatorResponse.Stub implements IBinder.DeathRecipient, ServiceConnection {

    static {
        DexUtils.classesInit0(214);
    }


    public final AccountsManager accountManager;
    public IAccountAuthenticator authenticator = null;
    public final AccountCallback callback;
    public final boolean expectsResult;
    public final AccountRequest request;
    public IAccountManagerResponse response;
    public final int requestId;
    public final boolean allowInteraction;
    public final String accountType;
    public final boolean verbose;
    public final boolean suppressed;
    /**
     * Runs during field initialization, before the constructor body, so the handler receives a
     * session whose other fields are not yet assigned.
     */
    public final AuthenticatorResponseHandler responseHandler = new AuthenticatorResponseHandler(this);

    public AccountAuthenticatorSession(AccountsManager account_manager, AccountRequest request, IAccountManagerResponse response, int account_id, AccountCallback callback, boolean allow_interaction, boolean expects_result, final String acc_type, final boolean verbose, final boolean suppressed) {
        this.accountManager = account_manager;
        this.request = request;
        this.requestId = account_id;
        this.expectsResult = expects_result;
        this.response = response;
        this.callback = callback;
        this.allowInteraction = allow_interaction;
        SystemClock.elapsedRealtime();
        this.accountType = acc_type;
        this.verbose = verbose;
        this.suppressed = suppressed;
        // Register this session with the manager, keyed by its string form
        synchronized (account_manager.sessions) {
            // The put runs under the map's own lock so registrations from other threads cannot
            // interleave with it.
            account_manager.sessions.put(toString(), this);
        }
        if (response != null) {
            try {
                // Once linked, binderDied is called if the process holding the response binder
                // dies.
                response.asBinder().linkToDeath(this, 0);
            } catch (RemoteException e) {
                // If linking fails, the caller is treated as already gone: the response is dropped
                // and death handling runs at once, still inside the constructor.
                this.response = null;
                binderDied();
            }
        }
    }

    @Override
    public native void onResult(Bundle result);

    @Override
    public final native void onError(int errorCode, String errorMessage);

    @Override
    public final native void onRequestContinued();

    @Override
    public final native void onServiceConnected(ComponentName name, IBinder service);

    public abstract void runRequest();

    @Override
    public final native void onServiceDisconnected(ComponentName name);

    @Override
    public final native void binderDied();

    public final native void close();

    public final native void OooooO0();

    public final native IAccountManagerResponse o00();
}
