/*
 * Encodes a BarcodeDetectionLogEvent by adding its five fields to an EncodingContext. Each field
 * is keyed by an EventField built once at class load from its name and a frozen property map
 * holding a PairMarker number from 1 to 5, and the shared INSTANCE reuses these keys on every
 * call.
 */
package com.dalnotro.cloner;

public final class LogEventEncoder implements PairHandler {

    /**
     * Single instance of {@link LogEventEncoder}.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    /**
     * Each name string matches the BarcodeDetectionLogEvent field that accept reads for this key.
     */
    public static final EventField inferenceCommonLogEvent = new EventField(
            "inferenceCommonLogEvent",
            ChainBuilder.freeze(
                    ChainBuilder.propertyMap(PairMarker.class, new IntHolder(1))));
    public static final EventField options = new EventField("options",
            ChainBuilder.freeze(
                    ChainBuilder.propertyMap(PairMarker.class, new IntHolder(2))));
    public static final EventField detectedBarcodeFormats = new EventField("detectedBarcodeFormats",
            ChainBuilder.freeze(
                    ChainBuilder.propertyMap(PairMarker.class, new IntHolder(3))));
    public static final EventField detectedBarcodeValueTypes = new EventField("detectedBarcodeValueTypes",
            ChainBuilder.freeze(
                    ChainBuilder.propertyMap(PairMarker.class, new IntHolder(4))));
    public static final EventField imageInfo = new EventField("imageInfo",
            ChainBuilder.freeze(
                    ChainBuilder.propertyMap(PairMarker.class, new IntHolder(5))));

    /**
     * Casts value to BarcodeDetectionLogEvent and context to EncodingContext, so other types throw
     * ClassCastException. The five fields are added in the same order as their numbers, one add
     * each.
     */
    public void accept(final Object value, final Object context) {
        BarcodeDetectionLogEvent event = (BarcodeDetectionLogEvent) value;
        // Both casts happen before any add, so a wrong type fails before anything is written to
        // the context.
        EncodingContext encodingContext = (EncodingContext) context;
        encodingContext.add(inferenceCommonLogEvent, event.inferenceCommonLogEvent);
        encodingContext.add(options, event.options);
        encodingContext.add(detectedBarcodeFormats, event.detectedBarcodeFormats);
        encodingContext.add(detectedBarcodeValueTypes, event.detectedBarcodeValueTypes);
        encodingContext.add(imageInfo, event.imageInfo);
    }
}
