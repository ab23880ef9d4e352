/*
 * Holds a byte array reference with a length and a flag, all set once.
 */
package com.dalnotro.cloner;

public final class ByteBlock {
  public final int length;
  
  public final byte[] bytes;
  
  public final boolean flag;
  
  public ByteBlock(byte[] bytes, int length, boolean flag) {
    this.length = length;
    this.bytes = bytes;
    this.flag = flag;
  }
}
