/*
 * Suspend frame for PageRepository.loadPages: its fields keep that call's state between
 * suspensions. On resume, invokeSuspend stores the incoming value in result, sets the mask's sign
 * bit, and calls loadPages again with this frame.
 */
package com.dalnotro.cloner;

public final class ResumeFrame extends BaseFrame {

  public final PageRepository runner;

  public int id;

  public int count;

  public String[] names;

  public RequestSource state;

  public Object result;

  public int mask;

  public String tag;

  public ResumeFrame(PageRepository runner, BaseFrame parent) {
    super(parent);
    this.runner = runner;
  }

  public final Object invokeSuspend(Object input) {
    this.result = input;
    // Sign bit marks the frame as being resumed.
    this.mask |= Integer.MIN_VALUE;
    return PageRepository.loadPages(
        this.runner,
        null,
        0,
        this);
  }
}
