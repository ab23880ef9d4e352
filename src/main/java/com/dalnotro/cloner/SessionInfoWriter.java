/*
 * Encodes a session info object into an encoding context as six named fields: app name, session
 * id, start and end zoom level, duration and predicted area. Each field goes under a FieldKey that
 * carries its name and a ProtoTag number. The writer keeps no state, so the single shared instance
 * can serve every call.
 */
package com.dalnotro.cloner;

public final class SessionInfoWriter implements ObjectWriter {
  public static final SessionInfoWriter instance = new SessionInfoWriter();
  
  /**
   * Keys are built once, at class load; appName takes tag 1 and the following keys count up to 6
   * for predictedArea, matching the order in which write puts them.
   */
  public static final FieldKey appNameKey = new FieldKey("appName", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(1))));
  
  public static final FieldKey sessionIdKey = new FieldKey("sessionId", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(2))));
  
  public static final FieldKey startZoomLevelKey = new FieldKey("startZoomLevel", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(3))));
  
  public static final FieldKey endZoomLevelKey = new FieldKey("endZoomLevel", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(4))));
  
  public static final FieldKey durationMsKey = new FieldKey("durationMs", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(5))));
  
  public static final FieldKey predictedAreaKey = new FieldKey("predictedArea", EncoderSupport.toProperties(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(6))));
  
  /**
   * value must be a SessionInfo and context an EncodingContext, or the casts throw
   * ClassCastException. Fields are put in tag order.
   */
  public void write(Object value, Object context) {
    SessionInfo sessionInfo = (SessionInfo)value;
    EncodingContext encodingContext = (EncodingContext)context;
    encodingContext.put(appNameKey, sessionInfo.appName);
    encodingContext.put(sessionIdKey, sessionInfo.sessionId);
    encodingContext.put(startZoomLevelKey, sessionInfo.startZoomLevel);
    encodingContext.put(endZoomLevelKey, sessionInfo.endZoomLevel);
    encodingContext.put(durationMsKey, sessionInfo.durationMs);
    encodingContext.put(predictedAreaKey, sessionInfo.predictedArea);
  }
}
