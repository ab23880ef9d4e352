package com.dalnotro.cloner;

public final class LogEventEncoder implements PairHandler {

    /**
     * Single instance of {@link LogEventEncoder}.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    /**
     * Each field pairs its name with a frozen PairMarker map numbered 1 to 5 in declaration order.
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
     * Casts obj to BarcodeDetectionLogEvent and obj2 to EncodingContext, so other types throw
     * ClassCastException. The five fields are added in the same order as their numbers, one add
     * each.
     */
    public void accept(final Object obj, final Object obj2) {
        BarcodeDetectionLogEvent obj_Inference = (BarcodeDetectionLogEvent) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        InferenceCommonLogEvent inferenceCommonLogEvent = obj_Inference.inferenceCommonLogEvent;
        encodingContext.add(LogEventEncoder.inferenceCommonLogEvent, inferenceCommonLogEvent);
        encodingContext.add(options, obj_Inference.options);
        encodingContext.add(detectedBarcodeFormats, obj_Inference.detectedBarcodeFormats);
        encodingContext.add(detectedBarcodeValueTypes, obj_Inference.detectedBarcodeValueTypes);
        encodingContext.add(imageInfo, obj_Inference.imageInfo);
    }
}
