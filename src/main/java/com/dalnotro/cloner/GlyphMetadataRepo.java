package com.dalnotro.cloner;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The glyph font, its chars (a pair for each glyph) and the flatbuffer list of glyph metadata.
 */
public final class GlyphMetadataRepo {
    public final Typeface typeface;
    public final char[] glyphChars;
    public final ByteBuffer metadataList;

    public GlyphMetadataRepo(Typeface typeface, char[] glyphChars, ByteBuffer metadataList) {
        this.typeface = typeface;
        this.glyphChars = glyphChars;
        this.metadataList = metadataList.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * The metadata of glyph index: element index of the list held in field 1 of the root table.
     */
    public GlyphMetadataTable item(int index) {
        ByteBuffer buffer = metadataList;
        GlyphMetadataTable list = new GlyphMetadataTable(buffer, buffer.position() + buffer.getInt(buffer.position()));
        int vector = list.position + list.offset(6);
        int element = vector + buffer.getInt(vector) + 4 + 4 * index;
        return new GlyphMetadataTable(buffer, element + buffer.getInt(element));
    }
}
