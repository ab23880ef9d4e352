/*
 * Tests GlyphSpan, whose getSize and draw take the same arguments as Android's ReplacementSpan.
 * span builds a two-entry FlatBuffers metadata list in memory and wraps its 15 by 20 entry;
 * getSize scales that glyph to the paint's text height and copies the font metrics out, while draw
 * needs an EmojiCompat instance set, must hand the caller's paint back unchanged, and takes its
 * colour from spans over the drawn range.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlyphSpanTest {
    private final TextPaint paint = new TextPaint();

    /** A glyph repo of two glyphs; glyph 1 is 15 wide and 20 high. */
    private static GlyphSpan span() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int first = MetadataItem.createMetadataItem(builder, 1, false, (short) 0, (short) 0, (short) 5, (short) 5, 0);
        // The 15 and 20 here are the width and height the size test scales from.
        int second = MetadataItem.createMetadataItem(builder, 2, false, (short) 0, (short) 0, (short) 15, (short) 20, 0);
        int list = MetadataList.createMetadataList(builder, 1, MetadataList.createListVector(builder, new int[] {first, second}), 0);
        MetadataList.finishMetadataListBuffer(builder, list);
        GlyphMetadataRepo repo = new GlyphMetadataRepo(Typeface.MONOSPACE, "abcd".toCharArray(), builder.dataBuffer());
        return new GlyphSpan(new GlyphRasterizer(repo, 1));
    }

    @After
    public void resetRegistry() {
        // EmojiCompat is a process-wide singleton; resetting it to null keeps one test's instance
        // out of the next and restores the unset state the first draw assertion relies on.
        EmojiCompat.reset((EmojiCompat) null);
    }

    @Test
    public void sizeScalesGlyphToTextHeight() {
        paint.setTextSize(40);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Scale is text height over glyph height: if descent minus ascent were 47, the scale would
        // be 47 / 20 = 2.35 and the width (int) (15 * 2.35) = 35.
        float scale = Math.abs(metrics.descent - metrics.ascent) / 20f;
        Paint.FontMetricsInt out = new Paint.FontMetricsInt();

        GlyphSpan span = span();
        int width = span.getSize(paint, "x", 0, 1, out);

        assertEquals(scale, span.scale, 0.0001f);
        assertTrue(width > 0);
        assertEquals((int) (15 * scale), width);
        // getSize copies the paint's ascent and descent into the metrics passed in.
        assertEquals(metrics.ascent, out.ascent);
        assertEquals(metrics.descent, out.descent);
    }

    @Test
    public void drawRestoresCallersPaintAndNeedsRegistry() {
        GlyphSpan span = span();
        // getSize runs first so the span has a scale before drawing; null metrics are accepted.
        span.getSize(paint, "x", 0, 1, null);
        paint.bgColor = Color.YELLOW;
        paint.setColor(Color.BLUE);
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));

        // With no EmojiCompat instance set, draw throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> span.draw(canvas, "x", 0, 1, 0, 0, 30, 40, paint));

        // A config whose loader never completes is enough for draw to proceed.
        EmojiCompat.reset(new EmojiCompat.Config(callback -> { }) { });
        span.draw(canvas, "x", 0, 1, 0, 0, 30, 40, paint);
        // After drawing, the caller's paint keeps its colour and its unset typeface.
        assertEquals(Color.BLUE, paint.getColor());
        assertSame(null, paint.getTypeface());

        SpannableString styled = new SpannableString("x");
        styled.setSpan(span, 0, 1, 0);
        styled.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
        span.draw(canvas, styled, 0, 1, 0, 0, 30, 40, paint);
        // With a ForegroundColorSpan over the range, the span's own cachedPaint turns red while
        // the caller's paint stays blue.
        assertEquals(Color.RED, span.cachedPaint.getColor());
        assertEquals(Color.BLUE, paint.getColor());
    }
}
