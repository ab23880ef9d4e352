/*
 * Exercises small view helpers inside one Robolectric activity. ContentReceiver pastes clips into
 * an EditText; BackNavigationCompat finds a dispatcher and wraps a Runnable as a back callback;
 * TaggedViewFinder reads tags only from views it tracks; AndroidCompat reads package signatures,
 * passes byte arrays through, builds digests and picks entries out of a container. JUnit builds a
 * fresh instance for each test, so every test gets its own activity and views.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Html;
import android.text.Selection;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.core.view.ContentInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.WeakHashMap;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void receivedClipReplacesSelectionAndJoinsItemsWithNewlines() {
        EditText editText = new EditText(activity);
        editText.setText("hello world");
        // The anchor 11 sits after the focus 6, so the selection spans "world" backwards; the
        // paste must replace that span.
        Selection.setSelection(editText.getText(), 11, 6);
        ClipData clip = ClipData.newPlainText("", "there");
        clip.addItem(new ClipData.Item("again"));
        // With these arguments onReceive consumes the whole payload and returns null. The clip's
        // two items are joined with a newline.
        assertNull(ContentReceiver.onReceive(editText, new ContentPayload(new PayloadImpl(clip, 1, 0))));
        assertEquals("hello there\nagain", editText.getText().toString());
        // Worked number: "hello " is 6 characters and "there\nagain" is 11, so the cursor lands at
        // 17, just after the pasted text.
        assertEquals(17, Selection.getSelectionEnd(editText.getText()));
    }

    @Test
    public void plainTextFlagDropsStylesAndInputMethodContentIsHandedBack() {
        // Html.fromHtml gives the item a StyleSpan over "bold".
        ClipData clip = new ClipData("", new String[] {"text/html"}, new ClipData.Item(Html.fromHtml("<b>bold</b>", 0)));
        EditText styled = new EditText(activity);
        Selection.removeSelection(styled.getText());
        // With the last argument 0 the paste keeps the span, checked over the first four
        // characters.
        ContentReceiver.onReceive(styled, new ContentPayload(new PayloadImpl(clip, 1, 0)));
        assertEquals(1, styled.getText().getSpans(0, 4, StyleSpan.class).length);

        EditText plain = new EditText(activity);
        Selection.removeSelection(plain.getText());
        // Only the last argument changes, to 1, and the paste must then hold the bare text with no
        // StyleSpan.
        ContentReceiver.onReceive(plain, new ContentPayload(new PayloadImpl(clip, 1, 1)));
        assertEquals("bold", plain.getText().toString());
        assertEquals(0, plain.getText().getSpans(0, 4, StyleSpan.class).length);

        ContentPayload fromInputMethod = new ContentPayload(new PayloadImpl(clip, ContentInfoCompat.SOURCE_INPUT_METHOD, 0));
        // assertSame requires the very same payload object back, and the text below shows nothing
        // was inserted.
        assertSame(fromInputMethod, ContentReceiver.onReceive(plain, fromInputMethod));
        assertEquals("bold", plain.getText().toString());
    }

    @Test
    public void backCallbackRunsItsRunnableOnceRegistered() {
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        // An attached view yields the window's dispatcher, while a detached view yields null, as
        // checked below.
        OnBackInvokedDispatcher dispatcher = BackNavigationCompat.findDispatcher(content);
        int[] runs = {0};
        OnBackInvokedCallback callback = BackNavigationCompat.createCallback(() -> runs[0]++);
        BackNavigationCompat.registerCallback(dispatcher, callback);
        // The callback is invoked directly, not through a back press, so only the wrapping of the
        // Runnable is under test.
        callback.onBackInvoked();
        BackNavigationCompat.unregisterCallback(dispatcher, callback);
        assertEquals(1, runs[0]);
        assertNull(BackNavigationCompat.findDispatcher(new View(activity)));
        // A null Runnable is refused when the callback is created, not later when it is invoked.
        assertThrows(NullPointerException.class, () -> BackNavigationCompat.createCallback(null));
    }

    @Test
    public void taggedViewFinderLooksOnlyAtTrackedViews() {
        TaggedViewFinder finder = new TaggedViewFinder();
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        root.addView(child);
        ArrayList<Object> span = new ArrayList<>();
        span.add(new Object());
        // The child carries a list under view_tree_span, but the finder must not see it until the
        // child is tracked.
        child.setTag(R.id.view_tree_span, span);
        // Before any view is tracked, findTaggedView returns null even though a tagged child
        // exists.
        assertNull(finder.findTaggedView(root));

        finder.trackedViews = new WeakHashMap();
        finder.trackedViews.put(root, Boolean.TRUE);
        // Tracking only the root is not enough, since the tag sits on the child.
        assertNull(finder.findTaggedView(root));
        finder.trackedViews.put(child, Boolean.TRUE);
        // Once the child is tracked, its tag is read and cast; the plain Object in the list fails
        // the cast. The ClassCastException proves the tag was reached.
        assertThrows(ClassCastException.class, () -> finder.findTaggedView(root));
    }

    @Test
    public void androidCompatReadsSignaturesAndDigests() {
        AndroidCompat compat = AndroidCompat.primary;
        PackageManager manager = activity.getPackageManager();
        PackageInfo signed = new PackageInfo();
        signed.packageName = "signed.app";
        signed.signatures = new Signature[] {new Signature("abcd")};
        // installPackage on the shadow registers the fake package, so getSignatures can find it by
        // name.
        shadowOf(manager).installPackage(signed);
        assertArrayEquals(signed.signatures, compat.getSignatures(manager, "signed.app"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> compat.getSignatures(manager, "missing.package"));
        byte[] bytes = {1, 2};
        // apply returns the same array it was given, and throws ClassCastException for anything
        // that is not a byte array.
        assertSame(bytes, compat.apply(bytes));
        assertThrows(ClassCastException.class, () -> compat.apply("text"));
        // newSha256Digest returns a DigestWrapper whose MessageDigest uses SHA-256.
        assertEquals("SHA-256", ((DigestWrapper) compat.newSha256Digest()).digest.getAlgorithm());

        DependencyContainer container = new DependencyContainer();
        LibraryEntry entry = new LibraryEntry("lib", "1.0");
        container.components.add(entry);
        // A plain string is mixed in with the entry, and collectAnnotations must keep only the
        // LibraryEntry.
        container.components.add("other");
        assertArrayEquals(new Object[] {entry}, ((EntryPublisher) compat.collectAnnotations(container)).entries.toArray());
        // get returns a SchedulerHolder that shares SchedulerRegistry's default scheduler
        // instance.
        assertSame(SchedulerRegistry.defaultScheduler, ((SchedulerHolder) compat.get()).scheduler);
    }
}
