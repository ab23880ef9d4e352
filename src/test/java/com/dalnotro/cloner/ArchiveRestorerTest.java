/*
 * Tests ArchiveRestorer.extractArchive against small zip files built in the cache directory.
 * Entries under the internal, external and media prefixes land in the restorer's matching
 * directories, other prefixes and entries that climb out with .. are skipped, and the outcome is
 * posted as a TaskResult to the main looper, which posted drains before reading. A failing entry
 * is reported only after the remaining entries are extracted, and an unreadable archive yields an
 * IOException with no internal directory created.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArchiveRestorerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void mountExternalStorage() {
        // a device has an external storage volume, which the media directory lies on
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Takes alternating entry names and texts; a null text writes an entry with no data, and a
     * name ending in / becomes a directory entry. Each call truncates and rewrites backup.zip.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File archive = new File(context.getCacheDir(), "backup.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                if (namesAndTexts[i + 1] != null) {
                    out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return archive;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The restorer posts its result to the main looper, so the queue is drained first; reading
     * before that would see no result.
     */
    private static TaskResult posted(ArchiveRestorer restorer) {
        shadowOf(Looper.getMainLooper()).idle();
        return restorer.result.getValue();
    }

    @Test
    public void extractsTheThreePrefixesAndSkipsOtherAndEscapingEntries() throws IOException {
        File archive = zip("internal/prefs/a.txt", "A", "internal/empty/", null,
                "external/b.txt", "B", "media/c.txt", "C",
                "other/d.txt", "D", "internal/../escaped.txt", "E");
        ArchiveRestorer restorer = new ArchiveRestorer(context, "clone");
        // A stale file is placed at a path the archive also contains, to check it gets
        // overwritten.
        File existing = new File(restorer.internalDir, "prefs/a.txt");
        existing.getParentFile().mkdirs();
        Files.write(existing.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        restorer.extractArchive(archive);

        TaskResult result = posted(restorer);
        // On success the posted value is the archive file itself.
        assertSame(archive, result.value);
        // a writable file stays writable when restored over
        assertTrue(Files.getPosixFilePermissions(existing.toPath()).contains(PosixFilePermission.OWNER_WRITE));
        assertNull(result.error);
        assertEquals("A", read(existing));
        // The directory entry internal/empty/ is created as an empty directory.
        assertTrue(new File(restorer.internalDir, "empty").isDirectory());
        assertEquals("B", read(new File(restorer.externalDir, "b.txt")));
        assertEquals("C", read(new File(restorer.mediaDir, "c.txt")));
        // other/d.txt is ignored, and the .. entry is not written beside internalDir.
        assertFalse(new File(restorer.internalDir, "d.txt").exists());
        assertFalse(new File(restorer.internalDir.getParentFile(), "escaped.txt").exists());
    }

    @Test
    public void aFailedEntryIsPostedAfterTheOthersAreExtracted() throws IOException {
        // internal/x is a file, so internal/x/y cannot be created under it
        File archive = zip("internal/x", "X", "internal/x/y", "Y", "media/z.txt", "Z");
        ArchiveRestorer restorer = new ArchiveRestorer(context, "clone");

        restorer.extractArchive(archive);

        TaskResult result = posted(restorer);
        // The failure does not stop later entries: media/z.txt is still written, and the error
        // arrives in the same posted result.
        assertTrue(result.error instanceof FileNotFoundException);
        assertEquals("Z", read(new File(restorer.mediaDir, "z.txt")));
    }

    @Test
    public void aBrokenArchivePostsAFailure() throws IOException {
        File archive = new File(context.getCacheDir(), "broken.zip");
        Files.write(archive.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        ArchiveRestorer restorer = new ArchiveRestorer(context, "clone");

        restorer.extractArchive(archive);

        TaskResult result = posted(restorer);
        // A file that is not a zip gives a null value, an IOException, and no internal directory
        // at all.
        assertNull(result.value);
        assertTrue(result.error instanceof IOException);
        assertFalse(restorer.internalDir.exists());
    }
}
