package com.dalnotro.cloner;

import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class ReflectionGuard {

	public static void ensureHooksInstalled() {
		if (HookTargets.primaryHook == null) {
			reportMissingMethod(HookTargets.targetClass,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}));
		}
		if (HookTargets.secondaryHook == null) {
			reportMissingMethod(HookTargets.targetClass,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}));
		}
		if (HookTargets.tertiaryHook == null) {
			reportMissingMethod(HookTargets.targetClass,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}));
		}
		if (SdkCheck.isSupported()) {
			if (ConstructorCache.cachedConstructor == null) {
				Class<?> targetClass = HookTargets.targetClass;

				Constructor<?> selectedctor = null;
				// Picks the last declared constructor that takes parameters.
				for (Constructor<?> ctor : targetClass.getDeclaredConstructors())
					if (ctor.getParameterTypes().length != 0)
						selectedctor = ctor;

				String debugInfo;

				if (selectedctor != null) {
					StringBuilder tmp = new StringBuilder();
					tmp.append(targetClass.getName())
							.append(ByteDecoder.decode(
									new byte[]{},
									new byte[]{}));

					StringBuilder parambuilder = new StringBuilder();
					parambuilder.append('(');
					for (Class<?> parameter : selectedctor.getParameterTypes())
						parambuilder.append(describeType(parameter));
					parambuilder.append(')');

					tmp.append(parambuilder);

					tmp.append(
							ByteDecoder.decode(
									new byte[]{},
									new byte[]{}));
					debugInfo = tmp.toString();
				} else {
					debugInfo = targetClass.getName()
							.concat(ByteDecoder.decode(
									new byte[]{},
									new byte[]{}));
				}

				Exception e = new Exception(debugInfo);
				// Report without a stack trace.
				e.setStackTrace(new StackTraceElement[0]);

				CrashReporter reporter = CrashReporter.getInstance();
				String processName = AppHolder.instance.context.getApplicationInfo().processName;
				String firstToken = ProcessUtils.newToken();
				String secondToken = ProcessUtils.newToken();
				Parcel parcel = Parcel.obtain();
				byte[] marshalled;
				try {
					ParcelWriter.writeThrowable(parcel, e, null, 60);
					marshalled = parcel.marshall();
				} finally {
					parcel.recycle();
				}
				reporter.report(processName,
						firstToken,
						-1L,
						secondToken,
						-1,
						marshalled);
			}
			if (HookTargets.finalHook == null) {
				reportMissingMethod(HookTargets.targetClass,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		} else {
			if (HookTargets.singleHook == null) {
				reportMissingMethod(HookTargets.targetClass,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (HookTargets.fallbackHook == null) {
			reportMissingMethod(HookTargets.targetClass,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}));
		}
		Method[] reflectedMethods = {ReflectedMethods.cameraMethod, ReflectedMethods.cameraPreviewMethod, ReflectedMethods.audioRecordMethod, ReflectedMethods.spareMethod3, ReflectedMethods.mediaRecorderMethod, ReflectedMethods.mediaPlayerMethod, ReflectedMethods.spareMethod6, ReflectedMethods.spareMethod7, ReflectedMethods.soundPoolMethod, ReflectedMethods.audioTrackMethod};
		if (reflectedMethods[0] != null) {
			MethodFinder method = MethodFinder.findMethod(
					Camera.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{Object.class, int.class, String.class, boolean.class, boolean.class});
			if (method == null) {
				method = MethodFinder.findMethod(
						Camera.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, int.class, String.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						Camera.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, int.class, int.class, String.class});
			}
			if (method == null) {
				reportMissingMethod(Camera.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (reflectedMethods[2] != null) {
			MethodFinder method = MethodFinder.findMethod(
					AudioRecord.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int[].class, Parcel.class, long.class, int.class, int.class});
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioRecord.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int[].class, Parcel.class, long.class, int.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioRecord.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int[].class, String.class, long.class});
			}
			if (method == null) {
				reportMissingMethod(AudioRecord.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (reflectedMethods[4] != null) {
			MethodFinder method = MethodFinder.findMethod(
					MediaRecorder.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{Object.class, String.class, Parcel.class});
			if (method == null) {
				method = MethodFinder.findMethod(
						MediaRecorder.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, String.class, String.class});
			}
			if (method == null) {
				reportMissingMethod(MediaRecorder.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (reflectedMethods[5] != null) {
			MethodFinder method = MethodFinder.findMethod(
					MediaPlayer.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{Object.class, Parcel.class, int.class});
			if (method == null) {
				method = MethodFinder.findMethod(
						MediaPlayer.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Parcel.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						MediaPlayer.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class});
			}
			if (method == null) {
				reportMissingMethod(MediaPlayer.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (reflectedMethods[8] != null) {
			if (MethodFinder.findMethod(
					SoundPool.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{int.class, Object.class, String.class}) == null) {
				reportMissingMethod(SoundPool.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		if (reflectedMethods[9] != null) {
			MethodFinder method = MethodFinder.findMethod(
					AudioTrack.class,
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}),
					new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int.class, int[].class, Parcel.class, long.class, boolean.class, int.class, Object.class, String.class});
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioTrack.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int.class, int[].class, long.class, boolean.class, int.class, Object.class, String.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioTrack.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int.class, int[].class, long.class, boolean.class, int.class, Object.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioTrack.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int.class, int[].class, long.class, boolean.class});
			}
			if (method == null) {
				method = MethodFinder.findMethod(
						AudioTrack.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}),
						new Class<?>[]{Object.class, Object.class, int[].class, int.class, int.class, int.class, int.class, int.class, int[].class, long.class});
			}
			if (method == null) {
				reportMissingMethod(AudioTrack.class,
						ByteDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		}
		for (int i = 0; i < 10; i++) {}
	}

	public static String describeType(Class<?> type) {
		if (type.isPrimitive()) {
			if (type == boolean.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == byte.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == char.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == short.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == int.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == long.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == float.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
			else if (type == double.class)
				return ByteDecoder.decode(
						new byte[]{},
						new byte[]{});
		}
		// void.class also reports isPrimitive(), so it is checked on its own.
		if (type == void.class)
			return ByteDecoder.decode(
					new byte[]{},
					new byte[]{});
		StringBuilder tmp = new StringBuilder();
		tmp.append(ByteDecoder.decode(
				new byte[]{},
				new byte[]{}))
				.append(type.getName().replace('.', '/'));
		return ErrorFactory.buildMessage(new byte[]{},
				new byte[]{}, tmp);
	}
	public static void reportMissingMethod(Class<?> type, String methodName) {
		Method target = null;
		for (Method method : type.getDeclaredMethods())
			if (TextUtils.equals(methodName, method.getName()))
				target = method;
		String debugInfo;
		if (target != null) {
			StringBuilder tmp = new StringBuilder();
			tmp.append(type.getName());
			ErrorFactory.appendName(new byte[]{},
					new byte[]{}, tmp, methodName);
			tmp.append(
					ByteDecoder.decode(
							new byte[]{},
							new byte[]{}));

			StringBuilder builder = new StringBuilder("(");
			for (Class<?> param : target.getParameterTypes())
				builder.append(describeType(param));
			builder.append(')')
					.append(describeType(target.getReturnType()));
			tmp.append(builder);

			debugInfo = tmp.toString();
		} else {
			StringBuilder tmp = new StringBuilder();
			tmp.append(type.getName());
			ErrorFactory.appendName(new byte[]{},
					new byte[]{}, tmp, methodName);
			debugInfo = ErrorFactory.buildMessage(new byte[]{},
					new byte[]{}, tmp);
		}

		Exception e = new Exception(debugInfo);
		// Report without a stack trace.
		e.setStackTrace(new StackTraceElement[0]);

		CrashReporter reporter = CrashReporter.getInstance();
		String processName = AppHolder.instance.context.getApplicationInfo().processName;
		String firstToken = ProcessUtils.newToken();
		String secondToken = ProcessUtils.newToken();
		Parcel parcel = Parcel.obtain();
		byte[] marshalled;
		try {
			ParcelWriter.writeThrowable(parcel, e, null, 60);
			marshalled = parcel.marshall();
		} finally {
			parcel.recycle();
		}
		reporter.report(processName,
				firstToken,
				-1L,
				secondToken,
				-1,
				marshalled);
	}
}
