/*
 * Immutable holder of an entry count, central directory offset and comment byte count, set once in
 * the constructor and read back through the three getters.
 */
package okio.internal;

public final class a_2 {
    public final long a;
    public final long b;
    public final int c;

    public a_2(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.a = entryCount;
        this.b = centralDirectoryOffset;
        this.c = commentByteCount;
    }

    public final long getCentralDirectoryOffset() {
        return this.b;
    }

    public final int getCommentByteCount() {
        return this.c;
    }

    public final long getEntryCount() {
        return this.a;
    }
}
