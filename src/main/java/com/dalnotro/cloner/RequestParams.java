package com.dalnotro.cloner;

/**
 * A suspending block taking one value; BaseFrame.create makes its frame.
 */
public interface RequestParams {
}
