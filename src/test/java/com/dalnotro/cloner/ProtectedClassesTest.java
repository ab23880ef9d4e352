/*
 * Checks under Robolectric that classes with native bodies load, finish static initialisation and
 * keep constructor arguments. Any call that reaches a native body throws UnsatisfiedLinkError,
 * because no library is bound. A minimal Session built over proxy-made responses shows how the
 * constructor registers the session with its AccountsManager and drops a response whose binder is
 * dead.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.IAccountManagerResponse;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectedClassesTest {

    /**
     * Smallest subclass that lets the test construct a session; runRequest does nothing, so only
     * the constructor's effects are observed.
     */
    private static final class Session extends AccountAuthenticatorSession {
        Session(AccountsManager manager, IAccountManagerResponse response) {
            super(manager, new AccountRequest(), response, 7, null, true, true, "type", false, false);
        }

        @Override
        public void runRequest() {
        }
    }

    // A response whose binder is alive (a local Binder), or dead: linking to its death fails.
    private static IAccountManagerResponse response(boolean dead) {
        // The dead binder is a dynamic proxy that throws RemoteException from every method;
        // linkToDeath declares that exception, so it reaches the caller unchanged.
        IBinder binder = dead
                ? (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class[]{IBinder.class},
                        (proxy, method, args) -> {
                            throw new RemoteException("dead");
                        })
                : new Binder();
        // Every method of the response proxy returns the chosen binder, which is what asBinder()
        // hands back.
        return (IAccountManagerResponse) Proxy.newProxyInstance(IAccountManagerResponse.class.getClassLoader(),
                new Class[]{IAccountManagerResponse.class}, (proxy, method, args) -> binder);
    }

    @Test
    public void classesWithNativeBodiesLoadAndKeepWhatTheyAreGiven() throws Exception {
        String[] names = {"ServiceProxy", "ThreadHolder", "JsonRecord", "NamedValue2", "ProxyReceiver", "LooperHandler",
                "NativeIndexedTask", "ComponentRunnable", "IntentDispatchTask", "ServiceBindThread", "Slot",
                "AccountAuthenticatorSession", "AppPackage"};
        // Loading with initialize set to true runs each static initialiser, so a failing one
        // throws here and fails the test.
        for (String name : names) {
            Class.forName("com.dalnotro.cloner." + name, true, getClass().getClassLoader());
        }
        // Reading these static fields shows that the static initialisers finished.
        assertEquals(11, ServiceProxy.FACTORY.kind);
        assertEquals(19, ThreadHolder.FACTORY.kind);
        assertTrue(JsonRecord.CREATOR.newArray(2) instanceof JsonRecord[]);
        assertEquals(5, new LooperHandler(Looper.getMainLooper(), 5).mode);

        Slot slot = new Slot(new Group(), 2);
        assertEquals(-1, slot.position);
        // the native bodies are not bound here
        assertThrows(UnsatisfiedLinkError.class, slot::toString);
        // Construction succeeds; the failure comes only when run is called.
        ComponentRunnable runnable = new ComponentRunnable(new ServiceHost(), new ComponentName("p", "p.S"), 4, 1);
        assertThrows(UnsatisfiedLinkError.class, runnable::run);
    }

    @Test
    public void sessionRegistersItselfAndDropsADeadResponse() {
        AccountsManager manager = new AccountsManager();
        IAccountManagerResponse alive = response(false);
        Session session = new Session(manager, alive);
        // Registration happens inside the constructor, keyed by the session's toString.
        assertSame(session, manager.sessions.get(session.toString()));
        assertSame(alive, session.response);
        assertSame(session, session.responseHandler.session);

        AccountsManager other = new AccountsManager();
        // binderDied runs at once and is native, so the constructor ends there
        assertThrows(UnsatisfiedLinkError.class, () -> new Session(other, response(true)));
        // The session is in the map although its constructor threw, and its response is already
        // null, so registration and dropping the dead response both happen before the failing
        // call.
        assertEquals(1, other.sessions.size());
        assertNull(other.sessions.values().iterator().next().response);

        // A null response is accepted, and the session still registers, which brings this manager
        // to two sessions.
        Session noCaller = new Session(manager, null);
        assertNull(noCaller.response);
        assertEquals(2, manager.sessions.size());
    }
}
