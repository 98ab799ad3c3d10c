package crashreport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes the identifier as a single field.
 */
public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    /**
     * "identifier" is the key in the encoded output, so renaming it changes what gets emitted.
     */
    public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(IDENTIFIER, ((Identifier) ((IdentifierBase) value)).identifier);
    }
}
