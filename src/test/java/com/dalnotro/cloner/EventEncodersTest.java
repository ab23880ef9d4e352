/*
 * Tests encoders that write an event's fields into a TextEncodingContext, whose toString yields
 * one line per field as the tag number, the field name, "=" and the value. A wrong event or
 * context type fails with ClassCastException and leaves the context empty, while a long set of
 * refusing encoders throw UnsupportedOperationException naming the value's class for any input.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.Test;

public class EventEncodersTest {

    @Test
    public void barcodeEventIsEncodedFieldByFieldWithItsNumbers() {
        BarcodeDetectionLogEvent event = new BarcodeDetectionLogEvent();
        event.inferenceCommonLogEvent = new InferenceCommonLogEvent();
        event.options = "fast";
        // List fields are written through their toString, here as [1, 32].
        event.detectedBarcodeFormats = Arrays.asList(1, 32);
        event.detectedBarcodeValueTypes = Arrays.asList(8);
        event.imageInfo = "640x480";
        TextEncodingContext context = new TextEncodingContext();

        LogEventEncoder.INSTANCE.accept(event, context);

        // Tags 1 to 5 follow the field order; nested objects appear by their toString, so the
        // expected text is built from the same instances.
        assertEquals("1 inferenceCommonLogEvent=" + event.inferenceCommonLogEvent + "\n"
                + "2 options=fast\n3 detectedBarcodeFormats=[1, 32]\n"
                + "4 detectedBarcodeValueTypes=[8]\n5 imageInfo=640x480\n", context.toString());
    }

    @Test
    public void clientEventWritesItsThreeValuesInDeclarationOrderAndLeavesTheNullsOut() {
        ClientEvent event = new ClientEvent();
        event.systemInfo = new SystemInfo();
        event.eventName = "ON_DEVICE_BARCODE_DETECT";
        event.inputImageConstructionLogEvent = new InputImageConstructionLogEvent();
        TextEncodingContext context = new TextEncodingContext();

        ClientEventEncoder.instance.accept(event, context);

        // Only the three set fields appear: null fields are left out and each written field keeps
        // its own tag, so the numbering jumps from 2 to 50.
        assertEquals("1 systemInfo=" + event.systemInfo + "\n2 eventName=ON_DEVICE_BARCODE_DETECT\n"
                + "50 inputImageConstructionLogEvent=" + event.inputImageConstructionLogEvent + "\n",
                context.toString());
    }

    @Test
    public void zoomSessionIsWrittenInTagOrder() {
        SessionInfo session = new SessionInfo();
        session.appName = "camera";
        session.sessionId = "s-1";
        session.startZoomLevel = 1.0f;
        session.endZoomLevel = 2.5f;
        session.durationMs = 1200L;
        session.predictedArea = new PredictedArea(0.1f, 0.2f, 0.5f, 0.7f);
        TextEncodingContext context = new TextEncodingContext();

        // Float and long values use Java's default string forms, so 1.0f prints as 1.0 and 1200L
        // as 1200.
        SessionInfoWriter.instance.write(session, context);

        assertEquals("1 appName=camera\n2 sessionId=s-1\n3 startZoomLevel=1.0\n4 endZoomLevel=2.5\n"
                + "5 durationMs=1200\n6 predictedArea=" + session.predictedArea + "\n", context.toString());
    }

    @Test
    public void wrongEventOrContextTypeFailsBeforeAnythingIsWritten() {
        TextEncodingContext context = new TextEncodingContext();
        // Each mismatch, whether of event or of context, throws, and the shared context still
        // holds nothing afterwards.
        assertThrows(ClassCastException.class, () -> LogEventEncoder.INSTANCE.accept(new ClientEvent(), context));
        assertThrows(ClassCastException.class, () -> ClientEventEncoder.instance.accept(new ClientEvent(), "context"));
        assertThrows(ClassCastException.class, () -> SessionInfoWriter.instance.write(new SessionInfo(), new Object()));
        assertEquals("", context.toString());
    }

    @Test
    public void unsupportedEncodersRefuseWithTheValuesTypeAndWriteNothing() {
        // Each refusing encoder is adapted to BiConsumer through a method reference, whether its
        // method is named accept, write or invoke.
        List<BiConsumer<Object, Object>> encoders = Arrays.asList(
                UnsupportedWriter.instance::write, UnsupportedFieldEncoder.INSTANCE::accept,
                UnsupportedListEncoder.INSTANCE::accept, ErrorObjectEncoder.INSTANCE::accept,
                ThrowingAction.INSTANCE::accept, ThrowingBiConsumerList.INSTANCE::accept,
                ThrowingBiConsumerMap.INSTANCE::accept, ThrowingBiConsumerNested.INSTANCE::accept,
                ThrowingBiConsumerPair.INSTANCE::accept, ThrowingBiConsumerSingle.INSTANCE::accept,
                ThrowingBiConsumerWithTable.INSTANCE::accept, ThrowingConsumer.INSTANCE::accept,
                ThrowingChainA.INSTANCE::invoke, ThrowingChainB.INSTANCE::invoke,
                ThrowingChainC.INSTANCE::invoke, ThrowingChainD.INSTANCE::invoke,
                ThrowingTargetSpec.INSTANCE::accept, ThrowingTargetSpecAlt.INSTANCE::accept,
                ThrowingPairSpecDepth1.INSTANCE::accept, ThrowingPairSpecDepth1Alt.INSTANCE::accept,
                ThrowingPairSpecDepth2.INSTANCE::accept, ThrowingPairSpecDepth3.INSTANCE::accept,
                ThrowingPairSpecDepth4.INSTANCE::accept, ThrowingPairSpecDepth4Alt.INSTANCE::accept,
                FailingMapSetter.INSTANCE::accept, FailingSetterA.INSTANCE::accept,
                FailingSetterC.INSTANCE::accept, FailingSetterD.INSTANCE::accept,
                FailingSetterE.INSTANCE::accept, FailingSetterF.INSTANCE::accept,
                ChainSpecA.INSTANCE::accept, ChainSpecB.INSTANCE::accept,
                ChainSpecC.INSTANCE::accept, ChainSpecD.INSTANCE::accept,
                ShortChainRule.INSTANCE::accept, MediumChainRule.INSTANCE::accept,
                ThrowingChainRule.INSTANCE::accept, SingleRule.INSTANCE::accept,
                KeyedTypeCleanup.INSTANCE::accept, KeyedTypeMappings.INSTANCE::accept,
                KeyedTypeRelease.INSTANCE::accept, MappedTypeMapping.INSTANCE::accept,
                UnsupportedHandler.INSTANCE::accept, UnsupportedHandler2.INSTANCE::accept,
                UnsupportedReceiver.INSTANCE::accept, ChainHolder.INSTANCE::accept);
        TextEncodingContext context = new TextEncodingContext();

        for (BiConsumer<Object, Object> encoder : encoders) {
            UnsupportedOperationException error = assertThrows(UnsupportedOperationException.class,
                    () -> encoder.accept(42, context));
            // The message names the value's runtime class, here Integer from the boxed 42.
            assertEquals("No encoder for java.lang.Integer", error.getMessage());
        }
        // None of the encoders wrote to the context before throwing.
        assertEquals("", context.toString());
    }
}
