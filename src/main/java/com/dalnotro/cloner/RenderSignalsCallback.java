/*
 * Stores ad render signals in a RenderSignalsStore under a request id, together with the ad
 * config. A null bundle or a signalType of 2 is ignored; when requestJson is present its
 * request_id key supplies the id, otherwise signalData is stored under fallbackRequestId.
 */
package com.dalnotro.cloner;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzdep;
import com.google.android.gms.internal.ads.zzdsd;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenderSignalsCallback implements zzdep {
	public final zzdsd adConfig;
	public final RenderSignalsStore requestHandler;
	public final String fallbackRequestId;
	public final int signalType;
		/**
		 * Empty body, so string callbacks are ignored.
		 */
		@Override
		public void zzf(String zza) {
		}

		@Override
		public void zze(SignalsBundle signals) {
			if (signals == null) return;
			if (signalType == 2) return;
			if (!TextUtils.isEmpty(signals.requestJson)) {
				String requestId;
				try {
					JSONObject object = new JSONObject(signals.requestJson);
					// optString returns an empty string when the key is missing, which the check
					// below drops just like a parse failure.
					requestId = object.optString("request_id");
				} catch (JSONException e) {
					AdsRuntime.INSTANCE.core.zzw(e, "RenderSignals.getRequestId");
					requestId = null;
				}
				if (TextUtils.isEmpty(requestId)) return;
				requestHandler.put(requestId, signals.requestJson, adConfig);
			} else {
				requestHandler.put(fallbackRequestId, signals.signalData, adConfig);
			}
		}

		public RenderSignalsCallback(zzdsd adConfig,
				RenderSignalsStore requestHandler,
				String fallbackRequestId,
				int signalType) {
			this.adConfig = adConfig;
			this.requestHandler = requestHandler;
			this.fallbackRequestId = fallbackRequestId;
			this.signalType = signalType;
		}
	}
