package com.dalnotro.cloner;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table at a position of a little-endian buffer.
 */
public final class GlyphMetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public GlyphMetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * The offset of a field from the table's position, or 0 when the table has no such field.
     */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
