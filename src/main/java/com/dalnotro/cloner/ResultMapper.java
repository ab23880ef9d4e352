/*
 * A function object whose behaviour depends on kind: kind 0 reads a string from a JSON object, and
 * any other kind logs its argument as an exception and returns null.
 */
package com.dalnotro.cloner;

import com.google.android.gms.internal.ads.zzfve;

import org.json.JSONObject;

	public final class ResultMapper implements zzfve {
		public final int kind;

		public ResultMapper(int kind) {
			this.kind = kind;
		}

		public final Object apply(Object k) {
			switch (this.kind) {
				case 0:
					JSONObject object = (JSONObject) k;
					return object.optString("");
				default:
					Exception e = (Exception) k;
					AdLog.logException("", e);
					return null;
			}
		}
	}
