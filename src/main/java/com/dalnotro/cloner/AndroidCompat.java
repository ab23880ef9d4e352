/*
 * Gathers small platform adapters in one class that implements several single-purpose interfaces.
 * They read package signatures, build a color value, and point a MediaExtractor or
 * MediaMetadataRetriever at an AssetFileDescriptor's byte range. They also create a SHA-256 digest
 * wrapper, collect LibraryEntry items from a container, cast to byte[] and supply a scheduler
 * holder. Checked exceptions are either rethrown unchecked through sneakyThrow or wrapped in
 * RuntimeException. The class has no instance fields, so primary, secondary and the lazily created
 * instance behave alike.
 */
package com.dalnotro.cloner;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public class AndroidCompat implements Function, SignatureReader, ColorSource, ExtractorSource, RetrieverSource, DigestSource, ComponentSource, MarkerInterface {
   public static final AndroidCompat primary;
   public static final AndroidCompat secondary;
   public static AndroidCompat instance;

   static {
      primary = new AndroidCompat();
      secondary = new AndroidCompat();
   }

   /**
    * Synchronized so that concurrent first calls create only one instance. Later calls leave the
    * existing instance in place.
    */
   public static synchronized void ensureInstance() {
      if (instance == null) {
         instance = new AndroidCompat();
      }
   }

   public Signature[] getSignatures(PackageManager manager, String packageName) {
      try {
         // A package that is not found surfaces as the original NameNotFoundException, thrown
         // without being declared.
         return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
      } catch (PackageManager.NameNotFoundException e) {
         throw sneakyThrow(e);
      }
   }

   public ColorValue fromHsv(float first, float second, float third) {
      // The arguments are reordered: second and third are passed before first, followed by the
      // bounds 0 and 255.
      int value = ColorMath.interpolate(second, third, first, 0, 255);
      return new ColorValue(255, value, true);
   }

   public void setExtractorDataSource(MediaExtractor extractor, Object adFd) {
      try {
         // Throws ClassCastException if adFd is not an AssetFileDescriptor.
         AssetFileDescriptor descriptor = (AssetFileDescriptor)adFd;
         // Passes only the descriptor's start offset and length, so a resource stored inside a
         // larger file is read from its own range.
         extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   public void setRetrieverDataSource(MediaMetadataRetriever retriever, Object adFd) {
      AssetFileDescriptor descriptor = (AssetFileDescriptor)adFd;
      retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
   }

   public Object newSha256Digest() {
      try {
         return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
         // Every Java platform must provide SHA-256, so this branch only wraps the checked
         // exception.
         throw new RuntimeException(e);
      }
   }

   public Object collectAnnotations(DependencyContainer type) {
      Set types = type.collectAll(LibraryEntry.class);
      return new EntryPublisher(types);
   }

   @Override
   public Object apply(Object value) {
      // Only a cast: a value that is not a byte[] throws ClassCastException, and an array is
      // returned as the same reference.
      return (byte[]) value;
   }

   @Override
   public Object get() {
      SchedulerHandle scheduler = SchedulerRegistry.defaultScheduler;
      Validator.checkNotNull(scheduler);
      return new SchedulerHolder(scheduler);
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the checked exception passes out unchanged. The declared
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
