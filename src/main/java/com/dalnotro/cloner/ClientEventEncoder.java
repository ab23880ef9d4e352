/*
 * Turns a ClientEvent into a series of calls to EncodingContext.encode, one for each of ninety
 * EventField descriptors. Each descriptor is a static constant built once, when the class loads,
 * from a name string and whatever Chains.toProperties returns for a one-entry map. That map's key
 * is ChainTarget.class and its value is a ChainStep holding an integer. accept casts its two
 * untyped arguments and walks the descriptors in declaration order, pairing each with a value. The
 * encoder keeps no per-call state, so the shared instance can serve calls in any order.
 */
package com.dalnotro.cloner;

import java.util.HashMap;

// Encodes a client event. Only the system info, the event name and the input image
// construction event carry values; every other field is written as null.
public final class ClientEventEncoder implements PairHandler {
  /**
   * The single shared encoder; the class has no instance fields, so one object can be reused for
   * every event. It is created before any EventField below, because static initializers run top to
   * bottom. That does no harm here, since accept reads those fields only when called, after class
   * initialization has finished.
   */
  public static final ClientEventEncoder instance = new ClientEventEncoder();

  /**
   * Each descriptor pairs the name given to EventField with a ChainStep integer under the
   * ChainTarget.class key; systemInfo gets 1. Across all ninety descriptors the integers cover 1
   * to 93 except 38, 41 and 43, and no two descriptors share one. A new descriptor keeps that rule
   * only if it takes an unused value.
   */
  public static final EventField systemInfoField = new EventField("systemInfo", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(1))));
  /**
   * eventName holds step 2 and is one of the three descriptors whose value accept takes from the
   * event rather than passing null.
   */
  public static final EventField eventNameField = new EventField("eventName", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(2))));
  /**
   * Declared third but holding step 37. accept still encodes it third, because the calls follow
   * declaration order, not step value.
   */
  public static final EventField isThickClientField = new EventField("isThickClient", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(37))));
  /**
   * clientType is fourth in declaration and encoding order but carries step 61, one of the
   * clearest cases where the two orders differ.
   */
  public static final EventField clientTypeField = new EventField("clientType", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(61))));
  /**
   * modelDownloadLogEvent holds step 3. From here the steps jump between low and high values, for
   * example customModelLoad 20 followed by customModelInference 4 and customModelCreate 29.
   */
  public static final EventField modelDownloadLogEventField = new EventField("modelDownloadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(3))));
  public static final EventField customModelLoadLogEventField = new EventField("customModelLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(20))));
  public static final EventField customModelInferenceLogEventField = new EventField("customModelInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(4))));
  public static final EventField customModelCreateLogEventField = new EventField("customModelCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(29))));
  public static final EventField onDeviceFaceDetectionLogEventField = new EventField("onDeviceFaceDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(5))));
  public static final EventField onDeviceFaceLoadLogEventField = new EventField("onDeviceFaceLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(59))));
  public static final EventField onDeviceTextDetectionLogEventField = new EventField("onDeviceTextDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(6))));
  public static final EventField onDeviceTextDetectionLoadLogEventField = new EventField("onDeviceTextDetectionLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(79))));
  public static final EventField onDeviceBarcodeDetectionLogEventField = new EventField("onDeviceBarcodeDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(7))));
  public static final EventField onDeviceBarcodeLoadLogEventField = new EventField("onDeviceBarcodeLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(58))));
  public static final EventField onDeviceImageLabelCreateLogEventField = new EventField("onDeviceImageLabelCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(48))));
  /**
   * Blank static final: Java requires it to be assigned exactly once before class initialization
   * completes, which the static block right after it does. Until that block runs, the field reads
   * as null from any earlier initializer.
   */
  public static final EventField onDeviceImageLabelLoadLogEventField;

  static {
    // Builds the one-entry map by hand instead of through Chains.mapOf: a raw HashMap with
    // ChainTarget.class mapped to a ChainStep of 49, which Chains.toProperties then receives. The
    // locals step and map are scoped to this block, which is why each later block can reuse the
    // same names.
    ChainStep step = new ChainStep(49);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    onDeviceImageLabelLoadLogEventField = new EventField("onDeviceImageLabelLoadLogEvent", Chains.toProperties(map));
  }

  /**
   * Step 18 sits far from the other image-label steps 48 and 49, so the steps of one feature
   * family cannot be assumed to be adjacent.
   */
  public static final EventField onDeviceImageLabelDetectionLogEventField = new EventField("onDeviceImageLabelDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(18))));
  public static final EventField onDeviceObjectCreateLogEventField = new EventField("onDeviceObjectCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(26))));
  public static final EventField onDeviceObjectLoadLogEventField = new EventField("onDeviceObjectLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(27))));
  public static final EventField onDeviceObjectInferenceLogEventField = new EventField("onDeviceObjectInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(28))));
  public static final EventField onDevicePoseDetectionLogEventField = new EventField("onDevicePoseDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(44))));
  public static final EventField onDeviceSegmentationLogEventField = new EventField("onDeviceSegmentationLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(45))));
  public static final EventField onDeviceSmartReplyLogEventField = new EventField("onDeviceSmartReplyLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(19))));
  /**
   * Assigned by the static block below, the same hand-built map pattern, here with step 21.
   */
  public static final EventField onDeviceLanguageIdentificationLogEventField;

  static {
    // Step 21 lies between smartReply's 19 and translation's 22; the 20 in that gap belongs to
    // customModelLoadLogEvent, declared near the top.
    ChainStep step = new ChainStep(21);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    onDeviceLanguageIdentificationLogEventField = new EventField("onDeviceLanguageIdentificationLogEvent", Chains.toProperties(map));
  }

  public static final EventField onDeviceTranslationLogEventField = new EventField("onDeviceTranslationLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(22))));
  /**
   * The ten cloud descriptors, from cloudFaceDetection through cloudWebSearchDetection, hold
   * consecutive steps 8 to 17 in declaration order.
   */
  public static final EventField cloudFaceDetectionLogEventField = new EventField("cloudFaceDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(8))));
  public static final EventField cloudCropHintDetectionLogEventField = new EventField("cloudCropHintDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(9))));
  public static final EventField cloudDocumentTextDetectionLogEventField = new EventField("cloudDocumentTextDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(10))));
  public static final EventField cloudImagePropertiesDetectionLogEventField = new EventField("cloudImagePropertiesDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(11))));
  public static final EventField cloudImageLabelDetectionLogEventField = new EventField("cloudImageLabelDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(12))));
  public static final EventField cloudLandmarkDetectionLogEventField = new EventField("cloudLandmarkDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(13))));
  public static final EventField cloudLogoDetectionLogEventField;

  static {
    // Step 14 keeps the cloud run unbroken between landmark's 13 and safe search's 15.
    ChainStep step = new ChainStep(14);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    cloudLogoDetectionLogEventField = new EventField("cloudLogoDetectionLogEvent", Chains.toProperties(map));
  }

  public static final EventField cloudSafeSearchDetectionLogEventField = new EventField("cloudSafeSearchDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(15))));
  public static final EventField cloudTextDetectionLogEventField = new EventField("cloudTextDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(16))));
  public static final EventField cloudWebSearchDetectionLogEventField = new EventField("cloudWebSearchDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(17))));
  /**
   * The three automl image-labeling descriptors hold 23, 24 and 25 in create, load, inference
   * order.
   */
  public static final EventField automlImageLabelingCreateLogEventField = new EventField("automlImageLabelingCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(23))));
  public static final EventField automlImageLabelingLoadLogEventField = new EventField("automlImageLabelingLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(24))));
  public static final EventField automlImageLabelingInferenceLogEventField = new EventField("automlImageLabelingInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(25))));
  /**
   * Step 39 follows the 37 of isThickClient; 38 is not used by any descriptor.
   */
  public static final EventField isModelDownloadedLogEventField = new EventField("isModelDownloadedLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(39))));
  public static final EventField deleteModelLogEventField;

  static {
    // deleteModelLogEvent takes 40, directly after isModelDownloadedLogEvent's 39; 41 is unused.
    ChainStep step = new ChainStep(40);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    deleteModelLogEventField = new EventField("deleteModelLogEvent", Chains.toProperties(map));
  }

  /**
   * The seven aggregated descriptors from automl through text detection hold consecutive steps 30
   * to 36. The aggregated pose and segmentation descriptors that follow take 46 and 47 instead.
   */
  public static final EventField aggregatedAutomlImageLabelingInferenceLogEventField = new EventField("aggregatedAutomlImageLabelingInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(30))));
  public static final EventField aggregatedCustomModelInferenceLogEventField = new EventField("aggregatedCustomModelInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(31))));
  public static final EventField aggregatedOnDeviceFaceDetectionLogEventField = new EventField("aggregatedOnDeviceFaceDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(32))));
  public static final EventField aggregatedOnDeviceBarcodeDetectionLogEventField = new EventField("aggregatedOnDeviceBarcodeDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(33))));
  public static final EventField aggregatedOnDeviceImageLabelDetectionLogEventField = new EventField("aggregatedOnDeviceImageLabelDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(34))));
  public static final EventField aggregatedOnDeviceObjectInferenceLogEventField = new EventField("aggregatedOnDeviceObjectInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(35))));
  public static final EventField aggregatedOnDeviceTextDetectionLogEventField = new EventField("aggregatedOnDeviceTextDetectionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(36))));
  public static final EventField aggregatedOnDevicePoseDetectionLogEventField;

  static {
    // 46 and the segmentation descriptor's 47 come right after the per-event pose 44 and
    // segmentation 45.
    ChainStep step = new ChainStep(46);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    aggregatedOnDevicePoseDetectionLogEventField = new EventField("aggregatedOnDevicePoseDetectionLogEvent", Chains.toProperties(map));
  }

  public static final EventField aggregatedOnDeviceSegmentationLogEventField = new EventField("aggregatedOnDeviceSegmentationLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(47))));
  /**
   * Declared among steps in the 40s but holding 69, which falls between the code scanner's 68 and
   * explicit content's 70.
   */
  public static final EventField pipelineAccelerationInferenceEventsField = new EventField("pipelineAccelerationInferenceEvents", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(69))));
  /**
   * remoteConfigLogEvent takes 42; 43 is unused.
   */
  public static final EventField remoteConfigLogEventField = new EventField("remoteConfigLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(42))));
  /**
   * Step 50. This is the third and last descriptor for which accept reads a value from the event.
   */
  public static final EventField inputImageConstructionLogEventField = new EventField("inputImageConstructionLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(50))));
  public static final EventField leakedHandleEventField = new EventField("leakedHandleEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(51))));
  public static final EventField cameraSourceLogEventField = new EventField("cameraSourceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(52))));
  public static final EventField imageLabelOptionalModuleLogEventField = new EventField("imageLabelOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(53))));
  public static final EventField languageIdentificationOptionalModuleLogEventField;

  static {
    // Step 54 continues the optional-module run: 53 for image labeling before it, 55 for the NL
    // classifier module after.
    ChainStep step = new ChainStep(54);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    languageIdentificationOptionalModuleLogEventField = new EventField("languageIdentificationOptionalModuleLogEvent", Chains.toProperties(map));
  }

  public static final EventField faceDetectionOptionalModuleLogEventField = new EventField("faceDetectionOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(60))));
  /**
   * The three document descriptors hold 85, 86 and 87 but are declared, and therefore encoded,
   * ahead of the NL classifier's 55.
   */
  public static final EventField documentDetectionOptionalModuleLogEventField = new EventField("documentDetectionOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(85))));
  public static final EventField documentCroppingOptionalModuleLogEventField = new EventField("documentCroppingOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(86))));
  public static final EventField documentEnhancementOptionalModuleLogEventField = new EventField("documentEnhancementOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(87))));
  public static final EventField nlClassifierOptionalModuleLogEventField = new EventField("nlClassifierOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(55))));
  public static final EventField nlClassifierClientLibraryLogEventField = new EventField("nlClassifierClientLibraryLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(56))));
  /**
   * accelerationAllowlistLogEvent takes 57; the barcode load descriptor near the top has 58 and
   * face load 59.
   */
  public static final EventField accelerationAllowlistLogEventField = new EventField("accelerationAllowlistLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(57))));
  public static final EventField toxicityDetectionCreateEventField;

  static {
    // Toxicity create takes 62; load and inference below take 63 and 64.
    ChainStep step = new ChainStep(62);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    toxicityDetectionCreateEventField = new EventField("toxicityDetectionCreateEvent", Chains.toProperties(map));
  }

  public static final EventField toxicityDetectionLoadEventField = new EventField("toxicityDetectionLoadEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(63))));
  public static final EventField toxicityDetectionInferenceEventField = new EventField("toxicityDetectionInferenceEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(64))));
  /**
   * Steps 65 to 68 run in declaration order through barcode module, custom image label module and
   * the two code scanner descriptors.
   */
  public static final EventField barcodeDetectionOptionalModuleLogEventField = new EventField("barcodeDetectionOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(65))));
  public static final EventField customImageLabelOptionalModuleLogEventField = new EventField("customImageLabelOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(66))));
  public static final EventField codeScannerScanApiEventField = new EventField("codeScannerScanApiEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(67))));
  public static final EventField codeScannerOptionalModuleEventField = new EventField("codeScannerOptionalModuleEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(68))));
  public static final EventField onDeviceExplicitContentCreateLogEventField = new EventField("onDeviceExplicitContentCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(70))));
  public static final EventField onDeviceExplicitContentLoadLogEventField;

  static {
    // Step 71 sits between explicit-content create's 70 and inference's 72; aggregated explicit
    // content takes 73.
    ChainStep step = new ChainStep(71);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    onDeviceExplicitContentLoadLogEventField = new EventField("onDeviceExplicitContentLoadLogEvent", Chains.toProperties(map));
  }

  public static final EventField onDeviceExplicitContentInferenceLogEventField = new EventField("onDeviceExplicitContentInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(72))));
  public static final EventField aggregatedOnDeviceExplicitContentLogEventField = new EventField("aggregatedOnDeviceExplicitContentLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(73))));
  /**
   * The four face mesh descriptors hold consecutive steps 74 to 77.
   */
  public static final EventField onDeviceFaceMeshCreateLogEventField = new EventField("onDeviceFaceMeshCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(74))));
  public static final EventField onDeviceFaceMeshLoadLogEventField = new EventField("onDeviceFaceMeshLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(75))));
  public static final EventField onDeviceFaceMeshLogEventField = new EventField("onDeviceFaceMeshLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(76))));
  public static final EventField aggregatedOnDeviceFaceMeshLogEventField = new EventField("aggregatedOnDeviceFaceMeshLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(77))));
  /**
   * Step 78 is followed in declaration by the text detection module's 80; 79 belongs to
   * onDeviceTextDetectionLoadLogEvent, declared near the top.
   */
  public static final EventField smartReplyOptionalModuleLogEventField = new EventField("smartReplyOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(78))));
  public static final EventField textDetectionOptionalModuleLogEventField;

  static {
    ChainStep step = new ChainStep(80);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    textDetectionOptionalModuleLogEventField = new EventField("textDetectionOptionalModuleLogEvent", Chains.toProperties(map));
  }

  /**
   * The four image quality analysis descriptors hold 81 to 84. The quality module descriptor a few
   * declarations later takes 88, since 85 to 87 are already held by the document descriptors.
   */
  public static final EventField onDeviceImageQualityAnalysisCreateLogEventField =
      new EventField("onDeviceImageQualityAnalysisCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(81))));
  public static final EventField onDeviceImageQualityAnalysisLoadLogEventField =
      new EventField("onDeviceImageQualityAnalysisLoadLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(82))));
  public static final EventField onDeviceImageQualityAnalysisLogEventField =
      new EventField("onDeviceImageQualityAnalysisLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(83))));
  public static final EventField aggregatedOnDeviceImageQualityAnalysisLogEventField =
      new EventField("aggregatedOnDeviceImageQualityAnalysisLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(84))));

  public static final EventField imageQualityAnalysisOptionalModuleLogEventField =
      new EventField("imageQualityAnalysisOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(88))));
  /**
   * The captioning module takes 89, just before the captioning create, load, inference and
   * aggregated descriptors at 90 to 93.
   */
  public static final EventField imageCaptioningOptionalModuleLogEventField =
      new EventField("imageCaptioningOptionalModuleLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(89))));

  public static final EventField onDeviceImageCaptioningCreateLogEventField =
      new EventField("onDeviceImageCaptioningCreateLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(90))));
  public static final EventField onDeviceImageCaptioningLoadLogEventField;

  static {
    // Step 91 is the load entry in the captioning run; 93, the highest step in the class, goes to
    // the aggregated captioning descriptor.
    ChainStep step = new ChainStep(91);
    HashMap map = new HashMap<>();
    map.put(ChainTarget.class, step);
    onDeviceImageCaptioningLoadLogEventField = new EventField("onDeviceImageCaptioningLoadLogEvent", Chains.toProperties(map));
  }

  public static final EventField onDeviceImageCaptioningInferenceLogEventField =
      new EventField("onDeviceImageCaptioningInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(92))));
  public static final EventField aggregatedOnDeviceImageCaptioningInferenceLogEventField =
      new EventField("aggregatedOnDeviceImageCaptioningInferenceLogEvent", Chains.toProperties(Chains.mapOf(ChainTarget.class, new ChainStep(93))));


  /**
   * Implements PairHandler with untyped arguments: the first must be a ClientEvent and the second
   * an EncodingContext, otherwise a cast throws ClassCastException before anything is encoded. A
   * null event passes the cast, but reading clientEvent.systemInfo then throws
   * NullPointerException, also before the first encode call. Nothing here makes the method atomic:
   * if an encode call throws partway, the earlier pairs have already been handed to the context.
   */
  @Override
  public final void accept(Object clientEventObj, Object contextObj) {
    ClientEvent clientEvent = (ClientEvent) clientEventObj;
    EncodingContext context = (EncodingContext) contextObj;

    // The argument is evaluated before encode runs, so the event's field is read at this point. A
    // null systemInfo reaches the context as null, just like the fields that are never filled.
    context.encode(systemInfoField, clientEvent.systemInfo);
    context.encode(eventNameField, clientEvent.eventName);
    // From here the value argument is the literal null, with one exception further down. An encode
    // call is still made for each descriptor, so the context receives all ninety descriptors in
    // the same order on every event.
    context.encode(isThickClientField, null);
    context.encode(clientTypeField, null);
    context.encode(modelDownloadLogEventField, null);
    context.encode(customModelLoadLogEventField, null);
    context.encode(customModelInferenceLogEventField, null);
    context.encode(customModelCreateLogEventField, null);
    context.encode(onDeviceFaceDetectionLogEventField, null);
    context.encode(onDeviceFaceLoadLogEventField, null);
    context.encode(onDeviceTextDetectionLogEventField, null);
    context.encode(onDeviceTextDetectionLoadLogEventField, null);
    context.encode(onDeviceBarcodeDetectionLogEventField, null);
    context.encode(onDeviceBarcodeLoadLogEventField, null);
    context.encode(onDeviceImageLabelCreateLogEventField, null);
    context.encode(onDeviceImageLabelLoadLogEventField, null);
    context.encode(onDeviceImageLabelDetectionLogEventField, null);
    context.encode(onDeviceObjectCreateLogEventField, null);
    context.encode(onDeviceObjectLoadLogEventField, null);
    context.encode(onDeviceObjectInferenceLogEventField, null);
    context.encode(onDevicePoseDetectionLogEventField, null);
    context.encode(onDeviceSegmentationLogEventField, null);
    context.encode(onDeviceSmartReplyLogEventField, null);
    // The calls follow declaration order, so here step 21 comes after smartReply's 19, and
    // translation's 22 follows on the next call.
    context.encode(onDeviceLanguageIdentificationLogEventField, null);
    context.encode(onDeviceTranslationLogEventField, null);
    context.encode(cloudFaceDetectionLogEventField, null);
    context.encode(cloudCropHintDetectionLogEventField, null);
    context.encode(cloudDocumentTextDetectionLogEventField, null);
    context.encode(cloudImagePropertiesDetectionLogEventField, null);
    context.encode(cloudImageLabelDetectionLogEventField, null);
    context.encode(cloudLandmarkDetectionLogEventField, null);
    context.encode(cloudLogoDetectionLogEventField, null);
    context.encode(cloudSafeSearchDetectionLogEventField, null);
    context.encode(cloudTextDetectionLogEventField, null);
    context.encode(cloudWebSearchDetectionLogEventField, null);
    context.encode(automlImageLabelingCreateLogEventField, null);
    context.encode(automlImageLabelingLoadLogEventField, null);
    context.encode(automlImageLabelingInferenceLogEventField, null);
    context.encode(isModelDownloadedLogEventField, null);
    context.encode(deleteModelLogEventField, null);
    context.encode(aggregatedAutomlImageLabelingInferenceLogEventField, null);
    context.encode(aggregatedCustomModelInferenceLogEventField, null);
    context.encode(aggregatedOnDeviceFaceDetectionLogEventField, null);
    context.encode(aggregatedOnDeviceBarcodeDetectionLogEventField, null);
    context.encode(aggregatedOnDeviceImageLabelDetectionLogEventField, null);
    context.encode(aggregatedOnDeviceObjectInferenceLogEventField, null);
    context.encode(aggregatedOnDeviceTextDetectionLogEventField, null);
    context.encode(aggregatedOnDevicePoseDetectionLogEventField, null);
    context.encode(aggregatedOnDeviceSegmentationLogEventField, null);
    context.encode(pipelineAccelerationInferenceEventsField, null);
    context.encode(remoteConfigLogEventField, null);
    // The only value read from the event after the first two. Because it sits at its declaration
    // position, its step 50 is encoded after remoteConfig's 42 and before leakedHandle's 51.
    context.encode(inputImageConstructionLogEventField, clientEvent.inputImageConstructionLogEvent);
    context.encode(leakedHandleEventField, null);
    context.encode(cameraSourceLogEventField, null);
    context.encode(imageLabelOptionalModuleLogEventField, null);
    context.encode(languageIdentificationOptionalModuleLogEventField, null);
    context.encode(faceDetectionOptionalModuleLogEventField, null);
    // Steps 85 to 87 are encoded here, before the NL classifier's 55, because call order matches
    // declaration order and not step value.
    context.encode(documentDetectionOptionalModuleLogEventField, null);
    context.encode(documentCroppingOptionalModuleLogEventField, null);
    context.encode(documentEnhancementOptionalModuleLogEventField, null);
    context.encode(nlClassifierOptionalModuleLogEventField, null);
    context.encode(nlClassifierClientLibraryLogEventField, null);
    context.encode(accelerationAllowlistLogEventField, null);
    context.encode(toxicityDetectionCreateEventField, null);
    context.encode(toxicityDetectionLoadEventField, null);
    context.encode(toxicityDetectionInferenceEventField, null);
    context.encode(barcodeDetectionOptionalModuleLogEventField, null);
    context.encode(customImageLabelOptionalModuleLogEventField, null);
    context.encode(codeScannerScanApiEventField, null);
    context.encode(codeScannerOptionalModuleEventField, null);
    context.encode(onDeviceExplicitContentCreateLogEventField, null);
    context.encode(onDeviceExplicitContentLoadLogEventField, null);
    context.encode(onDeviceExplicitContentInferenceLogEventField, null);
    context.encode(aggregatedOnDeviceExplicitContentLogEventField, null);
    context.encode(onDeviceFaceMeshCreateLogEventField, null);
    context.encode(onDeviceFaceMeshLoadLogEventField, null);
    context.encode(onDeviceFaceMeshLogEventField, null);
    context.encode(aggregatedOnDeviceFaceMeshLogEventField, null);
    context.encode(smartReplyOptionalModuleLogEventField, null);
    context.encode(textDetectionOptionalModuleLogEventField, null);
    context.encode(onDeviceImageQualityAnalysisCreateLogEventField, null);
    context.encode(onDeviceImageQualityAnalysisLoadLogEventField, null);
    context.encode(onDeviceImageQualityAnalysisLogEventField, null);
    context.encode(aggregatedOnDeviceImageQualityAnalysisLogEventField, null);
    context.encode(imageQualityAnalysisOptionalModuleLogEventField, null);
    context.encode(imageCaptioningOptionalModuleLogEventField, null);
    context.encode(onDeviceImageCaptioningCreateLogEventField, null);
    context.encode(onDeviceImageCaptioningLoadLogEventField, null);
    context.encode(onDeviceImageCaptioningInferenceLogEventField, null);
    // Final call. A descriptor added to the class also needs its own call in this method, because
    // a declared field that accept never passes to the context is not written at all.
    context.encode(aggregatedOnDeviceImageCaptioningInferenceLogEventField, null);
  }
}
