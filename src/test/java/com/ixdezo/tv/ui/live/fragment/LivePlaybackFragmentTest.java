/*
 * Opens LivePlaybackFragment the way RouterActivity does from an intent, whose extra names the
 * fragment and whose data is the stream to play. It then exercises the screen end to end. This
 * covers remote keys sent through the window's input queue, playback of a local WAV file or an
 * endless WAV served over HTTP, and the error view with its retry. It also covers the dialogs,
 * toasts and started activities that player actions and failures lead to. Main-looper work runs by
 * hand through idle, while waitUntil mixes fake-clock steps with short real sleeps for the
 * player's own threads. controller holds the activity that open created last, which the dialog and
 * finishing checks read.
 */
package com.ixdezo.tv.ui.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dalnotro.cloner.ExtraKeyHelper;
import com.dalnotro.cloner.ui.HomeActivity;
import com.dalnotro.cloner.ui.RouterActivity;
import com.ixdezo.android.domain.exception.General;
import com.ixdezo.android.domain.model.play.PlayableInfo;
import com.ixdezo.tv.PlayerTestMediaKt;
import com.ixdezo.tv.R;
import com.ixdezo.tv.base.event.AccountErrorPlayActionEvent;
import com.ixdezo.tv.base.fragment.callback_fragment.CallbackScreenFragment;
import com.ixdezo.tv.base.event.PlayActionEvent;
import com.ixdezo.tv.base.player.RetryAction;
import com.ixdezo.tv.ui.profile.subscription.purchase.info.InfoDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import event.PlayerEvent;
import message.MessageEvent;
import tv.oneplusone.player.core.error.PlayerError;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The live screen as RouterActivity hosts it from an intent, playing a WAV written here. */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every server that serveLive starts is stopped in stopServers, so no streaming thread
     * outlives its test.
     */
    private final List<HttpServer> servers = new ArrayList<>();
    private ActivityController<RouterActivity> controller;

    @Before
    public void restartComposeDispatchers() throws Exception {
        PlayerTestMediaKt.restartComposeDispatchers();
    }

    @After
    public void stopServers() {
        servers.forEach(server -> server.stop(0));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp") // a TV's screen, where the overlay's row of buttons fits
    public void playsTheLiveStreamAndTakesTheRemoteKeys() throws Exception {
        LivePlaybackFragment fragment = open(Uri.parse(serveLive(freePort())));
        ExoPlayer player = fragment.exoPlayerController.currentPlayer();
        View overlay = view(fragment, R.id.controlGlue);
        // Under Robolectric the player races through its audio, in and out of buffering: its thread is held
        // while it plays, so that the screen stays as it is while the keys come in.
        ShadowLooper playerThread = shadowOf(player.getPlaybackLooper());
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    // Pausing this shadow looper holds the tasks posted to the playback thread
                    // until playing stops and the listener unpauses it.
                    playerThread.pause();
                } else {
                    playerThread.unPause();
                }
            }
        });
        if (player.isPlaying()) {
            playerThread.pause(); // it was playing before the listener came
        }
        // Events that the player's thread posted before it was held are handled before the check.
        waitUntil(() -> {
            idle();
            return overlay.getVisibility() == View.GONE && player.isPlaying();
        });
        assertNull(player.getPlayerError());
        // The setting applier plugin must be registered while the screen plays, and the plugin
        // list is checked as empty after destroy.
        assertTrue(fragment.pluginManager.plugins().contains(fragment.settingApplierPlugin));

        // Up while playing shows the overlay with its seek bar focused, where play/pause still pauses.
        remote(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        remote(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(player.getPlayWhenReady());

        // Up again reaches the row of buttons, where left and right move.
        remote(KeyEvent.KEYCODE_DPAD_UP);
        // focused() reads the window's focus, so each move below is seen as the remote would leave
        // it.
        View button = focused();
        assertTrue(button instanceof AppCompatButton);
        remote(KeyEvent.KEYCODE_DPAD_LEFT);
        // Left moves the focus off the button, and right brings back the very same view.
        assertNotSame(button, focused());
        remote(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSame(button, focused());

        // The media keys reach the screen from the focused button.
        remote(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player.getPlayWhenReady());
        remote(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.getPlayWhenReady());
        remote(KeyEvent.KEYCODE_MEDIA_PAUSE);
        // Two pauses in a row: the second must not turn playback back on, as a toggle would.
        remote(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.getPlayWhenReady());

        remote(KeyEvent.KEYCODE_INFO);
        assertEquals(View.VISIBLE, view(fragment, R.id.playerDebugViewContainer).getVisibility());
        assertTrue(((TextView) view(fragment, R.id.playerDebugTextView)).getText().length() > 0);
        // Pressed a second time, the info key must take the debug panel back to GONE, not merely
        // INVISIBLE.
        remote(KeyEvent.KEYCODE_INFO);
        assertEquals(View.GONE, view(fragment, R.id.playerDebugViewContainer).getVisibility());

        // Stopping the activity is expected to release the player and remove the overlay fragment.
        controller.pause().stop();
        idle();
        assertNull(fragment.exoPlayerController.currentPlayer());
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.controlGlue));
        controller.destroy();
        assertTrue(fragment.pluginManager.plugins().isEmpty());
    }

    @Test
    public void lostConnectionShowsTheErrorViewAndRetryReloads() throws Exception {
        // The port is reserved but nothing listens on it yet, so the first load fails and shows
        // the error view over the root background.
        int port = freePort();
        LivePlaybackFragment fragment = open(Uri.parse("http://127.0.0.1:" + port + "/live.wav"));
        View errorView = view(fragment, R.id.errorViewContainer);
        waitUntil(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(fragment, R.id.rootBackground).getVisibility());

        // The server starts on the same port only now, so the retry below finds the stream that
        // the first attempt missed.
        serveLive(port);
        // Retry takes the focus on the error screen, so the remote's center key presses it.
        waitUntil(errorView::hasFocus);
        remote(KeyEvent.KEYCODE_DPAD_CENTER);
        // Retry hides the error view as INVISIBLE and shows the progress bar until playback moves
        // past position 0.
        assertEquals(View.INVISIBLE, errorView.getVisibility());
        assertEquals(View.VISIBLE, view(fragment, R.id.progressBar).getVisibility());
        ExoPlayer player = fragment.exoPlayerController.currentPlayer();
        waitUntil(() -> view(fragment, R.id.progressBar).getVisibility() == View.GONE && player.getCurrentPosition() > 0);
        assertNull(player.getPlayerError());
    }

    @Test
    public void dialogResultsAndAccountActionsOpenTheirDialogs() throws Exception {
        LivePlaybackFragment fragment = open(Uri.fromFile(PlayerTestMediaKt.writeSilentWav(new File(tmp.getRoot(), "live.wav"), 10)));
        // onDialogResult is called directly with the result keys that the dialogs use, so no
        // dialog has to be shown first.
        Bundle balance = new Bundle();
        balance.putString("balance", "15");
        fragment.onDialogResult("result_account_replenishment", balance);
        assertEquals("Top up your account. Balance: 15", latestMessage());
        fragment.onDialogResult("result_callback_me", new Bundle());
        assertOpensTheCallbackScreen();

        // The blocked-account dialog sends its balance on OK, into the replenishment path.
        fragment.onPlayerAction(new AccountErrorPlayActionEvent.AccountBlockedEvent("asset", "7"));
        assertEquals("Your account is blocked. Balance: 7", latestMessage());
        // click and latestMessage both work on the newest dialog, so each message read after a
        // click comes from the dialog that the click opened.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Top up your account. Balance: 7", latestMessage());

        // The server error dialog asks for a call back.
        fragment.handleFailure(new General.ServerError());
        assertEquals("Server error. Ask us to call you back?", latestMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertOpensTheCallbackScreen();

        // Plain messages and unexpected failures go to toasts rather than dialogs, and the failure
        // toast carries the exception's message.
        fragment.onPlayerAction(new MessageEvent.Show("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        fragment.handleFailure(new IllegalStateException("boom"));
        assertEquals("Playback failed: boom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoAndPinCodeDialogsAnswerIntoTheScreen() throws Exception {
        LivePlaybackFragment fragment = open(Uri.fromFile(PlayerTestMediaKt.writeSilentWav(new File(tmp.getRoot(), "live.wav"), 10)));
        // The same suggestion sent twice must leave one InfoDialog in the parent fragment manager,
        // not two.
        fragment.onPlayerAction(new AccountErrorPlayActionEvent.SuggestionEvent("asset", "name", true));
        assertEquals("Watch this with the promo subscription.", latestMessage());
        fragment.onPlayerAction(new AccountErrorPlayActionEvent.SuggestionEvent("asset", "name", true));
        idle();
        assertEquals(1, fragment.getParentFragmentManager().getFragments().stream().filter(it -> it instanceof InfoDialog).count());
        List<Boolean> loading = new ArrayList<>();
        // observeForever delivers the current value at once, and clearing the list drops it, so
        // only states that follow the confirmation are checked.
        fragment.getViewModel().loadingState().observeForever(loading::add);
        loading.clear();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(loading.contains(true));

        Uri retry = Uri.parse(serveLive(freePort()));
        // RetryPlaying is expected to load the given URI and start from 1000 ms, and currentPlayer
        // reflects this right after the call with no idle in between.
        fragment.onPlayerAction(new RetryAction.RetryPlaying(new PlayableInfo(retry.toString(), "live"), 1000L));
        ExoPlayer player = fragment.exoPlayerController.currentPlayer();
        assertEquals(retry, player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getCurrentPosition() >= 1000L);

        fragment.onPlayerAction(PlayActionEvent.AskPinCodeEvent.INSTANCE);
        assertEquals("This content is restricted. Confirm with your PIN code.", latestMessage());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void geoBlockingConfirmationFinishesAndBringsBackTheMenu() throws Exception {
        LivePlaybackFragment fragment = open(Uri.fromFile(PlayerTestMediaKt.writeSilentWav(new File(tmp.getRoot(), "live.wav"), 10)));
        fragment.onPlayerAction(PlayActionEvent.GeoBlockingEvent.INSTANCE);
        assertEquals("This video is not available in your region.", latestMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
        // The lifecycle is walked down to destroy before the started intents are read, so a start
        // anywhere between the click and destroy is caught.
        controller.pause().stop().destroy();
        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void failuresWithoutAStreamOrSessionTakeTheirPaths() throws Exception {
        // With no intent data there is no stream to play, so a toast reports it and the activity
        // is expected to finish.
        open(null);
        assertEquals("Playback failed: no stream to play", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());

        LivePlaybackFragment fragment = open(Uri.fromFile(PlayerTestMediaKt.writeSilentWav(new File(tmp.getRoot(), "live.wav"), 10)));
        waitUntil(() -> view(fragment, R.id.progressBar).getVisibility() == View.GONE);
        // A SessionExpired failure does not show the error view. It shows a toast and reloads, and
        // the progress bar stays visible until the reload is done.
        fragment.handleFailure(new PlayerError.SessionExpired());
        assertEquals("Playback failed: SessionExpired", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(fragment, R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, view(fragment, R.id.errorViewContainer).getVisibility());
        waitUntil(() -> view(fragment, R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void aRestartAndANewViewLeaveOneHandlerForEachFailure() {
        // Detaching and attaching the fragment gives it a new view, and the stop and restart run
        // the activity's lifecycle again. Afterwards one reload and one player error must each
        // give a single toast, two in all, so no failure handler was registered twice.
        LivePlaybackFragment fragment = open(null);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        controller.pause().stop().restart().resume();
        idle();

        int shown = ShadowToast.shownToastCount();
        fragment.getViewModel().reloadPlayback();
        fragment.exoPlayerController.eventBus().post(new PlayerEvent.Error(new PlaybackException("boom", null, PlaybackException.ERROR_CODE_UNSPECIFIED)));
        idle();
        assertEquals(shown + 2, ShadowToast.shownToastCount());
    }

    /**
     * The extra keyed by ExtraKeyHelper names the fragment class that RouterActivity shows. Giving
     * the window focus lets focus and key handling run as they do on a device, and the fragment is
     * the first one the activity's manager holds.
     */
    private LivePlaybackFragment open(Uri stream) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra(ExtraKeyHelper.getExtraKey("", ""), LivePlaybackFragment.class.getName())
                .setData(stream);
        controller = Robolectric.buildActivity(RouterActivity.class, intent).setup().windowFocusChanged(true);
        idle();
        return (LivePlaybackFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static View view(LivePlaybackFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** A remote's key: pressed and released through the window's input queue, which also moves the focus. */
    private void remote(int keyCode) {
        // Idling after each half lets focus changes and posted work settle before the next event.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            controller.get().getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, keyCode));
            idle();
        }
    }

    private static void assertOpensTheCallbackScreen() {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CallbackScreenFragment.class.getName(), opened.getStringExtra(ExtraKeyHelper.getExtraKey("", "")));
    }

    private View focused() {
        return controller.get().getWindow().getDecorView().findFocus();
    }

    /**
     * Idles first so that a dialog opened by the last call is shown, then reads the standard
     * message view of the newest dialog.
     */
    private static String latestMessage() {
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /**
     * The newest dialog is cast to AlertDialog, and the button is clicked before the looper is
     * drained.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and the fake clock until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A real deadline of 20 seconds bounds the loop. Each round advances the fake clock by 20
        // ms and sleeps 5 ms so the player's threads can progress, and the final assert fails once
        // the deadline passes.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int freePort() throws IOException {
        // Binding port 0 asks the system for a free port, and closing the socket leaves that port
        // for the server to bind.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    /** A live stream on 127.0.0.1: a WAV header, then silence, at most 1.6 MB a second, for as long as the player reads. */
    private String serveLive(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A cached pool gives each open connection its own thread, since a handler blocks in its
        // loop until its client goes away.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/live.wav", exchange -> {
            // A response length of 0 makes the JDK server use chunked encoding with no fixed
            // length, which suits a body that never ends.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(PlayerTestMediaKt.wavHeader(Integer.MAX_VALUE / 2));
                byte[] silence = new byte[16_000];
                // The loop ends only when a write fails or the sleep is interrupted, and the catch
                // treats either as the player having left.
                while (true) {
                    body.write(silence);
                    Thread.sleep(10); // a live source sends as it goes, and the player catches up with it
                }
            } catch (IOException | InterruptedException closed) {
                // The player went away.
            }
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + port + "/live.wav";
    }
}
