/*
 * Restores saved app data from a zip archive into three device directories, chosen by each entry's
 * top-level prefix. The constructor derives the internal, external and media targets from the
 * Context and the given name. extractArchive then walks every entry, skipping other prefixes and
 * any path that resolves outside its target. It recreates directories and copies files, keeping
 * their modification times. The outcome goes through postResult: a failure if the archive cannot
 * be opened or read, a failure with the last copy error, or success carrying the archive file.
 */
package com.dalnotro.cloner;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

public final class ArchiveRestorer extends StorageBase {
   public final File internalDir;
   public final File externalDir;
   public final File mediaDir;

   /**
    * For example, with filesDir /data/user/0/p/files and s = x, internal data goes to
    * /data/user/0/p/x/data/. External data goes to the parent of the external files dir plus x,
    * and media to the first external media dir plus x.
    */
   public ArchiveRestorer(Context context, String s) {
      this.internalDir = new File(context.getFilesDir().getParentFile(), s + "/data/");
      this.externalDir = new File(context.getExternalFilesDir((String)null).getParentFile(), s);
      this.mediaDir = new File(context.getExternalMediaDirs()[0], s);
   }

   // Unpacks the internal/, external/ and media/ entries of the archive into the matching directories
   public final void extractArchive(File archive) {
      ZipFile zipFile;
      Enumeration entries;
      try {
         zipFile = new ZipFile(archive);
         entries = zipFile.getEntries();
      } catch (IOException e) {
         e.printStackTrace();
         this.postResult(TaskResult.failure(e));
         return;
      }
      // Holds the most recent copy failure. A later successful entry does not clear it, so the
      // final result still reports failure.
      Exception error = null;
      try {
         while (entries.hasMoreElements()) {
            ZipArchiveEntry entry = (ZipArchiveEntry) entries.nextElement();
            InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
            File target;
            File base;
            if (entry.getName().startsWith("internal/")) {
               base = this.internalDir;
               // Only the first occurrence of the prefix is removed, so
               // internal/shared_prefs/a.xml becomes shared_prefs/a.xml under internalDir.
               target = new File(base, entry.getName().replaceFirst("internal/", ""));
            } else if (entry.getName().startsWith("external/")) {
               base = this.externalDir;
               target = new File(base, entry.getName().replaceFirst("external/", ""));
            } else if (entry.getName().startsWith("media/")) {
               base = this.mediaDir;
               target = new File(base, entry.getName().replaceFirst("media/", ""));
            } else {
               base = null;
               target = null;
            }
            // An entry under any other prefix is skipped, but its already-opened stream is still
            // closed.
            if (target == null) {
               StreamUtils.closeQuietly(in);
               continue;
            }
            // Names such as internal/../x would resolve outside the base directory. Such entries
            // are skipped without recording an error.
            if (!isInside(base, target)) {
               StreamUtils.closeQuietly(in);
               continue;
            }
            // Directory entries are created with their recorded time and have no data to copy.
            if (entry.isDirectory()) {
               target.mkdirs();
               target.setLastModified(entry.getTime());
               StreamUtils.closeQuietly(in);
               continue;
            }
            BufferedOutputStream out = null;
            try {
               target.getParentFile().mkdirs();
               // If the target already exists as a directory, the file entry is not written and
               // the directory is kept.
               if (target.isDirectory()) {
                  target.mkdirs();
                  StreamUtils.closeQuietly(in);
                  continue;
               }
               // A read-only file is made writable for the copy and read-only again after it.
               boolean readOnly = target.exists() && !target.canWrite();
               if (readOnly) {
                  target.setWritable(true);
               }
               out = new BufferedOutputStream(new FileOutputStream(target));
               StreamUtils.copy(in, out);
               // Closed before setLastModified, so the final flush cannot move the timestamp set
               // just after.
               out.close();
               target.setLastModified(entry.getTime());
               if (readOnly) {
                  target.setReadOnly();
               }
            } catch (Exception e) {
               // remember the failure and go on with the next entry
               error = e;
            } catch (Throwable t) {
               // Throwables that are not Exceptions close both streams and propagate, so
               // extraction stops and no result is posted.
               StreamUtils.closeQuietly(in);
               StreamUtils.closeQuietly(out);
               throw t;
            }
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
            in.close();
         }
         zipFile.close();
      } catch (IOException e) {
         e.printStackTrace();
         // Reached when an entry stream cannot be opened, a path cannot be resolved or a close
         // fails. The archive is closed, and that failure is posted instead of any earlier copy
         // error.
         StreamUtils.closeQuietly(zipFile);
         this.postResult(TaskResult.failure(e));
         return;
      }
      // Success is posted only when no copy failed. Otherwise every entry was still visited, but
      // the last error is reported.
      if (error == null) {
         this.postResult(TaskResult.success(archive));
      } else {
         this.postResult(TaskResult.failure(error));
      }
   }

   // Tells whether the target lies within the base directory once both paths are resolved
   private static boolean isInside(File base, File target) throws IOException {
      // Canonical paths resolve .. and symbolic links: a base /d/x with target /d/x/../y resolves
      // to /d/y and is rejected. The separator check also rejects the sibling /d/xy.
      String basePath = base.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
   }
}
