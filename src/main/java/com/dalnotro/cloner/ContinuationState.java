/*
 * Saves the locals of a suspended PageRepository.load call; resuming stores the incoming result,
 * marks the label with its sign bit and calls load again with this frame.
 */
package com.dalnotro.cloner;

public final class ContinuationState extends BaseFrame {
  public Object result;
  public PageRepository repository;
  public String[] names;
  public int count;
  public LoadState state;
  public int index;
  public int position;
  public String tag;
  public int label;

  public ContinuationState(final PageRepository host, BaseFrame continuation) {
    super(continuation);
    this.host = host;
  }

  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Flags the call as being resumed
    label |= Integer.MIN_VALUE;
    return PageRepository.load(host, null, 0, this);
  }

  public final PageRepository host;
}
