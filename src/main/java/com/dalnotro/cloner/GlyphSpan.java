/*
 * Draws one glyph as a replacement span, scaled so its height matches the surrounding text.
 * getSize reads the glyph's height and width from the rasterizer's metadata table, stores the
 * scale and scaled width in this span and returns that width. draw then uses the stored glyphWidth
 * for the background rectangle, so getSize must run first or the width is still -1. draw builds
 * its paint from any other character styles on the range, reusing cachedPaint, draws two chars
 * with the repo's typeface, and restores each paint setting it changes.
 */
package com.dalnotro.cloner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public final class GlyphSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short glyphWidth = -1;
    public TextPaint cachedPaint;
    public float scale = 1.0f;

    public GlyphSpan(GlyphRasterizer rasterizer) {
        Objects.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float startX, int top, int baseline, int bottom, Paint basePaint) {
        TextPaint paint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // With no other styles on the range the base paint is used as is; if it is not a
            // TextPaint, paint stays null and no background is drawn.
            if (styles.length == 0 || (styles.length == 1 && styles[0] == this)) {
                paint = basePaint instanceof TextPaint ? (TextPaint) basePaint : paint;
            } else {
                paint = this.cachedPaint;
                if (paint == null) {
                    paint = new TextPaint();
                    this.cachedPaint = paint;
                }

                // Copies the base paint over the cached one first, so styles applied in an earlier
                // draw do not carry over.
                paint.set(basePaint);

                for (int i = 0; i < styles.length; ++i) {
                    styles[i].updateDrawState(paint);
                }
            }
        } else {
            paint = basePaint instanceof TextPaint ? (TextPaint) basePaint : paint;
        }

        // A bgColor of 0 means no background; otherwise the rectangle spans glyphWidth from
        // startX, and color and style are restored after.
        if (paint != null && paint.bgColor != 0) {
            int textColor = paint.getColor();
            Paint.Style originalStyle = paint.getStyle();
            float endX = startX + (float) this.glyphWidth;
            paint.setColor(paint.bgColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(startX, (float) top, endX, (float) bottom, paint);
            paint.setStyle(originalStyle);
            paint.setColor(textColor);
        }

        // Fails fast when the glyph registry has not been initialised.
        Objects.requireNonNull(EmojiCompat.get());
        float yPos = (float) baseline;
        Paint activePaint = paint != null ? paint : basePaint;
        GlyphMetadataRepo typefaceHolder = this.rasterizer.metadataRepo;
        Typeface newTypeface = typefaceHolder.typeface;
        Typeface originalTypeface = activePaint.getTypeface();
        activePaint.setTypeface(newTypeface);
        // Each glyph takes two chars in glyphChars, so index 3 draws chars 6 and 7.
        canvas.drawText(typefaceHolder.glyphChars, 2 * this.rasterizer.index, 2, startX, yPos, activePaint);
        activePaint.setTypeface(originalTypeface);
    }

    public int getSize(Paint basePaint, CharSequence text, int start, int end, Paint.FontMetricsInt outMetrics) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        basePaint.getFontMetricsInt(metrics);
        // For ascent -20 and descent 5, textHeight is 25; a metadata height of 50 gives scale 0.5,
        // and a raw width of 40 then gives glyphWidth 20.
        float textHeight = (float) Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        GlyphMetadataTable metaTable = rasterizer.metadata();
        int heightOffset = metaTable.offset(14);
        // A field offset of 0 marks the field as absent, and the height then reads as 0.
        short metaHeight = (short) (heightOffset != 0 ? metaTable.buffer.getShort(heightOffset + metaTable.position) : 0);
        this.scale = textHeight / (float) metaHeight;
        GlyphMetadataTable rasterizerMeta = rasterizer.metadata();
        int repeatedHeightOffset = rasterizerMeta.offset(14);
        if (repeatedHeightOffset != 0) {
            rasterizerMeta.buffer.getShort(repeatedHeightOffset + rasterizerMeta.position);
        }

        GlyphMetadataTable sizeMeta = rasterizer.metadata();
        int sizeOffset = sizeMeta.offset(12);
        short rawWidth = (short) (sizeOffset != 0 ? sizeMeta.buffer.getShort(sizeOffset + sizeMeta.position) : 0);
        this.glyphWidth = (short) ((int) ((float) rawWidth * this.scale));
        // Reports the base paint's metrics unchanged, so the span leaves the line height as it is.
        if (outMetrics != null) {
            outMetrics.ascent = metrics.ascent;
            outMetrics.descent = metrics.descent;
            outMetrics.top = metrics.top;
            outMetrics.bottom = metrics.bottom;
        }

        return this.glyphWidth;
    }
}
