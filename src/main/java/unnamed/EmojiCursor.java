package unnamed;

import java.nio.ByteBuffer;

/**
 * Cursor to traverse elements
 */
public final class EmojiCursor {

    public int state;
    public int codePoint;
    public int offset;
    public final EmojiNode root;
    public EmojiNode current;
    public EmojiNode pending;

    /**
     * Starts at root in state 1, the same state that reset restores.
     */
    public EmojiCursor(EmojiNode root) {
        state = 1;
        this.root = root;
        current = this.root;
    }

    /**
     * Reset the cursor
     */
    public final void reset() {
        // codePoint and pending are left unchanged.
        state = 1;
        current = root;
        offset = 0;
    }

    /**
     * Check the default styling for this emoji cursor
     *
     * @return {@code true} if the current emoji is emoji-style by default or the last code point
     * is the emoji presentation selector
     */
    public final boolean isEmojiStyle() {
        // get the default presentation data
        MetadataTable defaultEmoji = current.data.getMetadataItem();
        // An offset of 0 means field 6 has no entry, so no byte is read and defaultEmojiStyle
        // stays false.
        int offset = defaultEmoji.fieldOffset(6);

        boolean defaultEmojiStyle = false;
        if (offset != 0 /* start offset */) {
            // default is emoji if the array is not 0 for this position byte
            defaultEmojiStyle = ((ByteBuffer) defaultEmoji.buffer).get(offset + defaultEmoji.position) != 0;
        }

        int beginEmoji = codePoint;

        // U+FE0F is the emoji presentation variation selector
        return beginEmoji == 0xFE0F || defaultEmojiStyle;
    }
}
