/*
 * Rejects every value by throwing the error that ErrorFactory builds from it.
 */
package com.dalnotro.cloner;

public final class UnsupportedWriter implements ObjectWriter {
  public static final UnsupportedWriter instance = new UnsupportedWriter();
  
  public void write(Object value, Object context) {
    throw ErrorFactory.createError(value);
  }
  
  static {
    // At class load, builds ProtoTag maps nested with tags 1, 2 and 3 and freezes them.
    EncoderSupport.freeze(EncoderSupport.annotationMap(ProtoTag.class, EncoderSupport.tagged(EncoderSupport.annotationMap(ProtoTag.class, EncoderSupport.tagged(EncoderSupport.annotationMap(ProtoTag.class, new ProtoTagImpl(1)), 2)), 3)));
  }
}
