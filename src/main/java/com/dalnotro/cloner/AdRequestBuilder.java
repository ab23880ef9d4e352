/*
 * Builds a RequestParcel from a RequestData and the shared ClientRegistry request configuration in
 * one static call. Keywords become an unmodifiable list, or null when there are none. Test-device
 * status comes from matching the device hash against the request's test IDs and the configured
 * ones. The caller class is found by walking the current thread's stack. Most remaining fields are
 * copied straight from the request into the parcel's constructor arguments.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

   /**
    * Caller detection reads Thread.currentThread's stack, so this must run on the thread whose
    * stack holds the loadAd call.
    */
   public static RequestParcel buildRequestInfo(Context context, RequestData request) {
      String contentUrl = request.contentUrl;
      Set keywordSet = request.keywords;
      // An empty keyword set yields null rather than an empty list: {} gives null, while {a, b}
      // gives an unmodifiable [a, b] in the set's iteration order.
      List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList(keywordSet)) : null;
      RequestConfig config = ClientRegistry.getInstance().requestConfiguration;
      String deviceHash = AdUtil.getDeviceHash(context);
      // True if the hash appears in either list. The request's own list is checked first, and the
      // configured list is copied before the lookup.
      boolean isTestDevice = request.testDeviceIds.contains(deviceHash)
            || new ArrayList(config.testDeviceIds).contains(deviceHash);

      String adapterName = AdMobAdapter.class.getName();
      // Bundle.getBundle returns null when the network extras hold no bundle under the
      // AdMobAdapter class name, so this value may be null.
      Bundle adapterExtras = request.networkExtras.getBundle(adapterName);
      Context appContext = context.getApplicationContext();
      // Stays null unless the stack walk finds a loadAd frame and the following frame's class does
      // not contain the trimmed package name.
      String callerClass = null;
      if (appContext != null) {
         String packageName = appContext.getPackageName();
         StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
         // find the class that called one of the known loadAd entry points
         for (int i = 0; i + 1 < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            String className = element.getClassName();
            if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (AdUtil.AD_VIEW_CLASS.equalsIgnoreCase(className)
                  || AdUtil.AD_LOADER_CLASS.equalsIgnoreCase(className) || AdUtil.INTERSTITIAL_CLASS.equalsIgnoreCase(className)
                  || AdUtil.REWARDED_CLASS.equalsIgnoreCase(className) || AdUtil.NATIVE_CLASS.equalsIgnoreCase(className)
                  || AdUtil.APP_OPEN_CLASS.equalsIgnoreCase(className))) {
               // The frame after the loadAd frame is the one that called it. The loop bound i + 1
               // < length keeps index i + 1 in range.
               callerClass = stackTrace[i + 1].getClassName();
               break;
            }
         }

         if (packageName != null) {
            // keep at most the first three parts of the package name
            StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
            StringBuilder builder = new StringBuilder();
            if (tokenizer.hasMoreElements()) {
               builder.append(tokenizer.nextToken());
               // Adds at most two more tokens after the first. For example, a.b.c.d becomes a.b.c,
               // and a.b stays a.b.
               for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                  builder.append(".");
                  builder.append(tokenizer.nextToken());
               }
               packageName = builder.toString();
            }

            // Uses a substring test, not a prefix test. With the prefix a.b.c, a caller a.b.c.Main
            // is cleared and x.y.Loader is kept.
            if (callerClass == null || callerClass.contains(packageName)) {
               callerClass = null;
            }
         } else {
            callerClass = null;
         }
      }

      // Values below -1 are raised to -1: -5 becomes -1, and 1 stays 1.
      int childDirectedTag = Math.max(request.childDirectedTag, -1);
      // Takes Collections.max over the two-element list of null and the configured rating, ordered
      // by ValueComparator(12).
      String maxRating = Collections.max(Arrays.asList(new String[]{null, config.maxAdContentRating}), new ValueComparator(12));
      ArrayList neighboringUrls = new ArrayList(request.neighboringUrls);
      List categoryExclusions = Collections.unmodifiableList(new ArrayList(request.categoryExclusions));
      int requestOrigin = ErrorFactory.ordinalOf(1);
      long requestId = request.requestId;
      int httpTimeoutMillis = request.httpTimeoutMillis;
      String publisherId = request.publisherId;
      Bundle networkExtras = request.networkExtras;
      Bundle customTargeting = request.customTargeting;
      String requestAgent = request.requestAgent;
      boolean designedForFamilies = request.designedForFamilies;
      // Arguments are positional, so their order must match RequestParcel's constructor exactly.
      // The literals fill the slots this builder does not derive.
      return new RequestParcel(8, -1L, adapterExtras, -1, keywords, isTestDevice, childDirectedTag, false, publisherId, null, null,
         contentUrl, networkExtras, customTargeting, categoryExclusions, requestAgent, callerClass, designedForFamilies, null, -1,
         maxRating, neighboringUrls, httpTimeoutMillis, null, requestOrigin, requestId, 0L);
   }
}
