/*
 * Runs one of several jobs, picked by taskType, with the two arguments cast to the types that job
 * needs. Type 0 runs a detector inside a trace span, 1 fetches click signals for a string, 2
 * resolves a user agent string and 3 reports metrics with a context. Any other value configures a
 * WebSettings. Passing arguments of the wrong type for the chosen job throws ClassCastException
 * from call.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  
  public final int taskType;
  
  public final Object taskArg1;
  
  public final Object taskArg2;
  
  public CallableTask(Object taskArg1, Object taskArg2, int taskType) {
    this.taskType = taskType;
    this.taskArg1 = taskArg1;
    this.taskArg2 = taskArg2;
  }
  
  public Object call() {
    byte b = 0;
    Object object = this.taskArg1, object1 = this.taskArg2;
    switch (this.taskType) {
      // Stores web databases under the given context's database directory and turns on database
      // and DOM storage. Zoom works by gesture with no on-screen controls, content access is
      // turned off, and TRUE is returned.
      default: {
        AdMobMessageHandler adMobMessageHandler = AdMobHub.handler;
        String str = ((Context)object1).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
        WebSettings webSettings = (WebSettings)object;
        webSettings.setDatabasePath(str);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        zzbcv textZoomFlag = zzbde.zzaZ;
        // The text zoom is pinned at 100 only when the registry flag reads true; otherwise the
        // existing setting is left alone.
        if (((Boolean)(FlagRegistry.instance.reader.zzb(textZoomFlag))).booleanValue())
          webSettings.setTextZoom(100); 
        webSettings.setAllowContentAccess(false);
        return Boolean.TRUE;
      }
      case 3:
        return ((MetricsReporter)object).report((Context)object1);
      case 2: {
        Context context = (Context)object;
        Context context1 = (Context)object1;
        SharedPreferences sharedPreferences;
        // The first context's preferences are preferred; only when it is null is the second
        // context's cache used, and b records that fallback.
        if (context != null) {
          AdLog.log("Attempting to read user agent from Google Play Services.");
          sharedPreferences = context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
        } else {
          AdLog.log("Attempting to read user agent from local cache.");
          sharedPreferences = context1.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
          b = 1;
        } 
        String str = sharedPreferences.getString("user_agent", "");
        // A missing or empty stored agent falls back to the platform default, which always uses
        // the second context, so that context must be non-null even when the first is set.
        if (TextUtils.isEmpty(str)) {
          AdLog.log("Reading user agent from WebSettings");
          str = WebSettings.getDefaultUserAgent(context1);
          // Only the locally cached agent is written back.
          if (b != 0) {
            sharedPreferences.edit().putString("user_agent", str).apply();
            AdLog.log("Persisting user agent.");
          } 
        } 
        return str;
      }
      case 1:
        return ((SignalSource)object).getClickSignals((String)object1);
      case 0:
        break;
    } 
    DetectorInput detectorInput = (DetectorInput)object1;
    DetectorTask detectorTask = (DetectorTask)object;
    // Throws NullPointerException here when the task is null, before any span is started.
    detectorTask.getClass();
    HashMap spans = TraceSpan.spans;
    TraceSpan.refresh();
    int level = TraceSpan.level;
    TraceSpan.refresh();
    Object span;
    if (!Boolean.parseBoolean("")) {
      span = TraceSpan.noopSpan;
    } else {
      HashMap hashMap = TraceSpan.spans;
      if (hashMap.get("detectorTaskWithResource#run") == null)
        hashMap.put("detectorTaskWithResource#run", new TraceSpan("detectorTaskWithResource#run")); 
      span = (TraceSpan)hashMap.get("detectorTaskWithResource#run");
    } 
    ((TraceSpan)span).begin();
    List list;
    try {
      list = detectorTask.detector.detect(detectorInput);
    } catch (Throwable throwable) {
      // If detection throws, the span is still closed. A failure in close is attached to the
      // original error through addSuppressed, called by reflection, with reflection errors
      // ignored, and the original is rethrown.
      try {
        ((TraceSpan)span).close();
      } catch (Throwable throwable1) {
        try {
          Object[] arrayOfObject = { throwable1 };
          Class[] arrayOfClass = { Throwable.class };
          Throwable.class.getDeclaredMethod("addSuppressed", arrayOfClass).invoke(throwable, arrayOfObject);
        } catch (Exception exception) {}
      } 
      throw throwable;
    } 
    ((TraceSpan)span).close();
    return list;
  }
}
