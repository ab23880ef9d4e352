/*
 * Pairs a metadata repo with a glyph index. metadata reads that glyph's table from the repo's
 * flatbuffer again on every call, with no caching.
 */
package com.dalnotro.cloner;

/**
 * One glyph of a metadata repo.
 */
public final class GlyphRasterizer {
    public final GlyphMetadataRepo metadataRepo;
    public final int index;

    public GlyphRasterizer(GlyphMetadataRepo metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    public GlyphMetadataTable metadata() {
        return metadataRepo.item(index);
    }
}
