/*
 * Firebase ObjectEncoder that writes a single "content" field taken from a value that must be both
 * a ContentHolderBase and a ContentBase.
 */
package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor CONTENT = FieldDescriptor.of("content");

    /**
     * Both casts must succeed; any other type throws ClassCastException before anything is
     * written.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(CONTENT, ((ContentBase) ((ContentHolderBase) value)).content);
    }
}
