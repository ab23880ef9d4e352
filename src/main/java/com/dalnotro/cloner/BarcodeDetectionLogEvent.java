package com.dalnotro.cloner;

/** A barcode detection event, encoded by LogEventEncoder. */
public final class BarcodeDetectionLogEvent {
    public InferenceCommonLogEvent inferenceCommonLogEvent;
    public Object options;
    public Object detectedBarcodeFormats;
    public Object detectedBarcodeValueTypes;
    public Object imageInfo;
}
